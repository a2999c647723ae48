/*
 * Declares ReviewUtils, a public class with no fields or methods.
 */
package com.fennera.presentation.utils;

public class ReviewUtils {
}
