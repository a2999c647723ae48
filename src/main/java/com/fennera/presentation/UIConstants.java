/*
 * Fixed zero-based indexes for four tabs, from first (0) to fourth (3).
 */
package com.fennera.presentation;

public class UIConstants {

    public static final int FIRST_TAB = 0;
    public static final int SECOND_TAB = 1;
    public static final int THIRD_TAB = 2;
    public static final int FOURTH_TAB = 3;

}
