/*
 * Maps the stream's lifecycle onto an IBaseView: loading state on subscribe, error state with the
 * exception's message on error, and content state on completion. Under RxJava's contract
 * onComplete does not follow onError, so a failure leaves the error state showing.
 */
package com.melmemex.all.baselib.util.rxjavaUtil;

import com.orhanobut.logger.Logger;
import com.melmemex.all.baselib.mvp.IBaseView;

import io.reactivex.disposables.Disposable;

public abstract class MyObserver<T> extends BaseObserver<T> {
    
    IBaseView iBaseView;
    
    public MyObserver(IBaseView iBaseView) {
        this.iBaseView = iBaseView;
    }
    
    @Override
    public void onSubscribe(Disposable d) {
        iBaseView.showLoadState();
    }
    
    @Override
    public void onError(Throwable e) {
        Logger.i(e.getMessage());
        iBaseView.showErrorState(e.getMessage());
    }
    
    @Override
    public void onComplete() {
        iBaseView.showContentState();
    }
}
