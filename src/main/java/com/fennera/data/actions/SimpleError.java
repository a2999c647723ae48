/*
 * Error callback that takes any Throwable, unlike Error, whose onError takes only BaseThrowable.
 */
package com.fennera.data.actions;

public interface SimpleError {
    void onError(Throwable throwable);
}
