package com.melmemex.all.baselib.mvp;

/**
 * A list screen with pull-to-refresh and load-more that can end either.
 */
public interface IRefreshView {
    void finishRefresh();

    void finishLoadMore();

    void finishNoMore();
}
