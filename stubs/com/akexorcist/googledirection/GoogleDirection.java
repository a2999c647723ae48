// Stand-in for the akexorcist Google Direction library (com.akexorcist:googledirectionlibrary):
// entry point of a directions request, answered without the network (see DirectionRequest).
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.request.DirectionRequest;

public final class GoogleDirection {

    private GoogleDirection() {
    }

    /**
     * No Directions web service is called, so the key is not needed.
     */
    public static DirectionRequest withServerKey(String apiKey) {
        return new DirectionRequest();
    }
}
