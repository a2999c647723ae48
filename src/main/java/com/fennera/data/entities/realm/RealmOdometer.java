/*
 * Stores a year and a mileage count in Realm and copies both to and from the network Odometer.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.Odometer;

import io.realm.RealmObject;

public class RealmOdometer extends RealmObject {

    private int year;
    /**
     * Named miles but reached through getMile and setMile, which match Odometer's accessors.
     */
    private long miles;

    public RealmOdometer() {
    }

    public RealmOdometer(Odometer odometer) {
        setYear(odometer.getYear());
        setMile(odometer.getMile());
    }

    public Odometer convert() {
        Odometer odometer = new Odometer();

        odometer.setYear(getYear());
        odometer.setMile(getMile());

        return odometer;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public long getMile() {
        return miles;
    }

    public void setMile(long miles) {
        this.miles = miles;
    }
}
