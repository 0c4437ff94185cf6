/*
 * Holds the main block of a weather reply and formats its temperature.
 */
package com.priratec.modelclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public final class MainWeather {

    @Expose
    @SerializedName("temp")
    private Double temperature;


    /**
     * Appends a degree sign to the raw number, so 21.5 becomes 21.5°; a missing temp gives null°.
     */
    public final String getFormattedTemperature() {
        return (this.temperature) + "\u00B0";
    }


}
