/*
 * Date format patterns with shared formatters, and a method that renders a seconds count as a
 * Chinese day, hour, minute and second string.
 */
package com.dorravo.merchant.utils;

import java.text.SimpleDateFormat;

public class DateUtils {

    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYYMMDD_PATTERN = "yyyy-MM-dd";
    public static final String YYYYMM_PATTERN = "yyyy-MM";

    /**
     * Built once with the default locale and time zone and shared by every caller.
     */
    public static SimpleDateFormat yyyymmddSdf = new SimpleDateFormat(YYYYMMDD_PATTERN);
    public static SimpleDateFormat dateSdf = new SimpleDateFormat(DATE_PATTERN);
    public static SimpleDateFormat yyyymmSdf = new SimpleDateFormat(YYYYMM_PATTERN);
    /**
     * Negative input returns zero minutes and seconds. Example: 90061 gives 1天01小时01分01秒, and 59
     * gives 00分59秒.
     */
    public static String formatDuration(long seconds) {
        if (seconds < 0) return "00分00秒";
        long day = seconds / (24 * 60 * 60);
        long hour = (seconds % (24 * 60 * 60)) / 3600;
        // A day is a whole number of hours, so seconds % 3600 equals what remains after removing
        // days and hours.
        long secondsInHour = seconds % 3600;
        long minute = secondsInHour / 60;
        long second = secondsInHour % 60;

        StringBuilder sb = new StringBuilder();
        // Days and hours appear only when nonzero, while minutes and seconds always do, so 86405
        // gives 1天00分05秒 with no hour part.
        if (day > 0) {
            sb.append(day);
            sb.append("天");
        }
        if (hour > 0) {
            if (hour < 10) {
                sb.append("0");
            }
            sb.append(hour);
            sb.append("小时");
        }
        if (minute <= 0) {
            sb.append("00分");
        } else if (minute < 10) {
            sb.append("0");
            sb.append(minute);
            sb.append("分");
        } else {
            sb.append(minute);
            sb.append("分");
        }
        if (second <= 0) {
            sb.append("00秒");
        } else if (second < 10) {
            sb.append("0");
            sb.append(second);
            sb.append("秒");
        } else {
            sb.append(second);
            sb.append("秒");
        }
        return sb.toString();
    }
}
