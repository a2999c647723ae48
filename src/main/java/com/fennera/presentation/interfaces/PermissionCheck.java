package com.fennera.presentation.interfaces;

/**
 * Registers the listener that receives the outcome of a permission check.
 */
public interface PermissionCheck {
    void setPermissionListener(MPermissionCheck listener);
}
