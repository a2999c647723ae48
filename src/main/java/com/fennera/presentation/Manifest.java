/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package com.fennera.presentation;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.fennera.fennera.C2D_MESSAGE";

  }
}
