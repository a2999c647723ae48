/*
 * Parses date strings into epoch milliseconds, Calendars or Dates, and formats times back into
 * text with shared pattern constants. It can also turn a past date into a relative phrase such as
 * "3 hours ago". Most overloads only fill in a default pattern and delegate to one overload that
 * does the work. Every call builds a fresh US-locale SimpleDateFormat, except the overloads that
 * take a caller's formatter. Parse failures are printed and then reported as 0, null or the
 * current time, depending on the method.
 */
package com.fennera.utilities;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * These fields are public and non-final, so reassigning one changes the default used by every
     * overload that reads it.
     */
    public static String DEFAULT_INPUT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static String YOUTUBE_INPUT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static String FB_INPUT_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static String RSS_INPUT_PATTERN = "E, dd MMM yyyy HH:mm:ss Z";
    public static String DEFAULT_OUT_PATTERN = "MMMM dd, h:mm aa";
    public static String LOGS_OUT_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS";


    /**
     * The literal 'Z' in the default pattern matches only the letter. Appending " UTC" and the
     * zone field " z" makes the text parse in UTC instead of the device zone.
     */
    public static long getTimeFromUTCDate(String date) {
        return getTimeFromDate(date + " UTC", DEFAULT_INPUT_PATTERN + " z");
    }

    public static long getTimeFromDate(String date) {
        return getTimeFromDate(date, DEFAULT_INPUT_PATTERN);
    }

    /**
     * Returns 0 when parsing fails, so callers cannot tell a failure from the epoch itself.
     */
    public static long getTimeFromDate(String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        try {
            return formatter.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Reuses the caller's formatter, and SimpleDateFormat is not thread-safe, so it must not be
     * shared across threads during the call.
     */
    public static long getTimeFromDate(String date, SimpleDateFormat formatter) {
        try {
            return formatter.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String convertDataFormat(String date, String inPattern, String outPattern) {
        long time = getTimeFromDate(date, inPattern);
        // A time of 0 is treated as a parse failure, so input that parses to exactly the epoch
        // also gives null.
        if (time == 0)
            return null;
        return getPublicationDateInFormat(time, outPattern);
    }

    public static String getPublicationDateInFormat(long time) {
        return getPublicationDateInFormat(time, DEFAULT_OUT_PATTERN);
    }

    public static String getPublicationDateInFormat(long time, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return formatter.format(cal.getTime());
    }

    /**
     * Shifts the instant by the default zone's offset at that moment. Under UTC+2, for example, it
     * adds 7,200,000 ms, so UTC wall-clock fields then read as local time.
     */
    public static Date toLocale(Date date) {
        Calendar cal = Calendar.getInstance();
        int diff = cal.getTimeZone().getOffset(date.getTime());
        cal.setTime(date);
        cal.add(Calendar.MILLISECOND, diff);
        return cal.getTime();
    }

    public static Date toLocale(long date) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        return cal.getTime();
    }

    public static String getTimeToPublicationDate(String date) {
        return getTimeToPublicationDate(date, DEFAULT_INPUT_PATTERN);
    }

    public static String getTimeToPublicationDate(String date, String pattern) {
        Date publication = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        try {
            publication = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        Date current = new Date();
        // The difference is in whole minutes and is negative for future dates; a negative value
        // falls into the minutes branch and produces, e.g., "-5 minutes ago".
        long diff = (current.getTime() - publication.getTime()) / 60000;
        if (diff <= 60) {
            //minutes
            date = diff == 1 ? diff + " minute ago" : diff + " minutes ago";
        } else if (diff <= 60 * 24) {
            //hours
            diff = diff / 60;
            // Each bucket divides by the unit and truncates, so 90 minutes becomes "1 hour ago"
            // and 14,400 minutes (10 days) passes the day limit and becomes "1 week ago".
            date = diff == 1 ? diff + " hour ago" : diff + " hours ago";
        } else if (diff <= 60 * 24 * 7) {
            //days
            diff = diff / (60 * 24);
            date = diff == 1 ? diff + " day ago" : diff + " days ago";
        } else if (diff <= 60 * 24 * 30) {
            //weeks
            diff = diff / (60 * 24 * 7);
            date = diff == 1 ? diff + " week ago" : diff + " weeks ago";
        } else if (diff <= 60 * 24 * 365) {
            //months
            diff = diff / (60 * 24 * 30);
            // Months are fixed at 30 days and years at 365, so 40 days gives "1 month ago".
            date = diff == 1 ? diff + " month ago" : diff + " months ago";
        } else {
            //years
            diff = diff / (60 * 24 * 365);
            date = diff == 1 ? diff + " year ago" : diff + " years ago";
        }

        return date;
    }

    public static String getPublicationDateInFormat(String date) {
        return getPublicationDateInFormat(date, DEFAULT_OUT_PATTERN);
    }

    public static String getUDBPublicationDateInFormat(String date) {
        return getPublicationDateInFormat(date, DEFAULT_INPUT_PATTERN, DEFAULT_OUT_PATTERN);
    }

    /**
     * The second argument is the output pattern; the input is always parsed with the RSS-style
     * pattern.
     */
    public static String getPublicationDateInFormat(String date, String pattern) {
        return getPublicationDateInFormat(date, "E, dd MMM yyyy HH:mm:ss Z", pattern);
    }

    public static String getPublicationDateInFormat(String date, String pattern, String out) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        try {
            date = (String) DateFormat.format(out, formatter.parse(date));
            // Android's DateFormat writes lowercase "am"/"pm", and these lines uppercase it. They
            // assume the output ends with that marker, because the last two characters are taken
            // as the marker whatever they are.
            String dayMode = date.substring(date.length() - 2).toUpperCase();
            if (dayMode.equalsIgnoreCase("AM")) {
                date = date.replace("am", dayMode);
            } else
                date = date.replace("pm", dayMode);
        } catch (ParseException e) {
            date = null;
            e.printStackTrace();
        }
        return date;
    }

    public static Calendar getCalendar(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        return getCalendar(date, format);
    }

    public static Calendar getCalendar(String date, SimpleDateFormat format) {
        Calendar cal = Calendar.getInstance();
        try {
            // If parsing fails, the returned Calendar still holds the current time.
            cal.setTime(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal;
    }

    /**
     * Builds zero-padded "HH:mm" text, adding AM/PM when the device uses 12-hour time. In 12-hour
     * mode, hour 0 with minute 5 gives "12:05 AM" and hour 13 with minute 30 gives "01:30 PM". In
     * 24-hour mode, hour 0 gives "00:".
     */
    public static String convertTime(Context context, int hour, int minute) {
        boolean is24hours = android.text.format.DateFormat.is24HourFormat(context);
        int converted=hour;
        if (!is24hours && hour>=12)
            converted-=12;
        String format ;
        if (converted==0 && !is24hours)
            format="12:";
        else if (converted<10)
            format="0"+converted+":";
        else format=String.valueOf(converted)+":";
        if (minute<10)
            format+="0"+minute;
        else format+=String.valueOf(minute);
        if (!is24hours)
            if (hour<12)
                format+=" AM";
            else format+=" PM";
        return format;
    }

}
