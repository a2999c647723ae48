/*
 * Decodes bitmap resources, loads drawables, and scales bitmaps to a target size given in pixels
 * or dp. createBitmapFromResourceAndResize decodes and then resizes, returning null whenever
 * decoding yields null.
 */
package com.fennera.utilities.kotlin_extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

fun Context.createBitmapFromResource(resId: Int): Bitmap? {
    return BitmapFactory.decodeResource(resources, resId)
}

fun Context.createBitmapFromResourceAndResize(resId: Int, width: Int, height: Int, units: Int = 0): Bitmap? {
    return this.createBitmapFromResource(resId)?.resize(width, height, units, this)
}

// units: 0 = pixels, 1 = dp (needs a context)
fun Bitmap.resize(width: Int, height: Int, units: Int = 0, context: Context? = null): Bitmap {
    // Dp conversion needs a Context for dpToPx, so any non-zero units value without a context
    // fails early.
    if (units != 0 && context == null) {
        throw IllegalArgumentException("Given Context cannot be null")
    }

    // Only units 1 converts from dp; any other value, such as 2, keeps the raw pixel count.
    val finalWidth = when(units) {
        1 -> context!!.dpToPx(width)
        else -> width
    }

    val finalHeight = when(units) {
        1 -> context!!.dpToPx(height)
        else -> height
    }

    // The false filter argument scales without bilinear filtering.
    return Bitmap.createScaledBitmap(this, finalWidth, finalHeight, false)
}

fun Context.getDrawableFromId(resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)
