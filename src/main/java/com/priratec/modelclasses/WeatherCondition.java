/*
 * Holds the icon code of one weather condition.
 */
package com.priratec.modelclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public final class WeatherCondition {

    @Expose
    @SerializedName("icon")
    private String icon;


   /**
    * Builds an image address by appending the code and .png to a fixed base path; a null icon is
    * inserted as the text null.
    */
   public final String getIconUrl() {
       return "http://openweathermap.org/img/w/" + icon + ".png";
   }

}
