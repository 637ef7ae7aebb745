package com.ralnevia.laotu.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melmemex.all.baselib.BuildConfig;
import com.melmemex.all.baselib.mvp.BaseApplication;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: the shared instance, and a registry of live activities so the app can
 * close all of them or some by name.
 */
public class UserApplication extends BaseApplication {
    /**
     * The application context; set in onCreate.
     */
    public static UserApplication application;

    /**
     * Activities created and not yet destroyed, oldest first.
     */
    private final List<Activity> liveActivities = new ArrayList<>();

    public static UserApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        application = this;
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                liveActivities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                liveActivities.remove(activity);
            }
        });
        super.onCreate();
    }

    /**
     * Finishes every live activity, which leaves the app.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(liveActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every live activity whose class simple name is in simpleNames.
     */
    public void finishActivitys(ArrayList<String> simpleNames) {
        if (simpleNames == null) {
            return;
        }
        for (Activity activity : new ArrayList<>(liveActivities)) {
            if (simpleNames.contains(activity.getClass().getSimpleName()) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public String getApplicationID() {
        return "com.ralnevia.laotu";
    }

    /**
     * Runs once in the main process: sets up logging.
     */
    @Override
    public void onMainThead() {
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter() {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return com.ralnevia.laotu.BuildConfig.DEBUG;
            }
        });
    }

    @Override
    public String loginError() {
        return "登录已失效，请重新登录";
    }

    @Override
    public String getUmengChannelValue() {
        return BuildConfig.UMENG_CHANNEL_VALUE;
    }

    @Override
    public String getUmengAppKey() {
        return "YOUR_UMENG_APP_KEY";
    }

    @Override
    public String getUmengSecret() {
        return "YOUR_UMENG_SECRET";
    }
}
