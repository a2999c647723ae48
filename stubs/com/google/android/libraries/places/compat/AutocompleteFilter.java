// Stand-in for Places compat's AutocompleteFilter (com.google.android.libraries.places:places-compat).
// The app passes none, and the stand-in GeoDataClient does not filter.
package com.google.android.libraries.places.compat;

public final class AutocompleteFilter {

    private AutocompleteFilter() {
    }
}
