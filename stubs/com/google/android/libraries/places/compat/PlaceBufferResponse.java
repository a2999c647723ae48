// Stand-in for Places compat's PlaceBufferResponse (places-compat): the places of one
// getPlaceById call, in the order of the ids asked for.
package com.google.android.libraries.places.compat;

import java.util.ArrayList;
import java.util.List;

public final class PlaceBufferResponse {

    private final List<Place> places;

    PlaceBufferResponse(List<Place> places) {
        this.places = new ArrayList<>(places);
    }

    public Place get(int position) {
        return places.get(position);
    }

    public void release() {
        places.clear();
    }
}
