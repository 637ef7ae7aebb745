package com.ralnevia.laotu.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnevia.laotu.R;

/**
 * Base of the dialogue and communication screens. Order in onCreate: the layout from
 * initView(savedInstanceState), view binding, the title bar (tv_pagetitle gets
 * getActivityTitle()), EventBus registration when isRegisterEventBus(), initData(savedInstanceState),
 * setListener(). Clicks given to this screen as a listener arrive in onClick(int) with the view id.
 */
public abstract class BaseActivity extends MyBaseActivity {
    protected Context mContext;
    /**
     * Views of the title bar and the download overlay, looked up by id; null when the layout has
     * none.
     */
    protected TextView tv_pagetitle;
    protected View ib_back;
    protected View lly_loading;
    protected ProgressBar progressbar_1;

    /**
     * @return the layout id
     */
    protected abstract int initView(Bundle savedInstanceState);

    /**
     * The title shown in tv_pagetitle; null leaves the layout's text.
     */
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected abstract boolean isRegisterEventBus();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void onClick(int viewId);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setMyContentView() {
        setContentView(initView(savedInstanceState));
    }

    /**
     * Runs after the layout is set and bound.
     */
    @Override
    protected void getDataFromLocal() {
        tv_pagetitle = findViewById(R.id.tv_pagetitle);
        ib_back = findViewById(R.id.ib_back);
        lly_loading = findViewById(R.id.lly_loading);
        progressbar_1 = findViewById(R.id.progressbar_1);
        String title = getActivityTitle();
        if (tv_pagetitle != null && title != null) {
            tv_pagetitle.setText(title);
        }
        // The back button closes the screen unless the binding already gave it a listener;
        // setListener may still replace this one.
        if (ib_back != null && !ib_back.hasOnClickListeners()) {
            ib_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        if (isRegisterEventBus()) {
            registerEventBus();
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        initData(savedInstanceState);
        setListener();
    }

    @Override
    public void onClick(View v) {
        onClick(v.getId());
    }
}
