/*
 * Gives any Context in Kotlin the same connectivity check as ConnectivityUtils.
 */
package com.fennera.utilities.kotlin_extensions

import android.content.Context
import com.fennera.utilities.ConnectivityUtils

fun Context.isNetworkAvailable(): Boolean = ConnectivityUtils.checkInternetConnection(this)
