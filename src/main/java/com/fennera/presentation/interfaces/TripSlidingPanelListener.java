package com.fennera.presentation.interfaces;

/**
 * Opens and closes the trip filter panel and reports whether each panel is expanded.
 */
public interface TripSlidingPanelListener {

    void closeTripFilterPanel();

    void openTripFilterPanel();

    boolean isFilterPanelExpanded();

    boolean isStatsPanelExpanded();
}
