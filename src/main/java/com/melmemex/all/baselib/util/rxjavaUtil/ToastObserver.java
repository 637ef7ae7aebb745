/*
 * Shows stream errors as a toast on an IToastView and does nothing on subscribe or completion.
 * Replies are left to the subclass's onSuccess and onFailMsg.
 */
package com.melmemex.all.baselib.util.rxjavaUtil;

import com.melmemex.all.baselib.mvp.IToastView;

import io.reactivex.disposables.Disposable;

public abstract class ToastObserver<T> extends BaseObserver<T> {
    
    IToastView toastView;
    
    public ToastObserver(IToastView toastView) {
        this.toastView = toastView;
    }
    
    @Override
    public void onSubscribe(Disposable d) {

    }
    
    @Override
    public void onError(Throwable e) {
        toastView.toast(e.getMessage());
    }
    
    @Override
    public void onComplete() {

    }
}
