package com.ralnevia.laotu.base;

import android.os.Bundle;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: the subclass sets its layout in setMyContentView, the views are bound
 * with ButterKnife right after, and the screen is registered with the EventBus while it lives.
 */
public abstract class MyBaseActivity extends com.melmemex.all.baselib.mvp.BaseActivity {
    private boolean eventBusRegistered;

    /**
     * Sets the layout (setContentView(R.layout.x)); views are bound after it returns.
     */
    protected abstract void setMyContentView();

    @Override
    protected void setContentView() {
        setMyContentView();
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            registerEventBus();
        }
    }

    /**
     * Whether the screen receives EventBus events (its @Subscriber methods); every screen does
     * unless it says otherwise.
     */
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Registers once; onDestroy unregisters.
     */
    protected void registerEventBus() {
        if (!eventBusRegistered) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
    }

    @Override
    protected void onDestroy() {
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
        super.onDestroy();
    }

    /**
     * Shows the loading dialog with the default text. Safe to call from any thread.
     */
    public void showLoadingView() {
        showLoadingView(null);
    }

    /**
     * Shows the loading dialog with msg (null gives the default text). Safe to call from any thread.
     */
    public void showLoadingView(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoading(msg);
            }
        });
    }

    /**
     * Hides the loading dialog; does nothing when none is shown. Safe to call from any thread and
     * more than once.
     */
    public void hiddenLoadingView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                closeLoading();
            }
        });
    }
}
