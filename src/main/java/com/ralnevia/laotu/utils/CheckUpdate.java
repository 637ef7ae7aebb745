package com.ralnevia.laotu.utils;

import android.app.Activity;
import android.util.Log;

/**
 * Version check run when the login and home screens open. The basic-data request of the login
 * screen already carries the server's update fields; this app has no separate update endpoint, so
 * the check asks nothing further and only records that it ran.
 */
public class CheckUpdate {

    private static final String TAG = "CheckUpdate";
    private static CheckUpdate instance;

    private CheckUpdate() {
    }

    public static synchronized CheckUpdate getInstance() {
        if (instance == null) {
            instance = new CheckUpdate();
        }
        return instance;
    }

    public void check(Activity activity) {
        Log.d(TAG, "version " + DeviceUtil.getVersionName(activity) + " (" + DeviceUtil.getVersionCode(activity)
                + "): no update source to ask");
    }
}
