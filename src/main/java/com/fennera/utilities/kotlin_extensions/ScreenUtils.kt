/*
 * Reads the full display size and converts it between pixels and dp using the screen density.
 */
@file:JvmName("ScreenUtils")

package com.fennera.utilities.kotlin_extensions

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import com.fennera.utilities.DisplayUtils

@Suppress("DEPRECATION")
fun Context.realScreenDimensions(): DisplayMetrics {
    val metrics = DisplayMetrics()
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

    // getRealMetrics reports the whole display, including areas taken by system bars.
    windowManager.defaultDisplay.getRealMetrics(metrics)
    return metrics
}

fun Context.screenWidthInDp(): Int = this.pxToDp(realScreenDimensions().widthPixels)

fun Context.screenHeightInDp(): Int = this.pxToDp(realScreenDimensions().heightPixels)

fun Context.pxToDp(pixels: Int): Int {
    // Scale is densityDpi over the 160 dpi baseline: 1080 px at 480 dpi gives 1080 / 3 = 360 dp,
    // truncated toward zero.
    val density = resources.displayMetrics.densityDpi / 160f
    return (pixels / density).toInt()
}

fun Context.dpToPx(dp: Int): Int = DisplayUtils.dpToPx(this, dp).toInt()
