/*
 * Holds two integer resource ids, one for a title and one for a drawable.
 */
package com.fennera.data.entities

data class TripMenu(val titleResId: Int, val drawableResId: Int) {

}
