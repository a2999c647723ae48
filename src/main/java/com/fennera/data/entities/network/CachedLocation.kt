/*
 * Holds an address, coordinates and creation time, and builds a fresh Android Location from them
 * on every read of location.
 */
package com.fennera.data.entities.network

import android.location.Location
import android.text.TextUtils

data class CachedLocation(@JvmField val addressString: String? = "", val longitude: Double = 0.0, val latitude: Double = 0.0, val creationTime: Long = 0) {

    val location: Location
        get() {
            val location = Location("Generated location")
            location.longitude = longitude
            location.latitude = latitude
            location.time = creationTime
            return location
        }


    /**
     * True for a null or empty address, whatever the coordinates.
     */
    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(addressString)
    }
}
