/*
 * Persists a user's purpose, keyed by id, with its owner id, name, index, type, hidden flag and a
 * nested rate, and converts it to and from the network Purpose. The rate is kept as a linked
 * RealmPurposeRate built from the Purpose's rate, and convert() turns it back through
 * RealmPurposeRate.convert(). Scalar fields are copied directly in the same order both ways.
 */
package com.fennera.data.entities.realm;

import com.fennera.data.entities.network.Purpose;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmPurpose extends RealmObject {

    /**
     * Primary key copied from Purpose.getId(), so each purpose id maps to a single stored record.
     */
    @PrimaryKey
    private long id;
    private long userId;
    private String name;
    private int index;
    private String type;
    private boolean hidden;
    private RealmPurposeRate rate;

    public RealmPurpose() {
    }

    public RealmPurpose(Purpose purpose) {
        setId(purpose.getId());
        setUserId(purpose.getUserId());
        setName(purpose.getName());
        setIndex(purpose.getIndex());
        setType(purpose.getType());
        setHidden(purpose.isHidden());
        // Each copy builds its own RealmPurposeRate, so two purposes never share one rate object.
        setRate(new RealmPurposeRate(purpose.getRate()));
    }

    public Purpose convert() {
        Purpose purpose = new Purpose();

        purpose.setId(getId());
        purpose.setUserId(getUserId());
        purpose.setName(getName());
        purpose.setIndex(getIndex());
        purpose.setType(getType());
        purpose.setHidden(isHidden());
        // getRate() is dereferenced directly, so a rate must be set first, which the copying
        // constructor always does.
        purpose.setRate(getRate().convert());

        return purpose;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public RealmPurposeRate getRate() {
        return rate;
    }

    public void setRate(RealmPurposeRate rate) {
        this.rate = rate;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
