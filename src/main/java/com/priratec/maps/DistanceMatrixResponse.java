/*
 * Holds a distance-matrix JSON reply as Gson maps it. It carries the origin and destination
 * address lists, rows of Element results, and a status string.
 */
package com.priratec.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class DistanceMatrixResponse {

    @Expose
    @SerializedName("destination_addresses")
    private List<String> destinationAddresses;

    @Expose
    @SerializedName("origin_addresses")
    private List<String> originAddresses;

    /**
     * Each Row holds its own element list. Instance initializers start all three lists empty, so a
     * reply lacking a key leaves an empty list, while an explicit JSON null replaces the list with
     * null.
     */
    @Expose
    @SerializedName("rows")
    private List<Row> rows;

    /**
     * Stays null when the reply has no status key.
     */
    @Expose
    @SerializedName("status")
    private String status;


    { destinationAddresses = new ArrayList<String>(); }

    { originAddresses = new ArrayList<String>(); }

    { rows = new ArrayList<Row>(); }

    public final List<String> getDestinationAddresses() { return destinationAddresses; }

    public final List<String> getOriginAddresses() { return originAddresses; }

    public final List<Row> getRows() { return rows; }

    public final String getStatus() { return status; }
}
