/*
 * Single-method callback a listener implements to be told a touch was detected.
 */
package com.fennera.utilities.interfaces;

public interface OnTouchCallBack {
    void onTouchDetected();
}
