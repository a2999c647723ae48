/*
 * Stores a cached location through Realm; convert copies all four fields into a new
 * CachedLocation.
 */
package com.fennera.data.entities.realm

import android.location.Location

import com.fennera.data.entities.network.CachedLocation

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class RealmCachedLocation (
        open var addressString: String? = "",
        open var longitude: Double = 0.0,
        open var latitude: Double = 0.0,
        open var creationTime: Long = 0
) : RealmModel {

    /**
     * Unlike CachedLocation.location, this leaves the Location time unset because creationTime is
     * not copied.
     */
    val location: Location
        get() {
            val location = Location("Generated location")
            location.longitude = longitude
            location.latitude = latitude
            return location
        }

    fun convert(): CachedLocation = CachedLocation(addressString, longitude, latitude, creationTime)
}
