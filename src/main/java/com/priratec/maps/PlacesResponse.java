/*
 * Gson target for a place-search reply that exposes its list of Place results. Both lists start
 * empty through instance initializers, so a missing key gives an empty list rather than null.
 */
package com.priratec.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class PlacesResponse {


    @Expose
    @SerializedName("html_attributions")
    private List<String> htmlAttributions;

    @Expose
    @SerializedName("results")
    private List<Place> results;



    public final List<Place> getResults() {
        return results;
    }

    { htmlAttributions = new ArrayList<String>(); }

    { results = new ArrayList<Place>(); }
}
