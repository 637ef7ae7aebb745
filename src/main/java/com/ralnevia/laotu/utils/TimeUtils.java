/*
 * Parses timestamps in the pattern "yyyy-MM-dd'T'HH:mm:ss.SSS" and either reformats them or turns
 * them into epoch milliseconds. A new SimpleDateFormat is created on each call, so no formatter is
 * shared between threads. Parse failures are printed, and the method then returns an empty string
 * or 0.
 */
package com.ralnevia.laotu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /**
     * UTC时间字段转formatStr格式
     * @param utcDateStr utc时间字段，如"2018-01-13T02:42:30.056+0800"
     * @param formatStr "yyyy年MM月dd日 HH:mm"
     */
    public static String formatUTCTimeStr(String utcDateStr, String formatStr)
    {
        String result = "";
        // The pattern has no zone field. parse(String) stops after the milliseconds, so a trailing
        // "+0800" is ignored, and the time is read in the device's default zone.
        SimpleDateFormat sdfinput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        SimpleDateFormat sdfout = new SimpleDateFormat(formatStr);

        try {
            Date utcDate = sdfinput.parse(utcDateStr);
            result = sdfout.format(utcDate);
        }catch (ParseException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * UTC日期转化为特定格式的字符串
     */
    public static String formatUTCTimeStr(Date utcDate, String formatStr)
    {
        SimpleDateFormat sdfout = new SimpleDateFormat(formatStr);
        return sdfout.format(utcDate);
    }

    public static long utcTimeStr2Timestamp(String utcDateStr)
    {
        // A failed parse returns 0, which cannot be told apart from the epoch itself.
        long result = 0;
        SimpleDateFormat sdfinput = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

        try {
            Date utcDate = sdfinput.parse(utcDateStr);
            result = utcDate.getTime();
        }catch (ParseException e)
        {
            e.printStackTrace();
        }
        return result;
    }
}
