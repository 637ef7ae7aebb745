package com.melmemex.all.baselib.util;

import java.util.Locale;

/**
 * Time formatting.
 */
public class DateUtils {

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15"; minutes go past 59 for long times.
     */
    public static String getTimeString3(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
