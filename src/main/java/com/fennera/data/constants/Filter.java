/*
 * Holds seven string codes for date-range filters; the values, not the field names, are the codes,
 * so FILTER_PREVIOUS_WEEK carries "last_week".
 */
package com.fennera.data.constants;

public final class Filter {
    public static final String FILTER_THIS_WEEK = "this_week";
    public static final String FILTER_PREVIOUS_WEEK = "last_week";
    public static final String FILTER_THIS_MONTH = "this_month";
    public static final String FILTER_PREVIOUS_MONTH = "last_month";
    public static final String FILTER_LAST_THREE_MONTH = "last_3_month";
    public static final String FILTER_THIS_YEAR = "this_year";
    public static final String FILTER_LAST_YEAR = "last_year";
}
