package com.melmemex.all.baselib.mvp;

/**
 * A screen with a loading dialog, toasts and a page-state frame (load, content, error).
 */
public interface IBaseView extends IToastView {
    void showLoading(String msg);

    void closeLoading();

    void toast(int resID);

    void showLoadState();

    void showContentState();

    void showErrorState(String msg);
}
