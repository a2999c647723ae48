/*
 * Class with no members, so it offers nothing to call.
 */
package com.fennera.utilities.old;

public class DialogUtils {
}
