package com.melmemex.all.baselib.mvp;

import android.view.View;
import android.widget.FrameLayout;

/** Test host: the smallest main screen on the library's base classes, with an empty frame as content. */
public class HostScreen extends BaseMainActivity {
    public FrameLayout frame;

    @Override
    protected void setContentView() {
        frame = new FrameLayout(this);
        frame.setId(View.generateViewId());
        setContentView(frame);
    }

    @Override
    protected void getDataFromLocal() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }
}
