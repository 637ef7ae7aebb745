/*
 * Passes the IRefreshView finish calls on to a SmartRefreshLayout that subclasses assign; while
 * the field is still null each call does nothing, so calls made before the layout exists are
 * dropped.
 */
package com.melmemex.all.baselib.mvp;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshFragment extends BaseFragment implements IRefreshView {
    protected SmartRefreshLayout smartRefreshLayout;

    @Override
    public void finishRefresh() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishNoMore() {
        if (smartRefreshLayout != null)
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }
}
