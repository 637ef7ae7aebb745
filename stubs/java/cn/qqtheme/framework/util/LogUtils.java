// Stand-in for AndroidPicker (not served by the registry): its log helper.
package cn.qqtheme.framework.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AndroidPicker";

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
