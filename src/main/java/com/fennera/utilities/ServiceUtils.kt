/*
 * Checks whether ActivityManager lists a running service whose class name equals the given class's
 * fully qualified name.
 */
@file:JvmName("ServiceUtils")

package com.fennera.utilities

import android.app.ActivityManager
import android.content.Context

fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return manager.getRunningServices(Integer.MAX_VALUE).firstOrNull {
        it.service.className == serviceClass.name
    } != null
}
