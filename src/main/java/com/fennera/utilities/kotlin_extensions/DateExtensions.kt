/*
 * Parses date strings with SimpleDateFormat and can reformat them into another pattern, using the
 * US locale unless one is given.
 */
package com.fennera.utilities.kotlin_extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun String.parseAsDate(pattern: String, locale: Locale = Locale.US): Date {
    return try {
        SimpleDateFormat(pattern, locale).parse(this)
    } catch (e: ParseException) {
        e.printStackTrace()
        // A ParseException yields the current moment, so the failure never reaches the caller, and
        // parseAsDateAndFormat then formats the current time.
        Date()
    }
}

fun String.parseAsDateAndFormat(parsePattern: String, formatPattern: String, locale: Locale = Locale.US): String {
    return try {
        SimpleDateFormat(formatPattern, locale).format(this.parseAsDate(parsePattern, locale))
    } catch (e: ParseException) {
        e.printStackTrace()
        "Error"
    }
}
