package com.fennera.data.entities.network;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.google.maps.android.PolyUtil;
import com.fennera.data.constants.Constants;
import com.fennera.utilities.DateUtils;
import com.fennera.utilities.old.TimestampUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Network trip entity, read and written by Gson under the snake_case keys below and passed between
 * Android components as a Parcelable. manuallyCreated, syncTime and syncStartTime are not written
 * to the parcel, so they come back as defaults after a round trip through it.
 */
public class Trip implements Comparable<Trip>, Parcelable {
	
	@SerializedName("id")
	private Long id;
	
	@SerializedName("same_address_as_prior")
	private boolean sameAddressAsPrior;

	@SerializedName("distance_from_prior")
	private int distanceFromPrior;

	@SerializedName("distance_from_location")
	private int distanceFromLocation;

	@SerializedName("time_to_process")
	private int timeToProcess;

	@SerializedName("copied")
	private boolean copied;

	@SerializedName("created_at")
	private String createdAt;

	@SerializedName("departure_address")
	private String departureAddress;

	@SerializedName("destination_address")
	private String destinationAddress;

	@SerializedName("distance")
	private double distance;

	@SerializedName("end_time")
	private String endTime;

	@SerializedName("expense")
	private double expense;

	@SerializedName("toll_expense")
	private double tollExpense;

	@SerializedName("max_speed")
	private float maxSpeed;

	@SerializedName("notes")
	private String notes;

	@SerializedName("parking_expense")
	private double parkingExpense;

	@SerializedName("polyline")
	private String polyline;

	@SerializedName("purpose_id")
	private long purposeId;

	@SerializedName("reported")
	private boolean reported;

	@SerializedName("slow_traffic_time")
	private double slowTrafficTime;

	@SerializedName("speeds")
	private List<Float> speeds = new ArrayList<>();

	@SerializedName("start_time")
	private String startTime;

	@SerializedName("autoclassify")
	private boolean autoclassify;

	@SerializedName("trip_type")
	private String tripType;

	@SerializedName("manually_created")
	private boolean manuallyCreated;
	
	@SerializedName("sync_time")
	private int syncTime;

	@SerializedName("updated_at")
	private String updatedAt;

	@SerializedName("user_id")
	private long userId;

	@SerializedName("vehicle_id")
	private long vehicleId;
	
	@SerializedName("warnings")
	private List<WarningPoint> warningPoints = new ArrayList<>();

	@SerializedName("app_version")
	private String appVersion;
	
	@SerializedName("bread_crumbs_attributes")
	private List<BreadCrumb> breadCrumbs = new ArrayList<>();
	
	private long localId;
	private long syncStartTime;
	
	public Trip() {
		
	}

	/**
	 * Reads fields in exactly the order and types that writeToParcel writes them. Any field added,
	 * removed or reordered there must be changed here in the same place, or every later field is
	 * read from the wrong bytes.
	 */
	protected Trip(Parcel in) {
		// readValue pairs with writeValue, so a null id survives the parcel.
		id = (Long) in.readValue(Long.class.getClassLoader());
		userId = in.readLong();
		startTime = in.readString();
		endTime = in.readString();
		departureAddress = in.readString();
		destinationAddress = in.readString();
		expense = in.readDouble();
		tollExpense = in.readDouble();
		parkingExpense = in.readDouble();
		slowTrafficTime = in.readDouble();
		distance = in.readDouble();
		maxSpeed = in.readFloat();
		purposeId = in.readLong();
		vehicleId = in.readLong();
		reported = in.readByte() != 0;
		copied = in.readByte() != 0;
		notes = in.readString();
		autoclassify = in.readByte() != 0;
		updatedAt = in.readString();
		createdAt = in.readString();
		tripType = in.readString();
		polyline = in.readString();
		// readList appends into the list it is given, so it needs a fresh empty list.
		speeds = new ArrayList<>();
		in.readList(speeds, Float.class.getClassLoader());
		warningPoints = in.createTypedArrayList(WarningPoint.CREATOR);
		breadCrumbs = in.createTypedArrayList(BreadCrumb.CREATOR);
		sameAddressAsPrior = in.readByte() != 0;
		distanceFromPrior = in.readInt();
		distanceFromLocation = in.readInt();
		timeToProcess = in.readInt();
		appVersion = in.readString();
		localId = in.readLong();
	}

	public static final Creator<Trip> CREATOR = new Creator<Trip>() {
		@Override
		public Trip createFromParcel(Parcel in) {
			return new Trip(in);
		}

		@Override
		public Trip[] newArray(int size) {
			return new Trip[size];
		}
	};

	/**
	 * Creates the return trip of this trip: it starts one hour after this trip ends, lasts
	 * as long as this trip, goes from this trip's destination address to its departure address
	 * and has the route, speeds and warnings reversed. Most other fields are copied from this trip.
	 * @return the return trip object
	 */
	public Trip createRoundTrip() {
		Trip roundTrip = new Trip();
		// The return trip's id is its own start timestamp, not a server id.
		long endTimeStamp = getEndTimeTimeStamp();
		// Adds one hour in milliseconds (3600 * 1000). For example, if this trip runs 09:30 to
		// 10:00, the return trip runs 11:00 to 11:30.
		long roundTripStartTime = endTimeStamp + Constants.ONE_HOUR_IN_MILLIS;
		roundTrip.setId(roundTripStartTime);
		roundTrip.setStartTime(TimestampUtils.convertFromTimestampWithOffset(roundTripStartTime));
		roundTrip.setEndTime(TimestampUtils
				.convertFromTimestampWithOffset(roundTripStartTime + getEndTimeTimeStamp() - getStartTimeTimeStamp()));
		// getId unboxes, so this trip must have a non-null id here.
		roundTrip.setLocalId(getId());
		roundTrip.setCopied(isCopied());
		// Both createdAt and updatedAt take this trip's start time string.
		roundTrip.setCreatedAt(getStartTime());
		roundTrip.setDepartureAddress(getDestinationAddress());
		roundTrip.setDestinationAddress(getDepartureAddress());
		roundTrip.setDistance(getDistance());
		roundTrip.setExpense(getExpense());
		roundTrip.setTollExpense(getTollExpense());
		roundTrip.setMaxSpeed(getMaxSpeed());
		roundTrip.setNotes(getNotes());
		roundTrip.setParkingExpense(getParkingExpense());
		roundTrip.setPurposeId(getPurposeId());
		roundTrip.setReported(isReported());
		roundTrip.setSlowTrafficTime(getSlowTrafficTime());
		roundTrip.setAutoclassify(isAutoclassify());
		roundTrip.setTripType(getTripType());
		roundTrip.setUpdatedAt(getStartTime());
		roundTrip.setUserId(getUserId());
		roundTrip.setVehicleId(getVehicleId());
		// Reverses lists on a copy so this trip's own speeds and warnings keep their order. The
		// warning objects themselves are still shared. breadCrumbs and the prior-distance fields
		// are left at their defaults on the return trip.
		Trip tripCopy = createCopy();
		// Point order and speed order are reversed together, so speed i still belongs to point i.
		List<LatLng> lineToCompletePoints = PolyUtil.decode(tripCopy.getPolyline());
		Collections.reverse(lineToCompletePoints);
		Collections.reverse(tripCopy.getSpeeds());
		Collections.reverse(tripCopy.getWarningPoints());
		roundTrip.setPolyline(PolyUtil.encode(lineToCompletePoints));
		roundTrip.setSpeeds(tripCopy.getSpeeds());
		roundTrip.setWarningPoints(tripCopy.getWarningPoints());
		return roundTrip;
	}

	/**
	 * Creates a simple copy of this trip
	 * @return copied trip object
	 */
	public Trip createCopy() {
		// Shallow copy: the lists are new, but their elements are the same objects.
		// manuallyCreated, syncTime and syncStartTime are not copied.
		Trip tripCopy = new Trip();
		tripCopy.setId(getId());
		tripCopy.setUserId(getUserId());
		tripCopy.setStartTime(getStartTime());
		tripCopy.setEndTime(getEndTime());
		tripCopy.setDepartureAddress(getDepartureAddress());
		tripCopy.setDestinationAddress(getDestinationAddress());
		tripCopy.setExpense(getExpense());
		tripCopy.setTollExpense(getTollExpense());
		tripCopy.setParkingExpense(getParkingExpense());
		tripCopy.setSlowTrafficTime(getSlowTrafficTime());
		tripCopy.setDistance(getDistance());
		tripCopy.setMaxSpeed(getMaxSpeed());
		tripCopy.setPurposeId(getPurposeId());
		tripCopy.setVehicleId(getVehicleId());
		tripCopy.setReported(isReported());
		tripCopy.setCopied(isCopied());
		tripCopy.setNotes(getNotes());
		tripCopy.setAutoclassify(isAutoclassify());
		tripCopy.setUpdatedAt(getUpdatedAt());
		tripCopy.setCreatedAt(getCreatedAt());
		tripCopy.setTripType(getTripType());
		tripCopy.setPolyline(getPolyline());
		tripCopy.setSpeeds(new ArrayList<>(getSpeeds()));
		tripCopy.setWarningPoints(new ArrayList<>(getWarningPoints()));
		tripCopy.setBreadCrumbs(new ArrayList<>(getBreadCrumbs()));
		tripCopy.setSameAddressAsPrior(isSameAddressAsPrior());
		tripCopy.setDistanceFromPrior(getDistanceFromPrior());
		tripCopy.setDistanceFromLocation(getDistanceFromLocation());
		tripCopy.setTimeToProcess(getTimeToProcess());
		tripCopy.setAppVersion(getAppVersion());
		tripCopy.setLocalId(getLocalId());
		return tripCopy;
	}

	/**
	 *
	 * @return {@code true} if this trip has a null id, {@code false} otherwise.
	 */
	public boolean isEmpty() {
		// Call this before getId, which throws when id is null.
		return id == null;
	}

	/**
	 * Sets the trip's polyline and speed list based on the received List of points
	 * @param tripPoints list of TripPoints
	 */
	public void setTripPoints(List<TripPoint> tripPoints) {
		// Clears the current speeds list in place. Any list previously obtained from getSpeeds, or
		// passed to setSpeeds, is emptied and refilled too. Points keep their order, so speed i
		// matches polyline point i. An empty input gives an empty polyline and no speeds.
		List<LatLng> polylinePoints = new ArrayList<>();
		speeds.clear();
		for (TripPoint point : tripPoints) {
			polylinePoints.add(new LatLng(point.getLat(), point.getLon()));
			speeds.add(point.getSpeed());
		}
		this.setPolyline(PolyUtil.encode(polylinePoints));
		this.setSpeeds(speeds);
	}

	/**
	 * Returns the trip's id.
	 * @return trip id
	 */
	public long getId() {
		// Unboxes the Long and throws NullPointerException when id is null.
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public boolean isCopied() {
		return copied;
	}

	public void setCopied(boolean copied) {
		this.copied = copied;
	}

	/**
	 * Returns the date as String, at which this trip was created.
	 * @return creation date of this trip as String
	 */
	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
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
	 * Returns the trip's distance.
	 * @return trip distance
	 */
	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	/**
	 * Returns the trip's end time as a String.
	 * @return trip end time as String
	 */
	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public double getExpense() {
		return expense;
	}

	public void setExpense(double expense) {
		this.expense = expense;
	}

	public double getTollExpense() {
		return tollExpense;
	}

	public void setTollExpense(double tollExpense) {
		this.tollExpense = tollExpense;
	}

	/**
	 * Returns the maximum speed the user traveled with in the trip.
	 * @return maximum trip speed
	 */
	public float getMaxSpeed() {
		return maxSpeed;
	}

	public void setMaxSpeed(float maxSpeed) {
		this.maxSpeed = maxSpeed;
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

	public String getPolyline() {
		return polyline;
	}

	public void setPolyline(String polyline) {
		this.polyline = polyline;
	}

	/**
	 * Returns the Purpose's unique id, which is associated to this trip.
	 * @return this trip's purpose id
	 */
	public long getPurposeId() {
		return purposeId;
	}

	public void setPurposeId(long purposeId) {
		this.purposeId = purposeId;
	}

	public boolean isReported() {
		return reported;
	}

	public void setReported(boolean reported) {
		this.reported = reported;
	}

	/**
	 * Returns the time the user spent in slow traffic in the trip.
	 * @return time the user spent in slow traffic
	 */
	public double getSlowTrafficTime() {
		return slowTrafficTime;
	}

	public void setSlowTrafficTime(double slowTrafficTime) {
		this.slowTrafficTime = slowTrafficTime;
	}

	/**
	 * Returns the List of speeds recorded along the trip's route.
	 * @return speed List
	 */
	public List<Float> getSpeeds() {
		return speeds;
	}

	/**
	 * Keeps the given list itself, not a copy, so later changes to either side are shared.
	 */
	public void setSpeeds(List<Float> speeds) {
		this.speeds = speeds;
	}

	/**
	 * Returns the trip's start time as a String.
	 * @return trip start time as String
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * Returns the trip's start time as a long timestamp.
	 * @return trip start time as a long timestamp.
	 */
	public long getStartTimeTimeStamp() {
		// createRoundTrip treats this value as milliseconds.
		return TimestampUtils.convertToTimestampWithOffset(getStartTime());
	}

	public long getEndTimeTimeStamp() {
		return TimestampUtils.convertToTimestampWithOffset(getEndTime());
	}

	public long getTripDuration() {
		return getEndTimeTimeStamp() - getStartTimeTimeStamp();
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public boolean isAutoclassify() {
		return autoclassify;
	}

	public void setAutoclassify(boolean autoclassify) {
		this.autoclassify = autoclassify;
	}

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	/**
	 * Returns the unique id of the user associated to this trip.
	 * @return this trip's user id.
	 */
	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}

	public List<WarningPoint> getWarningPoints() {
		return warningPoints;
	}

	public void setWarningPoints(List<WarningPoint> warningPoints) {
		this.warningPoints = warningPoints;
	}

	public boolean isManuallyCreated() {
		return manuallyCreated;
	}

	public void setManuallyCreated(boolean manuallyCreated) {
		this.manuallyCreated = manuallyCreated;
	}

	public boolean isSameAddressAsPrior() {
		return sameAddressAsPrior;
	}

	public void setSameAddressAsPrior(boolean sameAddressAsPrior) {
		this.sameAddressAsPrior = sameAddressAsPrior;
	}

	public int getDistanceFromPrior() {
		return distanceFromPrior;
	}

	public void setDistanceFromPrior(int distanceFromPrior) {
		this.distanceFromPrior = distanceFromPrior;
	}

	public int getDistanceFromLocation() {
		return distanceFromLocation;
	}

	public void setDistanceFromLocation(int distanceFromLocation) {
		this.distanceFromLocation = distanceFromLocation;
	}

	public int getTimeToProcess() {
		return timeToProcess;
	}

	public void setTimeToProcess(int timeToProcess) {
		this.timeToProcess = timeToProcess;
	}

	public int getSyncTime() {
		return syncTime;
	}

	public void setSyncTime(int syncTime) {
		this.syncTime = syncTime;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public long getLocalId() {
		return localId;
	}

	public void setLocalId(long localId) {
		this.localId = localId;
	}

	public long getSyncStartTime() {
		return syncStartTime;
	}

	public void setSyncStartTime(long syncStartTime) {
		this.syncStartTime = syncStartTime;
	}

	public LatLng getStartPointLatLng() {
		// Throws when the polyline decodes to no points.
		return PolyUtil.decode(getPolyline()).get(0);
	}

	public LatLng getEndPointLatLng() {
		// Same as above: needs at least one decoded point.
		List<LatLng> decodedPolyline = PolyUtil.decode(getPolyline());
		return decodedPolyline.get(decodedPolyline.size() - 1);
	}

	public Location getStartPointLocation() {
		// The provider name is only a label; the location is built from the polyline, not from a
		// sensor.
		Location startPointLocation = new Location("Generated location");
		LatLng startPoint = getStartPointLatLng();
		startPointLocation.setLongitude(startPoint.longitude);
		startPointLocation.setLatitude(startPoint.latitude);
		return startPointLocation;
	}

	public Location getEndPointLocation() {
		Location endPointLocation = new Location("Generated location");
		LatLng endPoint = getEndPointLatLng();
		endPointLocation.setLongitude(endPoint.longitude);
		endPointLocation.setLatitude(endPoint.latitude);
		return endPointLocation;
	}

	public Double getStartPointLatitude() {
		return getStartPointLatLng().latitude;
	}

	public Double getStartPointLongitude() {
		return getStartPointLatLng().longitude;
	}

	public Double getEndPointLatitude() {
		return getEndPointLatLng().latitude;
	}

	public Double getEndPointLongitude() {
		return getEndPointLatLng().longitude;
	}

	/**
	 * Returns the average of the trip's recorded speeds.
	 * @return average speed
	 */
	public float getAverageSpeed() {
		// Plain mean of the recorded speeds, e.g. speeds 10, 20, 30 give 20. With no speeds this
		// is 0f / 0, which yields NaN rather than throwing.
		float speedSum = 0f;
		for (float speed : getSpeeds()) {
			speedSum += speed;
		}
		return speedSum / getSpeeds().size();
	}

	/**
	 * Returns the timestamp at which the trip was created.
	 * @return timestamp at which the trip was created
	 */
	public Long getCreatedAtTimestamp() {
		// createdAt must match this UTC pattern, e.g. "2020-01-02T03:04:05Z".
		Calendar cal = DateUtils.getCalendar(getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
		return cal.getTimeInMillis();
	}

	public String getTollExpenseString() {
		// An expense of exactly 0.0 becomes an empty string; otherwise the plain double text is
		// returned, e.g. 2.5 gives "2.5".
		if (getTollExpense() == 0.0) {
			return "";
		}
		return String.valueOf(getTollExpense());
	}

	public String getParkingExpenseString() {
		if (getParkingExpense() == 0.0) {
			return "";
		}
		return String.valueOf(getParkingExpense());
	}

	/**
	 * Compares two trips based on their start time, so that later trips come first.
	 * @param trip trip to compare
	 * @return a positive integer if the current trip's start date takes place before the
	 * received trip's start date, 0 if they take place at the same time and a negative integer
	 * if the received trip is an earlier trip.
	 */
	@Override
	public int compareTo(Trip trip) {
		// The argument order is swapped so that later trips sort first. For example, if this trip
		// starts at 10:00 and the other at 09:00, the result is negative and this trip comes
		// first.
		return Long.compare(
				TimestampUtils.getDateTimeFromUTCWithOffset(trip.getStartTime()).getMillis(),
				TimestampUtils.getDateTimeFromUTCWithOffset(this.startTime).getMillis());
	}

	@Override
	public boolean equals(Object other) {
		// Trips are equal when their ids match, whatever their other fields. Both ids must be
		// non-null, because getId unboxes.
		return (other != null && other instanceof Trip && ((Trip) other).getId() == this.getId());
	}

	@Override
	public int hashCode() {
		// Consistent with equals, which compares ids only.
		return id != null ? id.hashCode() : 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order and types must mirror the Parcel constructor exactly. writeValue is used
		// here so that a null id can be written.
		dest.writeValue(id);
		dest.writeLong(userId);
		dest.writeString(startTime);
		dest.writeString(endTime);
		dest.writeString(departureAddress);
		dest.writeString(destinationAddress);
		dest.writeDouble(expense);
		dest.writeDouble(tollExpense);
		dest.writeDouble(parkingExpense);
		dest.writeDouble(slowTrafficTime);
		dest.writeDouble(distance);
		dest.writeFloat(maxSpeed);
		dest.writeLong(purposeId);
		dest.writeLong(vehicleId);
		dest.writeByte((byte) (reported ? 1 : 0));
		dest.writeByte((byte) (copied ? 1 : 0));
		dest.writeString(notes);
		dest.writeByte((byte) (autoclassify ? 1 : 0));
		dest.writeString(updatedAt);
		dest.writeString(createdAt);
		dest.writeString(tripType);
		dest.writeString(polyline);
		// Pairs with readList in the constructor.
		dest.writeList(speeds);
		// Pairs with createTypedArrayList, which uses the element CREATOR.
		dest.writeTypedList(warningPoints);
		dest.writeTypedList(breadCrumbs);
		dest.writeByte((byte) (sameAddressAsPrior ? 1 : 0));
		dest.writeInt(distanceFromPrior);
		dest.writeInt(distanceFromLocation);
		dest.writeInt(timeToProcess);
		dest.writeString(appVersion);
		dest.writeLong(localId);
	}

	/**
	 * Returns a short String of this trip, containing its id and its main attributes.
	 * @return shorter String containing the trip's id, user, type, times, addresses,
	 * purpose id and vehicle id.
	 */
	public String toShortString() {
		// Only identity, time, address, purpose and vehicle fields, for compact output.
		return "Trip{" +
				"id=" + id +
				", userId=" + userId +
				", tripType='" + tripType + '\'' +
				", autoclassify=" + autoclassify +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", departureAddress='" + departureAddress + '\'' +
				", destinationAddress='" + destinationAddress + '\'' +
				", purposeId=" + purposeId +
				", vehicleId=" + vehicleId +
				'}';
	}

	@Override
	public String toString() {
		// Includes the polyline and all lists, so the output can be very long for a recorded trip.
		return "Trip{" +
				"id=" + id +
				", localId=" + localId +
				", userId=" + userId +
				", tripType='" + tripType + '\'' +
				", startTime='" + startTime + '\'' +
				", endTime='" + endTime + '\'' +
				", departureAddress='" + departureAddress + '\'' +
				", destinationAddress='" + destinationAddress + '\'' +
				", expense=" + expense +
				", tollExpense=" + tollExpense +
				", parkingExpense=" + parkingExpense +
				", slowTrafficTime=" + slowTrafficTime +
				", distance=" + distance +
				", maxSpeed=" + maxSpeed +
				", purposeId=" + purposeId +
				", vehicleId=" + vehicleId +
				", reported=" + reported +
				", copied=" + copied +
				", notes='" + notes + '\'' +
				", autoclassify=" + autoclassify +
				", manuallyCreated=" + manuallyCreated +
				", updatedAt='" + updatedAt + '\'' +
				", createdAt='" + createdAt + '\'' +
				", polyline='" + polyline + '\'' +
				", speeds=" + speeds +
				", warningPoints=" + warningPoints +
				", breadCrumbs=" + breadCrumbs +
				", sameAddressAsPrior=" + sameAddressAsPrior +
				", distanceFromPrior=" + distanceFromPrior +
				", distanceFromLocation=" + distanceFromLocation +
				", timeToProcess=" + timeToProcess +
				", syncTime=" + syncTime +
				", appVersion='" + appVersion + '\'' +
				'}';
	}

	public List<BreadCrumb> getBreadCrumbs() {
		return breadCrumbs;
	}

	public void setBreadCrumbs(List<BreadCrumb> breadCrumbs) {
		this.breadCrumbs = breadCrumbs;
	}
}
