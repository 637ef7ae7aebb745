package com.melmemex.all.baselib.customView.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmemex.all.baselib.R;

/**
 * The "nothing here" view: the layout given by the emty_layout_page2Layout attribute, or else a
 * picture and a message (img_emty_page2Layout, msg_emty_page2Layout).
 */
public class EmtyState extends APageState {
    private ImageView imgView;
    private TextView msgView;

    public EmtyState(Context context, int emptyLayoutRes, Page2Layout page2Layout) {
        super(context, page2Layout);
        stateView = inflate(emptyLayoutRes != 0 ? emptyLayoutRes : R.layout.page_state_empty);
        imgView = stateView.findViewById(R.id.page_state_img);
        msgView = stateView.findViewById(R.id.page_state_msg);
    }

    /**
     * 0 leaves the picture out.
     */
    public void setEmtyImg(int res) {
        if (imgView == null) {
            return;
        }
        if (res != 0) {
            imgView.setImageResource(res);
            imgView.setVisibility(View.VISIBLE);
        } else {
            imgView.setVisibility(View.GONE);
        }
    }

    /**
     * null leaves the layout's default message.
     */
    public void setEmtyMsg(String msg) {
        if (msgView != null && msg != null) {
            msgView.setText(msg);
        }
    }
}
