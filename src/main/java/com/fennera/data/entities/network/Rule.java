/*
 * Holds one rule record exchanged with a server as JSON through Gson, whose SerializedName keys
 * map the snake_case names onto these fields. The same record also moves between Android
 * components as a Parcelable. It carries start and stop coordinates, purpose and vehicle ids,
 * expenses, notes, a return-trips flag, timestamps kept as raw strings and two addresses.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 * purposeName takes part in neither JSON nor the Parcel, so it must be set again after either
 * step.
 */
package com.fennera.data.entities.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class Rule implements Parcelable {

    /**
     * Boxed so that an absent id stays null rather than 0; writeValue and readValue carry that
     * null through a Parcel, which writeInt could not.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("purpose_id")
    private long purposeId;

    // only for presentation purposes (not from server)
    private transient String purposeName;

    @SerializedName("vehicle_id")
    private long vehicleId;

    @SerializedName("lat_start")
    private double latStart;

    @SerializedName("lon_start")
    private double lonStart;

    @SerializedName("lat_stop")
    private double latStop;

    @SerializedName("lon_stop")
    private double lonStop;

    @SerializedName("notes")
    private String notes;

    @SerializedName("parking_expense")
    private double parkingExpense;

    @SerializedName("toll_expense")
    private double tollExpense;

    @SerializedName("return_trips")
    private boolean returnTrips;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("departure_address")
    private String departureAddress;

    @SerializedName("destination_address")
    private String destinationAddress;

    /**
     * Gson builds instances through this no-argument constructor, so any key missing from the JSON
     * leaves its field at the Java default: 0, 0.0, false or null.
     */
    public Rule() {
    }

    public String getPurposeName() {
        return purposeName;
    }

    public void setPurposeName(String purposeName) {
        this.purposeName = purposeName;
    }

    /**
     * Unboxes id, so calling this while id is null throws NullPointerException; call it only once
     * an id has been set or received.
     */
    public int getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(long purposeId) {
        this.purposeId = purposeId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public double getLatStart() {
        return latStart;
    }

    public void setLatStart(double latStart) {
        this.latStart = latStart;
    }

    public double getLonStart() {
        return lonStart;
    }

    public void setLonStart(double lonStart) {
        this.lonStart = lonStart;
    }

    public double getLatStop() {
        return latStop;
    }

    public void setLatStop(double latStop) {
        this.latStop = latStop;
    }

    public double getLonStop() {
        return lonStop;
    }

    public void setLonStop(double lonStop) {
        this.lonStop = lonStop;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public double getParkingExpense() {
        return parkingExpense;
    }

    public void setParkingExpense(double parkingExpense) {
        this.parkingExpense = parkingExpense;
    }

    public double getTollExpense() {
        return tollExpense;
    }

    public void setTollExpense(double tollExpense) {
        this.tollExpense = tollExpense;
    }

    public boolean isReturnTrips() {
        return returnTrips;
    }

    public void setReturnTrips(boolean returnTrips) {
        this.returnTrips = returnTrips;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDepartureAddress() {
        return departureAddress;
    }

    public void setDepartureAddress(String departureAddress) {
        this.departureAddress = departureAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    /**
     * Builds a fresh LatLng on each call from the stored start pair, so a rule whose coordinates
     * were never set yields (0.0, 0.0). LatLng clamps latitude to -90 to 90 and wraps longitude
     * into -180 to 180, so a stored lonStart of 190 gives longitude -170.
     */
    public LatLng getStartPointLatLng() {
        return new LatLng(getLatStart(), getLonStart());
    }

    /**
     * Same as getStartPointLatLng, but built from latStop and lonStop.
     */
    public LatLng getEndPointLatLng() {
        return new LatLng(getLatStop(), getLonStop());
    }

    /**
     * Lists every field including purposeName; string values are wrapped in single quotes, so a
     * null notes prints as notes='null'.
     */
    @Override
    public String toString() {
        return "Rule{" +
                "id=" + id +
                ", userId=" + userId +
                ", purposeId=" + purposeId +
                ", purposeName='" + purposeName + '\'' +
                ", vehicleId=" + vehicleId +
                ", latStart=" + latStart +
                ", lonStart=" + lonStart +
                ", latStop=" + latStop +
                ", lonStop=" + lonStop +
                ", notes='" + notes + '\'' +
                ", parkingExpense=" + parkingExpense +
                ", tollExpense=" + tollExpense +
                ", returnTrips=" + returnTrips +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", departureAddress='" + departureAddress + '\'' +
                ", destinationAddress='" + destinationAddress + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back. Adding, removing or
     * reordering a write here without the same change there makes every later read take the wrong
     * value. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.userId);
        dest.writeLong(this.purposeId);
        dest.writeLong(this.vehicleId);
        dest.writeDouble(this.latStart);
        dest.writeDouble(this.lonStart);
        dest.writeDouble(this.latStop);
        dest.writeDouble(this.lonStop);
        dest.writeString(this.notes);
        dest.writeDouble(this.parkingExpense);
        dest.writeDouble(this.tollExpense);
        // Sent as one byte, 1 for true and 0 for false, which the constructor turns back into a
        // boolean with != 0.
        dest.writeByte(this.returnTrips ? (byte) 1 : (byte) 0);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.departureAddress);
        dest.writeString(this.destinationAddress);
    }

    protected Rule(Parcel in) {
        // readValue returns Object, possibly null when a null id was written, hence the cast to
        // Integer rather than int.
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userId = in.readInt();
        this.purposeId = in.readLong();
        this.vehicleId = in.readLong();
        this.latStart = in.readDouble();
        this.lonStart = in.readDouble();
        this.latStop = in.readDouble();
        this.lonStop = in.readDouble();
        this.notes = in.readString();
        this.parkingExpense = in.readDouble();
        this.tollExpense = in.readDouble();
        this.returnTrips = in.readByte() != 0;
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.departureAddress = in.readString();
        this.destinationAddress = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR field; createFromParcel delegates to the
     * protected constructor and newArray allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Rule> CREATOR = new Parcelable.Creator<Rule>() {
        @Override
        public Rule createFromParcel(Parcel source) {
            return new Rule(source);
        }

        @Override
        public Rule[] newArray(int size) {
            return new Rule[size];
        }
    };
}
