package com.melmemex.all.baselib.util.rxjavaUtil;

import com.orhanobut.logger.Logger;
import com.melmemex.all.baselib.mvp.IBaseView;

import io.reactivex.disposables.Disposable;

public abstract class MyObserver<T> extends BaseObserver<T> {
    
    IBaseView iBase2View;
    
    public MyObserver(IBaseView iBase2View) {
        this.iBase2View = iBase2View;
    }
    
    @Override
    public void onSubscribe(Disposable d) {
        iBase2View.showLoadState();
    }
    
    @Override
    public void onError(Throwable e) {
        Logger.i(e.getMessage());
        iBase2View.showErrorState(e.getMessage());
    }
    
    @Override
    public void onComplete() {
        iBase2View.showContentState();
    }
}
