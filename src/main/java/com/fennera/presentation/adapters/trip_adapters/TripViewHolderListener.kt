/*
 * Callbacks a trip row uses to get its expense text and to ask for unclassifying or merging the
 * trip at a position.
 */
package com.fennera.presentation.adapters.trip_adapters

import com.fennera.data.entities.network.Purpose
import com.fennera.data.entities.network.Trip

interface TripViewHolderListener {
    fun getTripExpenseText(trip: Trip, tripPurpose: Purpose?): String
    fun setTripTypeUnClassify(position: Int)
    fun mergeTrip(currentTrip: Trip, position: Int, mergeType: Int)
}
