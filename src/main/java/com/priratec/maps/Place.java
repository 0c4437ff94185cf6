/*
 * Represents one place result. Gson fills the annotated fields from JSON, while label, sortOrder
 * and element are plain fields the caller sets afterwards, for instance attaching a distance
 * Element to the place. fromJson and toString each build a default Gson, which reads and writes
 * every non-transient field. As a result the caller-set fields also appear in toString output and
 * can be read back by fromJson.
 */
package com.priratec.maps;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Place {

    /**
     * Has no SerializedName, so a default Gson matches it only by the field name label.
     */
    private String label;
    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    private int sortOrder;
    public final int getSortOrder() {
        return sortOrder;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }


    private Element element;

    public final Element getElement() {
        return element;
    }

    public final void setElement(Element element) {
        this.element = element;
    }


    @Expose
    @SerializedName("geometry")
    private Geometry geometry;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Instance initializers start photos and types empty, so an absent key yields an empty list
     * rather than null.
     */
    @Expose
    @SerializedName("photos")
    private List<Object> photos;

    @Expose
    @SerializedName("place_id")
    private String placeId;

    @Expose
    @SerializedName("types")
    private List<String> types;



    @Expose
    @SerializedName("vicinity")
    private String vicinity;

    { photos = new ArrayList<Object>(); }

    { types = new ArrayList<String>(); }


    public final Geometry getGeometry() {
        return geometry;
    }

    public final String getName() {
        return name;
    }

    public final String getPlaceId() {
        return placeId;
    }

    public final String getVicinity() {
        return vicinity;
    }

    public static Place fromJson(String json)
    {
        return new Gson().fromJson(json, Place.class);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
