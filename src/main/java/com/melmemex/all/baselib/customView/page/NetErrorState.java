/*
 * Error state that uses the shared error layout with a fixed load-failure message, and makes the
 * whole view a tap target for reloading.
 */
package com.melmemex.all.baselib.customView.page;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmemex.all.baselib.R;

/**
 * "Loading failed" over the content; a tap on it calls the reload listener.
 */
public class NetErrorState extends APageState {

    public NetErrorState(Context context, Page2Layout page2Layout) {
        super(context, page2Layout);
        stateView = inflate(R.layout.page_state_error);
        ((TextView) stateView.findViewById(R.id.page_state_msg)).setText("加载失败，点击重新加载");
        stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after construction still works;
                // with none set, a tap does nothing.
                if (reloadClickListener != null) {
                    reloadClickListener.onClick(v);
                }
            }
        });
    }
}
