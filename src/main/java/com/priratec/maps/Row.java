/*
 * One row of a distance-matrix reply holding its Element list. The list starts empty, so a missing
 * elements key yields an empty list.
 */
package com.priratec.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public final class Row {

    @Expose
    @SerializedName("elements")
    private List<Element> elements;


    { elements = new ArrayList<Element>(); }

    public final List<Element> getElements() {
        return elements;
    }
}
