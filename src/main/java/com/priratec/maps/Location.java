/*
 * Latitude and longitude read from a JSON location object.
 */
package com.priratec.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public final class Location {

    /**
     * Boxed Double rather than double, so a missing coordinate stays null instead of reading as
     * 0.0.
     */
    @Expose
    @SerializedName("lat")
    private Double lat;

    @Expose
    @SerializedName("lng")
    private Double lng;


    public final Double getLat() {
        return lat;
    }

    public final Double getLng() {
        return lng;
    }
}
