/*
 * Trip type labels: the first four match Constants.TYPE_* exactly, while TYPE_CUSTOM is lowercase
 * "custom", equal to Constants.PURPOSE_TYPE_CUSTOM.
 */
package com.fennera.data.constants;

/**
 * Contains trip constants values
 */
public class TripConstants {
    public static final String TYPE_BUSINESS = "Business";
    public static final String TYPE_PERSONAL = "Personal";
    public static final String TYPE_UNCLASSIFIED = "Unclassified";
    public static final String TYPE_AUTOCLASSIFY = "AutoClassify";
    public static final String TYPE_CUSTOM = "custom";
}
