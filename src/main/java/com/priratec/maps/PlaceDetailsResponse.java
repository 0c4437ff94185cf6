/*
 * Gson target for a place-details reply: the PlaceDetails result plus its attribution entries.
 */
package com.priratec.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("all")
public final class PlaceDetailsResponse {


    /**
     * Not initialized, unlike the lists in PlacesResponse, so it stays null when the key is
     * missing.
     */
    @Expose
    @SerializedName("html_attributions")
    private List<Object> htmlAttributions;

    @Expose
    @SerializedName("result")
    private PlaceDetails result;



    public final List<Object> getHtmlAttributions() {
        return htmlAttributions;
    }

    public final PlaceDetails getResult() {
        return result;
    }
}
