/*
 * Another TripsProvider subclass with no members; its state starts as an empty list.
 */
package com.fennera.data.providers.trips;

public class PersonalTripsProvider extends TripsProvider {

}
