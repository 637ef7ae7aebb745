/*
 * Reports the current process name, checks for landscape orientation and locks an activity to
 * portrait. getProcessName tries three sources in turn and returns the first name it finds.
 */
package com.melmemex.all.baselib.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Process;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

/**
 * Process and screen-orientation helpers.
 */
public class AppUtil {

    /**
     * Name of the process this code runs in, e.g. "com.ralnevia.laotu" or "com.ralnevia.laotu:channel";
     * "" when it cannot be found.
     */
    public static String getProcessName(Context context) {
        // From API 28 the platform gives the name directly; a null or empty answer falls through
        // to the slower lookups.
        if (Build.VERSION.SDK_INT >= 28) {
            String name = android.app.Application.getProcessName();
            if (name != null && name.length() > 0) {
                return name;
            }
        }
        // Matches this process's pid against the running processes the activity manager lists; the
        // service and its list may each be null.
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        BufferedReader reader = null;
        try {
            // Last resort: the kernel's command line for this pid. trim strips the NUL bytes that
            // end the entry.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String line = reader.readLine();
            if (line != null) {
                return line.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    // A failure while closing is ignored, because the name has already been read
                    // or has failed.
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Reached only when all three sources fail.
        return "";
    }

    /**
     * True while the screen is in landscape.
     */
    public static boolean isLand(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void setPortraitScreen(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
