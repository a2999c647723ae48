/*
 * Writes log messages to logcat and, when file logging is enabled, appends bracketed records to a
 * text file under the app's files directory, then reads them back as LogData for display.
 * initialize must run first, because it sets the files-directory path that every file method
 * builds on; before that the path starts with the text "null". The public addRecordToLog overloads
 * all end in a private writer that checks the enable flag and the storage state read once at class
 * load. parseFromLogData writes the six-field record
 * "[time],[action],[tag],[subTag],[message],[millis]" and parseIntoLogData reads it back.
 * getMessage walks the call stack to prefix text with "(File.java:line) - " of the first caller
 * outside this class, and addRecordToLog strips that prefix again before writing the subtag.
 */
package com.fennera.presentation.logger;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fennera.presentation.tracking.managers.hardware.ActivityConfidences;
import com.fennera.utilities.DateUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Logger {
    private static final String TAG = "Logger";

    /**
     * Stack depth of the real caller: in getClassName, frame 0 is getClassName and frame 1 is the
     * one-argument e/i/d overload, so frame 2 is the code that called it.
     */
    private static final int CALL_STACK_INDEX = 2;
    /**
     * Matches trailing anonymous or nested numeric suffixes, so "com.app.Foo$1$2" becomes
     * "com.app.Foo" before the package is cut off.
     */
    private static final Pattern ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$");

    /**
     * Read only once, when the class loads, so a later mount or unmount is not seen by the file
     * writer.
     */
    private static String sState = Environment.getExternalStorageState();
    private static String sAppFilesDir;
    private static String sExternalDir = Environment.getExternalStorageDirectory().getPath();

    /**
     * Gates only file writes; the logcat output of e, i, d and wtf is never gated.
     */
    private static boolean sIsAllowedLogs = false;

    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * name() of the value is stored as the action field of a record; overloads without an action
     * use UNKNOWN.
     */
    public enum LogAction {
        UNKNOWN,
        NONE
    }

    /**
     * Must precede any call that reaches getFileDirectory, because sAppFilesDir stays null until
     * here.
     */
    public static void initialize(Activity activity, boolean isLogsAllowed) {
        sIsAllowedLogs = isLogsAllowed;
        sAppFilesDir = activity.getFilesDir().getPath();
        LoggerNotifications.showLoggerNotification(activity);
    }

    /**
     * The tag is the simple name of the calling class, found through the stack by getClassName.
     */
    public static void e(String message) {
        e(getClassName(), message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, getMessage(message));
    }

    public static void e(String tag, String message, String message2) {
        // The second message is appended after " -> " without a caller prefix; only the first one
        // gets the file and line prefix.
        Log.e(tag, getMessage(message) + " -> " + message2);
        Bundle bundle = new Bundle();
        bundle.putString("message", TAG + "-> " + message + "->" + message2);
    }

    public static void i(String message) {
        i(getClassName(), message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, getMessage(message));
    }

    public static void i(String tag, String message, String message2) {
        // Same layout as the three-argument e: the prefixed first message, then " -> " and the
        // second message.
        Log.i(tag, getMessage(message) + " -> " + message2);
        Bundle bundle = new Bundle();
        bundle.putString("message", message2);
    }

    public static void d(String message) {
        d(getClassName(), message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, getMessage(message));
    }

    public static void d(String tag, String message, String message2) {
        Log.d(tag, getMessage(message) + " -> " + message2);
        Bundle bundle = new Bundle();
        bundle.putString("message", message2);
    }

    //wtf - What a Terrible Failure
    public static void wtf(String tag, String message) {
        Log.wtf(tag, getMessage(message));
    }

    public static void wtf(String tag, String message, String message2) {
        Log.wtf(tag, getMessage(message) + " -> " + message2);
        Bundle bundle = new Bundle();
        bundle.putString("message", message2);
    }

    /**
     * Resolves to <files>/Files/FenneRaPro and creates missing parents on demand.
     */
    public static File getFileDirectory() {
        File fileDir = new File(sAppFilesDir + File.separator + "Files" + File.separator + "FenneRaPro");
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        return fileDir;
    }

    /**
     * getLogFile creates the file first if it is missing, so the result is that of File.delete on
     * an existing file.
     */
    public static boolean deleteLogFile() {
        return getLogFile().delete();
    }

    /**
     * An IOException from createNewFile is only printed, and the File object is still returned.
     */
    public static File getLogFile() {
        File fileDir = getFileDirectory();
        File logFile = new File(fileDir, "FenneRaProLogger.txt");
        if (!logFile.exists()) {
            try {
                Log.d("File created ", "File created ");
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return logFile;
    }

    /**
     * getMessage("") yields just the caller prefix, for example "(MainActivity.java:42) - ", which
     * the four-argument overload strips to an empty subtag that is written as "-".
     */
    public static void addRecordToLog(String tag, String message) {
        addRecordToLog(LogAction.UNKNOWN, tag, getMessage(""), message);
    }

    public static void addRecordToLog(LogAction action, String tag, String message) {
        addRecordToLog(action, tag, getMessage(""), message);
    }

    /**
     * The subtag gets the caller prefix so that logcat shows where the call came from; the file
     * record gets it without the prefix.
     */
    public static void addRecordToLog(String tag, String subTag, String message) {
        addRecordToLog(LogAction.UNKNOWN, tag, getMessage(subTag), message);
    }

    public static void addRecordToLog(LogAction action, String tag, String subTag, String message) {
        // Logcat receives the subtag before the prefix is stripped, so only this line shows the
        // caller location.
        Log.d(tag, subTag + " -> " + message);

        // Removes everything from "(" through " - ". For example, "(MainActivity.java:42) -
        // onCreate" becomes "onCreate", and a bare prefix becomes empty and then null, which
        // parseFromLogData writes as "-".
        if (!TextUtils.isEmpty(subTag) && subTag.startsWith("(") && subTag.contains(" - ")) {
            String stringToReplace = subTag.substring(subTag.indexOf("("), subTag.indexOf(" - ") + 3);
            subTag = subTag.replace(stringToReplace, "");

            if (TextUtils.isEmpty(subTag)) {
                subTag = null;
            }
        }

        // The time is stored twice: once as formatted text for display and once as raw millis,
        // which LogsAdapter.getItemPositionByTime uses to jump to a time.
        String curTime = DateUtils.getPublicationDateInFormat(System.currentTimeMillis(), DateUtils.LOGS_OUT_PATTERN);
        String logData = parseFromLogData(curTime, action.name(), tag, subTag, message, System.currentTimeMillis());
        addRecordToLog(logData);
    }

    private static void addRecordToLog(String message) {
        // Records are dropped silently while logging is disabled or while the storage state read
        // at class load is not MEDIA_MOUNTED.
        if (!sIsAllowedLogs || !Environment.MEDIA_MOUNTED.equals(sState)) {
            return;
        }

        File logFile = getLogFile();
        // Append mode, so records build up across app runs until deleteLogFile is called.
        try (BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true))) {

            // Each record is followed by "\r\n" and then another line separator, so a blank line
            // follows it; getLogs reads that line as an empty string, which parseIntoLogData turns
            // into null.
            buf.write(message + "\r\n");
            buf.newLine();

            buf.flush();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lines that do not parse are dropped. These include blank lines, raw warning text from
     * addWarningRecordToLog, and the later lines of multi-line messages, so a record from showLogs
     * keeps only its first line.
     */
    public static List<LogData> getLogsData() {
        List<LogData> logDataList = new ArrayList<>();
        List<String> logDataStrList = getLogs();
        for (String logDataStr : logDataStrList) {
            LogData logData = parseIntoLogData(logDataStr);
            if (logData != null) {
                logDataList.add(logData);
            }
        }

        return logDataList;
    }

    /**
     * Every physical line is returned, blank ones included; on an IOException the lines read so
     * far are returned.
     */
    public static List<String> getLogs() {
        List<String> logsList = new ArrayList<>();

        File logFile = getLogFile();
        try (BufferedReader reader = new BufferedReader(new FileReader(logFile))) {
            String line;
            while ((line = reader.readLine()) != null) {
                logsList.add(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return logsList;
    }

    public static String parseFromLogData(LogData logData) {
        return parseFromLogData(logData.getTime(), logData.getAction(), logData.getTag(), logData.getSubTag(), logData.getMessage(), logData.getTimeInMillis());
    }

    /**
     * Each field is wrapped in brackets and a null or empty field becomes "-". For example,
     * ("10:05", "NONE", "Gps", null, "ok", 36300000) gives
     * "[10:05],[NONE],[Gps],[-],[ok],[36300000]".
     */
    public static String parseFromLogData(String time, String action, String tag, String subTag, String message, long timeInMillis) {
        StringBuilder sb = new StringBuilder();

        sb.append("[");
        if (!TextUtils.isEmpty(time)) {
            sb.append(time);
        } else {
            sb.append("-");
        }
        sb.append("]");

        sb.append(",");

        sb.append("[");
        if (!TextUtils.isEmpty(action)) {
            sb.append(action);
        } else {
            sb.append("-");
        }
        sb.append("]");

        sb.append(",");

        sb.append("[");
        if (!TextUtils.isEmpty(tag)) {
            sb.append(tag);
        } else {
            sb.append("-");
        }
        sb.append("]");

        sb.append(",");

        sb.append("[");
        if (!TextUtils.isEmpty(subTag)) {
            sb.append(subTag);
        } else {
            sb.append("-");
        }
        sb.append("]");

        sb.append(",");

        sb.append("[");
        if (!TextUtils.isEmpty(message)) {
            sb.append(message);
        } else {
            sb.append("-");
        }
        sb.append("]");

        sb.append(",");

        sb.append("[");
        // String.valueOf of a long is never empty, so the millis field is always written, even
        // when it is 0.
        if (!TextUtils.isEmpty(String.valueOf(timeInMillis))) {
            sb.append(String.valueOf(timeInMillis));
        } else {
            sb.append("-");
        }
        sb.append("]");

        return sb.toString();
    }

    public static LogData parseIntoLogData(String logDataStr) {
        if (TextUtils.isEmpty(logDataStr)) {
            return null;
        }
        // Splitting on "]," leaves each part with only its opening bracket, for example "[Gps";
        // the last part keeps its closing bracket too, and both kinds are removed below.
        String[] logDataArr = logDataStr.split("],");
        // Five parts are enough: a line without the millis field still parses, and its millis are
        // simply not set.
        if (logDataArr.length < 5) {
            return null;
        }

        LogData logData = new LogData();
        // Every "[" and "]" is removed, including any that were inside the message text, and a "-"
        // placeholder stays as the text "-".
        logData.setTime(logDataArr[0].replace("[", "").replace("]", ""));
        logData.setAction(logDataArr[1].replace("[", "").replace("]", ""));
        logData.setTag(logDataArr[2].replace("[", "").replace("]", ""));
        logData.setSubTag(logDataArr[3].replace("[", "").replace("]", ""));
        logData.setMessage(logDataArr[4].replace("[", "").replace("]", ""));
        // A message containing "]," splits into more than six parts. Then only the first fragment
        // becomes the message and no millis are set.
        if (logDataArr.length == 6) {
            logData.setTimeInMillis(logDataArr[5].replace("[", "").replace("]", ""));
        }

        return logData;
    }

    /**
     * A null location leaves the location fields at zero or empty, and the record is still
     * written. subTag is passed without a caller prefix.
     */
    public static void showLogs(Context context, String tag, String subTag, Location lastLocation, boolean isOnVehicle, double calculatedSpeed) {
        // Formatted with the default locale's date-time style and written into the message text,
        // apart from the record's own time field.
        DateFormat df = DateFormat.getDateTimeInstance();
        String currentTime = df.format(new Date());

        String provider = "";
        float accuracy = 0;
        long LocTime = 0;
        float speed = 0;

        float bearing = 0;
        double Lat = 0;
        double Lon = 0;
        double altitude = 0;

        if (lastLocation != null) {
            provider = lastLocation.getProvider();
            accuracy = lastLocation.getAccuracy();
            LocTime = lastLocation.getTime();
            speed = lastLocation.getSpeed();

            bearing = lastLocation.getBearing();
            Lat = lastLocation.getLatitude();
            Lon = lastLocation.getLongitude();
            altitude = lastLocation.getAltitude();

        }

        // Each field is on its own line, so the file record spans several lines and only the first
        // one, up to "Provider: ...,", survives getLogsData.
        String log = "showLogs -> Provider: " + provider + ",\ncurrentTime: " + currentTime + ",\nLocTime: " + LocTime + ",\nAltitude: " + altitude + ",\nAccuracy: " + accuracy + ",\nBearing: " + bearing + ",\nSpeed: " + speed +
                ",\nCalculated speed: " + calculatedSpeed + ",\nOnVehicle: " + isOnVehicle + ",\nLat: " + Lat + ",\nLon: " + Lon;

        addRecordToLog(LogAction.UNKNOWN, tag, subTag, log);
    }

    /**
     * Turns file writing on or off at runtime without calling initialize again.
     */
    public static void setLogsStatus(boolean isAllowedLogs) {
        sIsAllowedLogs = isAllowedLogs;
    }

    /**
     * Writes raw multi-line text through the private writer instead of the bracketed format, so
     * getLogsData shows none of it. location and confidences are dereferenced, so neither may be
     * null.
     */
    public static void addWarningRecordToLog(ActivityConfidences confidences, Location location, long timeStamp, float mCalcSpeed) {
        android.util.Log.i("TAG_WARNING", "Warning added");
        String currentTime = DateFormat.getDateTimeInstance().format(System.currentTimeMillis());
        String locTime = DateFormat.getDateTimeInstance().format(location.getTime());
        float locSpeed = location.getSpeed();
        float locAccuracy = location.getAccuracy();
        String record = "---------------------------------" + "\n" +
                "Current time " + currentTime + ",\nStill: " + confidences.getStill() + ",\nOnFoot: " + confidences.getOnFoot() +
                ",\nWalking: " + confidences.getWalking() + ",\nRunning: " + confidences.getRunning() + ",\nOnBicycle: " + confidences.getOnBicycle() +
                ",\nOnVehicle: " + confidences.getOnVehicle() + ",\nTilting: " + confidences.getTilting() + ",\nUnknown: " + confidences.getUnknown() +
                ",\nlocTime: " + locTime + ",\nlocSpeed: " + locSpeed + ",\nlocAccuracy: " + locAccuracy + ",\nlocBearing: " + location.getBearing() +
                ",\nLat: " + location.getLatitude() + ",\nLon: " + location.getLongitude() + "\n---------------------------------";
        addRecordToLog(record);
    }

    /**
     * For example, a call from an anonymous listener in com.app.ui.MainActivity returns
     * "MainActivity".
     */
    private static String getClassName() {
        StackTraceElement[] elements = new Throwable().getStackTrace();
        return extractClassName(elements[CALL_STACK_INDEX]);
    }

    /**
     * A message that already starts with "(" is taken as already prefixed and is returned
     * unchanged, so it never gets two prefixes.
     */
    private static String getMessage(String message) {
        if (message != null && message.startsWith("(")) {
            return message;
        }
        StackTraceElement[] elements = new Throwable().getStackTrace();
        int index = CALL_STACK_INDEX;
        String fileName = "";
        if (elements.length > index) {
            fileName = elements[index].getFileName();
            // Drops the extension, so "Logger.java" becomes "Logger", which is compared with TAG
            // to detect this class's own frames.
            String trimmedFileName = fileName.substring(0, fileName.indexOf('.'));
            // Skip frames of this class to find the real caller
            if (trimmedFileName.equals(TAG)) {
                // Skips each consecutive frame of this class. For a call MainActivity.foo →
                // e(String) → e(String,String) → getMessage, frame 2 is e(String), and frame 3,
                // MainActivity, gives the prefix.
                index++;
                while (true) {
                    fileName = elements[index].getFileName();
                    trimmedFileName = fileName.substring(0, fileName.indexOf('.'));
                    if (trimmedFileName.equals(TAG)) {
                        index++;
                    } else {
                        break;
                    }
                }
            }

            // Produces a prefix such as "(MainActivity.java:57) - ", the exact shape that the
            // four-argument addRecordToLog looks for and removes.
            fileName = "(" + fileName + ":" + elements[index].getLineNumber() + ") - ";
            message = fileName + message;
        }

        return message;
    }

    private static String extractClassName(StackTraceElement element) {
        String tag = element.getClassName();
        Matcher m = ANONYMOUS_CLASS.matcher(tag);
        if (m.find()) {
            tag = m.replaceAll("");
        }
        // Keeps the text after the last dot; a name without a package is returned whole, because
        // lastIndexOf gives -1.
        return tag.substring(tag.lastIndexOf('.') + 1);
    }

    public static boolean isAllowedLogs() {
        return false;
    }
}
