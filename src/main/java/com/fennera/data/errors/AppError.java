/*
 * Wraps an integer app error code and translates it to and from three other forms: HTTP-style
 * status codes, server error message strings and user-facing text. Status codes come in through
 * newInstanceFromApiError and getApiError(int), and getApiErrorCode maps three codes back the
 * other way. Message strings come in through newInstance(String) and getApiError(String), and
 * unmatched text falls back to UNKNOWN_SERVER_ERROR. getErrorMessage supplies the display text for
 * a code, and BaseThrowable uses it as its default message.
 */
package com.fennera.data.errors;

public class AppError {

    //Success
    public static final int NONE = 0;

    //Other Unknown error
    public static final int UNKNOWN = 1000;
    //No Internet connection
    public static final int NO_INTERNET_CONNECTION = 1001;

    //Authentication Errors
    //Auth Token is invalid
    public static final int INVALID_TOKEN = 1100;
    //Application version not supported
    public static final int APP_VERSION_NOT_SUPPORTED = 1101;


    //     Server Errors
    public static final int UNKNOWN_SERVER_ERROR = 2000;

    //Login and Register Errors
    //Invalid Email or Password for login and register or for update
    public static final int INVALID_EMAIL_OR_PW = 3000;
    //Legacy user detected.
    public static final int LEGACY_USER = 3001;
    //Import user error
    public static final int IMPORT_ERROR = 3002;
    //Import user invalid credentials
    public static final int IMPORT_INVALID_CREDENTIALS = 3003;


    /**
     * Set once in the constructor and never changed, so an AppError is immutable.
     */
    private final int mErrorCode;

    /**
     * Private, so instances come only from the static factories below.
     */
    private AppError(@AppErrorCode int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public static AppError newInstance(@AppErrorCode int errorCode) {
        return new AppError(errorCode);
    }

    public static AppError newInstanceFromApiError(int apiErrorCode) {
        return getApiError(apiErrorCode);
    }

    /**
     * Behaves exactly like getApiError(String): known server messages map to their codes, and
     * anything else maps to UNKNOWN_SERVER_ERROR.
     */
    public static AppError newInstance(String errorMessage) {
        return getApiError(errorMessage, UNKNOWN_SERVER_ERROR);
    }


    public String getErrorMessage() {
        return getErrorMessage(mErrorCode);
    }

    public static AppError getApiError(String errorMessage) {
        return getApiError(errorMessage, UNKNOWN_SERVER_ERROR);
    }

    /**
     * Matching is on the exact, case-sensitive text. For example, "HTTP 401 Unauthorized" gives
     * INVALID_TOKEN, while "Not found" gives defValue. A null errorMessage makes the string switch
     * throw NullPointerException.
     */
    public static AppError getApiError(String errorMessage, @AppErrorCode int defValue) {
        final AppError error;
        switch (errorMessage) {
            case "Invalid email or password.":
                error = new AppError(INVALID_EMAIL_OR_PW);
                break;
            case "Legacy user detected.":
                error = new AppError(LEGACY_USER);
                break;
            case "401 Unauthorized":
            case "HTTP 401 Unauthorized":
            case "Invalid auth token":
                error = new AppError(INVALID_TOKEN);
                break;
            default:
                error = new AppError(defValue);

        }
        return error;
    }

    /**
     * 200 maps to NONE, 403 to INVALID_TOKEN and 441 to APP_VERSION_NOT_SUPPORTED. Every other
     * status, including 401 and 500, becomes UNKNOWN.
     */
    public static AppError getApiError(int errorCode) {
        final AppError error;
        switch (errorCode) {
            case 200:
                error = new AppError(NONE);
                break;
            case 403:
                error = new AppError(INVALID_TOKEN);
                break;
            case 441:
                error = new AppError(APP_VERSION_NOT_SUPPORTED);
                break;
            default:
                error = new AppError(UNKNOWN);
        }
        return error;
    }

    /**
     * This is the inverse of getApiError(int) for its three mapped codes; every other code yields
     * 0. So getApiError(500) gives UNKNOWN, which maps back to 0 rather than 500.
     */
    public int getApiErrorCode() {
        final int apiErrorCode;
        switch (mErrorCode) {
            case NONE:
                apiErrorCode = 200;
                break;
            case INVALID_TOKEN:
                apiErrorCode = 403;
                break;
            case APP_VERSION_NOT_SUPPORTED:
                apiErrorCode = 441;
                break;
            default:
                apiErrorCode = 0;
        }
        return apiErrorCode;
    }

    @Override
    public String toString() {
        return "AppError{" +
                "mErrorCode=" + mErrorCode +
                '}';
    }

    /**
     * Codes without a case here, such as NONE, UNKNOWN and APP_VERSION_NOT_SUPPORTED, get the
     * generic "Error". INVALID_EMAIL_OR_PW gets an empty string.
     */
    public static String getErrorMessage(int errorCode) {
        final String errorMessage;
        switch (errorCode) {
            case UNKNOWN_SERVER_ERROR:
                errorMessage = "Unknown Server Error";
                break;
            case NO_INTERNET_CONNECTION:
                errorMessage = "Please check your network connection";
                break;
            case INVALID_TOKEN:
                errorMessage = "Invalid email or password";
                break;
            case INVALID_EMAIL_OR_PW:
                errorMessage = "";
                break;
            case LEGACY_USER:
                errorMessage = "Legacy user detected";
                break;
            case IMPORT_ERROR:
                errorMessage = "Import user error";
                break;
            // DELETE_RULE is declared below the method but is a compile-time constant, so it can
            // still be used as a case label.
            case DELETE_RULE:
                errorMessage = "Fail to delete Rule";
                break;
            case IMPORT_INVALID_CREDENTIALS:
                errorMessage = "Invalid user credentials";
                break;

            default:
                errorMessage = "Error";
        }

        return errorMessage;
    }

    //rule
    public static final int DELETE_RULE = 4000;
}
