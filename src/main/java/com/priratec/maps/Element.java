/*
 * Pairs a distance and a duration parsed from one JSON element; either getter returns null when
 * its key is absent. A Place can hold one of these through setElement.
 */
package com.priratec.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public final class Element {

    @Expose
    @SerializedName("distance")
    private DistanceValue distance;

    @Expose
    @SerializedName("duration")
    private DurationValue duration;


    public final DistanceValue getDistance() {
        return distance;
    }

    public final DurationValue getDuration() {
        return duration;
    }
}
