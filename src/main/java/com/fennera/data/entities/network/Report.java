package com.fennera.data.entities.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A report of the trips between two UTC times, mailed by the server to the user and to the cc
 * addresses. Without vehicle ids, the report covers every vehicle.
 */
public class Report {

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("detailed")
    private boolean detailed;

    @SerializedName("cc")
    private List<String> cc;

    @SerializedName("vehicle_ids")
    private List<String> vehicleIds;

    public Report(String startDate, String endDate, boolean detailed, List<String> cc) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.detailed = detailed;
        this.cc = cc;
    }

    public Report(String startDate, String endDate, boolean detailed, List<String> cc, List<String> vehicleIds) {
        this(startDate, endDate, detailed, cc);
        this.vehicleIds = vehicleIds;
    }
}
