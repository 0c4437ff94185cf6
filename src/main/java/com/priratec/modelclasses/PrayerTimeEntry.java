/*
 * One named entry of a prayer-times reply, pairing its Name string with a PrayerTimesTable; Gson
 * fills the public fields directly.
 */
package com.priratec.modelclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public final class  PrayerTimeEntry {

    @Expose
    @SerializedName("Name")
    public String name;

    @Expose
    @SerializedName("PrayerTime")
    public PrayerTimesTable prayerTime;
}
