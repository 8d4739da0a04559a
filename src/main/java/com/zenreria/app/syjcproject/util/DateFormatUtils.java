/*
 * Converts between date strings and epoch milliseconds in two patterns, and counts calendar days
 * between dates. Each call makes a new SimpleDateFormat, so no format object is shared between
 * calls.
 */
package com.zenreria.app.syjcproject.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings: "yyyy-MM-dd", or "yyyy-MM-dd HH:mm" with time.
 */
public class DateFormatUtils {
    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    /**
     * Returns 0 when the text cannot be parsed. parse accepts a matching start, so "2030-12-31
     * 23:59:59" read with the date pattern gives midnight of 2030-12-31.
     */
    public static long str2Long(String dateStr, boolean showTime) {
        try {
            return new SimpleDateFormat(showTime ? DATE_TIME : DATE, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String long2Str(long timestamp, boolean showTime) {
        return new SimpleDateFormat(showTime ? DATE_TIME : DATE, Locale.CHINA).format(new Date(timestamp));
    }

    /**
     * Whole calendar days from start to end; negative when end is earlier.
     */
    public static int getGapCount(Date start, Date end) {
        // Both dates go to midnight first, and the difference is rounded, so a 23-hour day still
        // counts as 1, since 0.958 rounds to 1.
        return (int) Math.round((dayStart(end) - dayStart(start)) / (24 * 60 * 60 * 1000.0));
    }

    private static long dayStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * The day of a server time ("yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd").
     */
    public static String getFormatDate(String time) {
        long timestamp = str2Long(time, false);
        // On a parse failure the input comes back unchanged; otherwise "2030-12-31 23:59:59" gives
        // "2030-12-31".
        return timestamp == 0 ? time : long2Str(timestamp, false);
    }
}
