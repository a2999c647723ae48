package com.fennera.presentation.interfaces;

/**
 * Callbacks for whether a requested permission was accepted or not.
 */
public interface MPermissionCheck {
    void onPermissionAccepted();

    void onPermissionNotAccepted();
}
