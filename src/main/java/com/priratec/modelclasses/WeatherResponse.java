/*
 * Gson target for a weather reply: an array of conditions and a main block holding the
 * temperature. getFirstWeather hands back only the first condition.
 */
package com.priratec.modelclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public final class WeatherResponse {

    @Expose
    @SerializedName("weather")
     WeatherCondition[] weather;


    @Expose
    @SerializedName("main")
    MainWeather main;



    public final MainWeather getMain() {
        return main;
    }

    /**
     * Any exception from indexing is caught, so callers get null instead of an exception.
     */
    public final WeatherCondition getFirstWeather()
    {
        WeatherCondition condition = null;
        try {
            condition = weather[0];
        }
        catch(Exception ex) {
            // missing or empty weather array: no condition
        }
        return  condition;
    }

}
