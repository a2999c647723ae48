// Stand-in for Places compat's AutocompletePrediction (places-compat): one suggested place, its
// place id and its full text.
package com.google.android.libraries.places.compat;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final String placeId;
    private final String fullText;

    AutocompletePrediction(String placeId, String fullText) {
        this.placeId = placeId;
        this.fullText = fullText;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The style would mark the part that matched the query; the text comes back unmarked.
     */
    public CharSequence getFullText(CharacterStyle matchStyle) {
        return fullText;
    }
}
