/*
 * Base RxJava observer for BResponse replies. Each onNext logs the reply as JSON and keeps it for
 * getbResponse. A reply with code 200 goes to onSuccess, any other to onFailMsg.
 */
package com.melmemex.all.baselib.util.rxjavaUtil;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;

public abstract class BaseObserver<T> implements Observer<BResponse<? extends T>> {
    
    private BResponse<? extends T> bResponse;
    
    /**
     * Counts replies handled; it goes up after the callback, so it reads 0 during the first.
     */
    protected int msgindex = 0;
    
    @Override
    public void onNext(BResponse<? extends T> BA) {
        Logger.json(JSON.toJSONString(BA));

        BResponse<? extends T> m = BA;
        bResponse = BA;
        if(m.code == 200){
            onSuccess(m.data, m.msg);
        }else{
            onFailMsg(m.msg, m.code);
        }
        msgindex++;
    }
    
    public abstract void onFailMsg(String msg, int code);
    
    public abstract void onSuccess(T m, String msg);
    
    public BResponse<? extends T> getbResponse() {
        return bResponse;
    }
    
}
