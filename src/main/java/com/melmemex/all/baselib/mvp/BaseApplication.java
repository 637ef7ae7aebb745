/*
 * Picks startup work by process: only when the process name equals getApplicationID() does it
 * publish itself in baseApplication and call onMainThead, while the ":channel" process and any
 * other process run only the base setup.
 */
package com.melmemex.all.baselib.mvp;

import android.support.multidex.MultiDexApplication;

import com.melmemex.all.baselib.util.AppUtil;

public abstract class BaseApplication extends MultiDexApplication {
    /**
     * Stays null in non-main processes, since only the main-process branch sets it.
     */
    public static BaseApplication baseApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        String applicationID = getApplicationID();
        String proceddName = AppUtil.getProcessName(this);
        //判断主进程还是通道进程
        if (proceddName.equals(applicationID)) {
            baseApplication = this;
            onMainThead();
        } else if (proceddName.equals(applicationID + ":channel")) {
        }
    }

    public abstract String getApplicationID();
    public abstract void onMainThead();

    public abstract String loginError();
    /**
     * 获取渠道
     */
    public abstract String getUmengChannelValue();

    /**
     * 获取AppKey
     */
    public abstract String getUmengAppKey();

    /**
     * 获取Secret
     */
    public abstract String getUmengSecret();

}
