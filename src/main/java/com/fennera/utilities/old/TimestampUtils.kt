/*
 * Converts between epoch milliseconds, date-time strings and Joda DateTime values, with one
 * stateless helper for each direction and each string form. Each helper builds its own
 * SimpleDateFormat on every call with no zone set, so wall-clock fields are read and written in
 * the device's default zone. Strings come in two forms: one ending in a literal Z and one carrying
 * a numeric offset through the XXX pattern. Null, blank or non-positive input, and a
 * java.text.ParseException, do not throw; the helper logs and returns a fallback of the current
 * time, 0 or an empty string.
 */
package com.fennera.utilities.old

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

object TimestampUtils {
    private val TAG = TimestampUtils::class.java.getSimpleName()

    /**
     * Offset of the device's default zone at this moment, such as "+05:30" on a device at
     * UTC+5:30, or "Z" when the offset is zero, since XXX prints Z for zero; it is computed on
     * each read, so it can change across daylight saving transitions.
     */
    @JvmStatic
    val utcOffset: String
        get() {
            val simpleDateFormat = SimpleDateFormat("XXX", Locale.getDefault())
            return simpleDateFormat.format(System.currentTimeMillis())
        }

    /**
     * Jun 1, 2018
     */
    @JvmStatic
    fun getFormattedSubscriptionDateFromTimestamp(time: Long?): String {
        // Stays empty for null, zero or negative times, so a missing timestamp yields "" rather
        // than the epoch start.
        var formattedDate = ""

        if (time != null && time > 0) {
            // Locale.US keeps month abbreviations in English whatever the device language, while
            // the day itself is taken in the device's default zone.
            val sdf = SimpleDateFormat("MMM d, yyyy", Locale.US)
            try {
                formattedDate = sdf.format(Date(time))
            } catch (e: Exception) {
                Log.e(TAG, "ParseException: ${e.message}")

                when (e) {
                    is StackOverflowError,
                    is java.text.ParseException -> {
                        formattedDate = ""
                    } else -> {
                    throw e
                }
                }
            }
        }

        return formattedDate
    }


    /**
     * ISO 8601 (2014-12-03T04:21:59Z)
     */
    @JvmStatic
    @JvmOverloads
    fun getDateTimeFromUTC(dateTime: String?, inputPattern: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"): DateTime {
        // Starts as the current instant, which is what callers get for null, blank or unparsable
        // input, so the result alone cannot tell a bad string from now.
        var datetimeObject = DateTime()
        if ((dateTime != null) && !dateTime.isEmpty() && !dateTime.isBlank()) {
            // The quoted 'Z' in the default pattern is matched as literal text rather than as an
            // offset, so the fields are taken as local time in the device's default zone; a
            // caller-supplied pattern is used the same way.
            val sdf = SimpleDateFormat(inputPattern, Locale.US)

            try {
                datetimeObject = DateTime(sdf.parse(dateTime))
            } catch (e: Exception) {
                Log.e(TAG, "ParseException: ${e.message}")

                when (e) {
                    is StackOverflowError,
                    is java.text.ParseException -> {
                        datetimeObject = DateTime()
                    } else -> {
                    throw e
                }
                }
            }
        }

        return datetimeObject
    }

    /**
     * ISO 8601 (2014-12-03T04:21:59+05:30)
     */
    @JvmStatic
    fun getDateTimeFromUTCWithOffset(dateTime: String?): DateTime {
        // Same fallback as getDateTimeFromUTC: the current instant when the string is missing or
        // does not parse.
        var datetimeObject = DateTime()
        if ((dateTime != null) && !dateTime.isEmpty() && !dateTime.isBlank()) {
            // XXX reads the written offset, so the result is an absolute instant whatever the
            // device zone is.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)

            try {
                datetimeObject = DateTime(sdf.parse(dateTime))
            } catch (e: Exception) {
                Log.e(TAG, "ParseException: ${e.message}")

                when (e) {
                    is StackOverflowError,
                    is java.text.ParseException -> {
                        datetimeObject = DateTime()
                    } else -> {
                    throw e
                }
                }
            }
        }

        return datetimeObject
    }

    /**
     * ISO 8601 (2014-12-03T04:21:59Z)
     */
    @JvmStatic
    fun convertToTimestamp(dateString: String?): Long {
        var datetimeObjLong = 0L
        if ((dateString != null) && !dateString.isEmpty() && !dateString.isBlank()) {
            // As in getDateTimeFromUTC, the trailing Z is literal text and the fields are read in
            // the device's default zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            try {
                val datetimeObject = sdf.parse(dateString)
                // Milliseconds since the epoch; 0 remains the result for null, blank or unparsable
                // input, so callers cannot tell it apart from the epoch itself.
                datetimeObjLong = datetimeObject.getTime()

            } catch (e: Exception) {
                Log.e(TAG, "ParseException: ${e.message}")

                when (e) {
                    is StackOverflowError,
                    is java.text.ParseException -> {
                        datetimeObjLong = 0L
                    } else -> {
                    throw e
                }
                }
            }

        }

        return datetimeObjLong
    }

    /**
     * ISO 8601 (2014-12-03T04:21:59+05:30)
     */
    @JvmStatic
    fun convertToTimestampWithOffset(dateString: String?): Long {
        var datetimeObjLong = 0L
        if ((dateString != null) && !dateString.isEmpty() && !dateString.isBlank()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
            try {
                val datetimeObject = sdf.parse(dateString)
                // The written offset is applied, so 04:21:59+05:30 becomes 22:51:59 UTC on the
                // previous day whatever the device zone is.
                datetimeObjLong = datetimeObject.getTime()
            } catch (e: Exception) {
                Log.e(TAG, "ParseException: ${e.message}")

                when (e) {
                    is StackOverflowError,
                    is java.text.ParseException -> {
                        datetimeObjLong = 0L
                    } else -> {
                    throw e
                }
                }
            }

        }

        return datetimeObjLong
    }


    /**
     * ISO 8601 : (2014-12-03T04:21:59Z)
     */
    @JvmStatic
    fun convertFromTimestamp(time: Long?): String {
        var date = ""

        if (time != null && time > 0) {
            // Writes the default zone's wall-clock fields followed by a literal Z, mirroring
            // convertToTimestamp; the pattern has no fraction field, so milliseconds are dropped.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            try {
                date = sdf.format(Date(time))
            } catch (e: Exception) {
                Log.e(TAG, "ParseException: ${e.message}")

                when (e) {
                    is StackOverflowError,
                    is java.text.ParseException -> {
                        date = ""
                    } else -> {
                    throw e
                }
                }
            }
        }

        return date
    }


    /**
     * ISO 8601 : (2014-12-03T04:21:59+05:30)
     */
    @JvmStatic
    fun convertFromTimestampWithOffset(time: Long?): String {
        var date = ""

        if (time != null && time > 0) {
            // Formats in the device's default zone with that zone's offset, such as "+05:30", or
            // "Z" when the offset is zero.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
            try {
                date = sdf.format(Date(time))
            } catch (e: Exception) {
                Log.e(TAG, "ParseException: ${e.message}")

                when (e) {
                    is StackOverflowError,
                    is java.text.ParseException -> {
                        date = ""
                    } else -> {
                    throw e
                }
                }
            }
        }

        return date
    }
}
