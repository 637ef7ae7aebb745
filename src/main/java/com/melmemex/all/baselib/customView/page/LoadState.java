package com.melmemex.all.baselib.customView.page;

import android.content.Context;

import com.melmemex.all.baselib.R;

/**
 * A progress indicator over the content while it loads.
 */
public class LoadState extends APageState {

    public LoadState(Context context, Page2Layout page2Layout) {
        super(context, page2Layout);
        stateView = inflate(R.layout.page_state_load);
    }
}
