/*
 * Converts milliseconds to whole minutes, truncating: 119999 gives 1.
 */
package com.fennera.utilities

fun Long.toMinutes(): Int {
    return ((this / 1000) / 60).toInt()
}
