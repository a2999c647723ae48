/*
 * Converts a string to Double, returning 0.0 for blank or non-numeric text.
 */
package com.fennera.utilities.kotlin_extensions

fun String.parseAsDouble(): Double {
    if (this.isBlank() || this.isEmpty() || !this.isDouble()) {
        return 0.0
    }

    return this.toDouble()
}

fun String.isDouble(): Boolean {
    return this.toDoubleOrNull() != null
}
