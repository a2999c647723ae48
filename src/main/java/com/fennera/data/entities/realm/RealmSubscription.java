/*
 * Stores a subscription from the network model as a Realm object under an id chosen by the caller.
 * The constructor copies the status, expiry, gateway and plan strings, and convert builds a new
 * Subscription from those same four values. The id and the toBeActivated flag live only on this
 * object, and each changes only through its own setter.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.Subscription;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmSubscription extends RealmObject {

    /**
     * Primary key supplied to the constructor rather than taken from Subscription.
     */
    @PrimaryKey
    private long id;
    private String status;
    private String expiresOn;
    private String gateway;
    private String plan;
    /**
     * Written only by setToBeActivated, so every new object starts with false.
     */
    private boolean toBeActivated;

    public RealmSubscription() {
    }

    /**
     * subscription must be non-null. expiresOn is stored as the string received, with no date
     * parsing.
     */
    public RealmSubscription(Subscription subscription, long id) {
        setId(id);
        setExpiresOn(subscription.getExpiresOn());
        setGateway(subscription.getGateway());
        setPlan(subscription.getPlan());
        setStatus(subscription.getStatus());
    }

    public Subscription convert() {
        Subscription subscription = new Subscription();

        subscription.setExpiresOn(getExpiresOn());
        subscription.setGateway(getGateway());
        subscription.setPlan(getPlan());
        subscription.setStatus(getStatus());

        return subscription;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpiresOn() {
        return expiresOn;
    }

    public void setExpiresOn(String expiresOn) {
        this.expiresOn = expiresOn;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public boolean isToBeActivated() {
        return toBeActivated;
    }

    public void setToBeActivated(boolean toBeActivated) {
        this.toBeActivated = toBeActivated;
    }
}
