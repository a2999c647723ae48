/*
 * Error response body holding a list of message strings. toString prints them as an array and
 * prints "null" when the list is missing.
 */
package com.fennera.data.entities.network;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

public class ApiErrorResponse {

    private List<String> errors;

    public List<String> getErrors() {
        return errors;
    }

    @NonNull
    @Override
    public String toString() {
        return "ApiErrorResponse{" +
                "errors=" + (errors != null? Arrays.toString(errors.toArray()) : "null") +
                '}';
    }
}
