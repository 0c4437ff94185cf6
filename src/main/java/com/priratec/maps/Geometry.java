/*
 * Wraps the location object nested under a place's geometry key; getLocation returns null when
 * that key is absent.
 */
package com.priratec.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public final class Geometry {

    @Expose
    @SerializedName("location")
    private Location location;


    public final Location getLocation() {
        return location;
    }
}
