package com.fennera.presentation.widgets.trips_views

import com.fennera.data.entities.network.Trip

/**
 * General interface for binding data to FenneRaTripView
 */
interface BaseTripView {

    /**
     * Property for saving current viewPager position
     */
    var viewPagerPosition: Int

    /**
     * Method invoked for binding trip to the view
     */
    fun bind(trip: Trip, adapterPosition: Int, viewPagerPosition: Int)

    /**
     * Method invoked for setting callback listener
     */
    fun provideWithBaseFenneRaViewListener(listener: BaseFenneRaTripCallback)

    /**
     * Method invoked when user switched to different tab
     *
     * @param currentPosition - current selected position on viewpager
     */
    fun onTabSwitched(currentPosition: Int) {}

}
