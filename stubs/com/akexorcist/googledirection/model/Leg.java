// Stand-in for the akexorcist Google Direction library's Leg model: the distance of one leg.
package com.akexorcist.googledirection.model;

public class Leg {

    private final Info distance;

    public Leg(Info distance) {
        this.distance = distance;
    }

    public Info getDistance() {
        return distance;
    }
}
