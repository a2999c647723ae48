/*
 * Persists a vehicle and its odometer readings as a Realm object and converts it to and from the
 * network Vehicle. The Vehicle constructor copies identity and descriptive fields and wraps each
 * Odometer in a RealmOdometer. convert() rebuilds a Vehicle with a fresh odometer list in the same
 * order. Getters and setters route through realmGet$/realmSet$ so a managed Realm proxy can supply
 * values from the database instead of the fields.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.Odometer;
import com.fennera.data.entities.network.Vehicle;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class RealmVehicle extends RealmObject
        implements com_fennera_data_entities_realm_RealmVehicleRealmProxyInterface {

    /**
     * Primary key, copied from Vehicle.getId().
     */
    @PrimaryKey
    private long id;

    /**
     * Owner id copied from Vehicle, kept as a plain long value and not as a link to RealmUser.
     */
    private long userId;

    private int year;

    private String make;

    private String model;

    private String vin;

    private String nickname;

    /**
     * Exposed as getIsPrimary/setIsPrimary here, while Vehicle uses isPrimary() and setPrimary();
     * the mapping is spelled out in the constructor and in convert().
     */
    private boolean isPrimary;

    /**
     * Initialized by both constructors, so it is non-null on a new instance.
     */
    private RealmList<RealmOdometer> odometers;

    private String notes;

    private float engineSize;

    private String createdAt;

    private String updatedAt;

    /**
     * No-argument constructor for Realm; it only prepares an empty odometer list so getOdometers()
     * does not return null.
     */
    public RealmVehicle() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$odometers(new RealmList<>());
    }

    /**
     * Requires a non-null vehicle whose getOdometers() is also non-null, since the loop below
     * iterates it with no guard.
     */
    public RealmVehicle(Vehicle vehicle) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Keeps the field non-null until the filled list replaces it at the end of the
        // constructor.
        realmSet$odometers(new RealmList<>());
        setId(vehicle.getId());
        setUserId(vehicle.getUserId());
        setMake(vehicle.getMake());
        setModel(vehicle.getModel());
        setVin(vehicle.getVin());
        setNickname(vehicle.getNickname());
        // Bridges Vehicle.isPrimary() to this class's setIsPrimary naming.
        setIsPrimary(vehicle.isPrimary());
        setCreatedAt(vehicle.getCreatedAt());
        setUpdatedAt(vehicle.getUpdatedAt());
        setYear(vehicle.getYear());

        // Each reading is wrapped in order; for example, three Odometer entries give three
        // RealmOdometer entries, and an empty source gives an empty list.
        RealmList<RealmOdometer> odometerList = new RealmList<>();
        for (Odometer odometer : vehicle.getOdometers()) {
            odometerList.add(new RealmOdometer(odometer));
        }
        setOdometers(odometerList);

    }

    /**
     * Builds a fresh Vehicle with its own ArrayList of odometers; getOdometers() is iterated
     * without a null check, so the list must be set, which both constructors ensure.
     */
    public Vehicle convert() {
        Vehicle vehicle = new Vehicle();
        vehicle.setId(getId());
        vehicle.setUserId(getUserId());
        vehicle.setMake(getMake());
        vehicle.setModel(getModel());
        vehicle.setVin(getVin());
        vehicle.setNickname(getNickname());
        // Maps getIsPrimary back to Vehicle.setPrimary.
        vehicle.setPrimary(getIsPrimary());
        vehicle.setCreatedAt(getCreatedAt());
        vehicle.setUpdatedAt(getUpdatedAt());
        vehicle.setYear(getYear());

        // A new list is built instead of handing out the RealmList, so the returned Vehicle holds
        // plain Odometer objects rather than Realm-backed ones.
        List<Odometer> odometerList = new ArrayList<>();
        for (RealmOdometer odometer : getOdometers()) {
            odometerList.add(odometer.convert());
        }
        vehicle.setOdometers(odometerList);

        return vehicle;
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public long getUserId() {
        return realmGet$userId();
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    public int getYear() {
        return realmGet$year();
    }

    public void setYear(int year) {
        realmSet$year(year);
    }

    public String getMake() {
        return realmGet$make();
    }

    public void setMake(String make) {
        realmSet$make(make);
    }

    public String getModel() {
        return realmGet$model();
    }

    public void setModel(String model) {
        realmSet$model(model);
    }

    public String getVin() {
        return realmGet$vin();
    }

    public void setVin(String vin) {
        realmSet$vin(vin);
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public boolean getIsPrimary() {
        return realmGet$isPrimary();
    }

    public void setIsPrimary(boolean isPrimary) {
        realmSet$isPrimary(isPrimary);
    }

    /**
     * Typed view of the raw RealmList that realmGet$odometers returns, obtained by unchecked
     * conversion.
     */
    public RealmList<RealmOdometer> getOdometers() {
        return realmGet$odometers();
    }

    public void setOdometers(RealmList<RealmOdometer> odometers) {
        realmSet$odometers(odometers);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * Proxy-interface accessors that read and write the fields directly; on a managed proxy they
     * are overridden, so callers should use the public getters and setters.
     */
    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public float realmGet$engineSize() {
        return engineSize;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isPrimary() {
        return isPrimary;
    }

    @Override
    public String realmGet$make() {
        return make;
    }

    @Override
    public String realmGet$model() {
        return model;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$notes() {
        return notes;
    }

    /**
     * Raw RealmList, matching the interface signature; getOdometers() supplies the element type.
     */
    @Override
    public RealmList realmGet$odometers() {
        return odometers;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$vin() {
        return vin;
    }

    @Override
    public int realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$engineSize(float engineSize) {
        this.engineSize = engineSize;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$isPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    @Override
    public void realmSet$make(String make) {
        this.make = make;
    }

    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    /**
     * Raw parameter type as the interface declares; setOdometers() is the typed way in.
     */
    @Override
    public void realmSet$odometers(RealmList odometers) {
        this.odometers = odometers;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userId(long userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$vin(String vin) {
        this.vin = vin;
    }

    @Override
    public void realmSet$year(int year) {
        this.year = year;
    }
}
