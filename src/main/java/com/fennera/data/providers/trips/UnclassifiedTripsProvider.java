package com.fennera.data.providers.trips;

public class UnclassifiedTripsProvider extends TripsProvider {

}
