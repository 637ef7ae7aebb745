/*
 * Requires two back presses within 3000 ms to leave the main screen; the first shows a hint toast.
 */
package com.melmemex.all.baselib.mvp;

import com.melmemex.all.baselib.R;

/**
 * 主页Acitivity父类
 */
public abstract class BaseMainActivity extends BaseActivity {

    //返回键点击时间
    private long firstClick;
    @Override
    public void onBackPressed() {
        //判断两次返回时间是否小于3000,否则Toast退出应用
        long secondClick = System.currentTimeMillis();
        // firstClick starts at 0, so the first press always exceeds 3000 ms and only records its
        // time.
        if (secondClick - firstClick > 3000) {
            toast(getString(R.string.click_and_exit_app));
            firstClick = secondClick;
        } else {
            super.onBackPressed();
        }
    }
}
