package com.melmemex.all.baselib.mvp;

/**
 * A view that can show a short message.
 */
public interface IToastView {
    void toast(String msg);
}
