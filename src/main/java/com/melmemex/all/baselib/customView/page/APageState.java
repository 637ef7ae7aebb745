package com.melmemex.all.baselib.customView.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One state of a Page2Layout. The content state shows the layout's own children; every other state
 * lays its own view over them (added to the layout the first time it is shown). Each show call
 * switches the layout to the matching state.
 */
public abstract class APageState {
    protected Context context;
    protected Page2Layout page2Layout;
    /**
     * This state's own view; null for the content state.
     */
    protected View stateView;
    protected View.OnClickListener reloadClickListener;

    public APageState(Context context, Page2Layout page2Layout) {
        this.context = context;
        this.page2Layout = page2Layout;
    }

    protected View inflate(int layoutRes) {
        return LayoutInflater.from(context).inflate(layoutRes, page2Layout, false);
    }

    public void showLoad() {
        switchTo(page2Layout.loadState);
    }

    public void showContent() {
        switchTo(page2Layout.contentState);
    }

    public void showEmty() {
        switchTo(page2Layout.emeyState);
    }

    public void showNetError() {
        switchTo(page2Layout.netErrorState);
    }

    public void showUnlinkNet() {
        switchTo(page2Layout.unNetState);
    }

    public void setReloadClickListener(View.OnClickListener onClickListener) {
        reloadClickListener = onClickListener;
    }

    /**
     * Makes target the current state: its view (if any) is shown on top, every other state's view
     * is hidden.
     */
    protected void switchTo(APageState target) {
        APageState[] states = {page2Layout.loadState, page2Layout.emeyState,
                page2Layout.netErrorState, page2Layout.unNetState};
        for (APageState state : states) {
            if (state != null && state != target && state.stateView != null) {
                state.stateView.setVisibility(View.GONE);
            }
        }
        if (target.stateView != null) {
            if (target.stateView.getParent() == null) {
                page2Layout.addView(target.stateView);
            }
            target.stateView.bringToFront();
            target.stateView.setVisibility(View.VISIBLE);
        }
        page2Layout.setCurrentState(target);
    }
}
