/*
 * Gson target for a distance object that keeps only its human-readable text; other keys are
 * ignored.
 */
package com.priratec.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public final class DistanceValue {

    @Expose
    @SerializedName("text")
    private String text;


    public final String getText() {
        return text;
    }
}
