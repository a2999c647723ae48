/*
 * Plain holder of one parsed log record. Each field is kept as the String given to its setter,
 * except the millis, which setTimeInMillis parses into a long.
 */
package com.fennera.presentation.logger;

/**
 * One record of the log file: "[time],[action],[tag],[subTag],[message],[millis]".
 */
public class LogData {
    private String mTime;
    private String mAction;
    private String mTag;
    private String mSubTag;
    private String mMessage;
    private long mTimeInMillis;

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        mAction = action;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public String getSubTag() {
        return mSubTag;
    }

    public void setSubTag(String subTag) {
        mSubTag = subTag;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public long getTimeInMillis() {
        return mTimeInMillis;
    }

    /**
     * Takes the millis field as written in the file; a field that is not a number ("-") leaves 0.
     */
    public void setTimeInMillis(String timeInMillis) {
        try {
            // Trimming lets " 1500 " parse to 1500. A decimal such as "1.5", or a number beyond
            // the long range, also fails to parse and leaves 0. The argument must not be null,
            // since trim() is called on it.
            mTimeInMillis = Long.parseLong(timeInMillis.trim());
        } catch (NumberFormatException e) {
            mTimeInMillis = 0;
        }
    }
}
