/*
 * Carries the outcome of an autocomplete update: a result code, a message, a city name and an
 * optional id.
 */
package com.fennera.presentation.events;

public class UpdateAutocompleteEvent {

    private String mId;

    private int mResultCode;

    private String mMessage;

    private String mCityName;

    /**
     * Leaves the id null; the four-argument constructor chains here and then sets it.
     */
    public UpdateAutocompleteEvent(int resultCode, String message, String cityName) {
        mResultCode = resultCode;
        mMessage = message;
        mCityName = cityName;
    }

    public UpdateAutocompleteEvent(String id, int resultCode, String message, String cityName) {
        this(resultCode, message, cityName);
        mId = id;
    }

    public int getResultCode() {
        return mResultCode;
    }

    /**
     * Private, as is setMessage, so result code and message are fixed after construction while
     * city name and id stay settable.
     */
    private void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    public String getMessage() {
        return mMessage;
    }

    private void setMessage(String message) {
        mMessage = message;
    }

    public String getCityName() {
        return mCityName;
    }

    public void setCityName(String cityName) {
        mCityName = cityName;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * The id is left out of this text, so two events that differ only by id print the same.
     */
    @Override
    public String toString() {
        return "UpdateAutocompleteEvent{" +
                "mResultCode=" + mResultCode +
                ", mMessage='" + mMessage + '\'' +
                ", mCityName='" + mCityName + '\'' +
                '}';
    }
}
