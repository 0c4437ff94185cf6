/*
 * Carries one day's prayer times in two forms. Gson reads raw strings from the Fajr, Sunrise,
 * Zuhr, Asr, Maghrib, Sunset and Isha keys, while the caller supplies Time objects through the
 * setters, such as a Time made by Time.parse from the matching string. Each setter stores the
 * given Time and then writes the prayer's label into it, so the object later carries its prayer
 * name. The passed Time itself is modified, not copied.
 */
package com.priratec.modelclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("all")
public final class PrayerTimesTable {

    @Expose
    @SerializedName("Fajr")
    private String fajrName;

    @Expose
    @SerializedName("Sunrise")
    private String sunriseName;

    @Expose
    @SerializedName("Asr")
    private String asrName;

    @Expose
    @SerializedName("Zuhr")
    private String zuhrName;

    @Expose
    @SerializedName("Maghrib")
    private String maghribName;

    @Expose
    @SerializedName("Sunset")
    private String sunsetName;

    @Expose
    @SerializedName("Isha")
    private String ishaName;

    /**
     * These fields have no SerializedName, so Gson matches them only by field name, and the
     * capitalised keys above never reach them.
     */
    private Time fajr;
    private Time sunrise;
    private Time asr;
    private Time zuhr;
    private Time maghrib;
    private Time sunset;
    private Time isha;

    public final Time getFajr() {
        return fajr;
    }
    /**
     * time must be non-null, because the label is written into it right after assignment; every
     * other setter follows the same rule.
     */
    public final void setFajr(Time time) {
        fajr = time;
        fajr.setValue("Fajr");
    }

    public final Time getSunrise() { return sunrise; }
    public final void setSunrise(Time time) {
        sunrise = time;
        sunrise.setValue("Sunrise");
    }

    public final Time getAsr() { return asr; }
    public final void setAsr(Time time) {
        asr = time;
        asr.setValue("Asr");
    }

    public final Time getZuhr() { return zuhr; }
    public final void setZuhr(Time time) {
        zuhr = time;
        zuhr.setValue("Zuhr");
    }

    public final Time getMaghrib() { return maghrib; }
    public final void setMaghrib(Time time) {
        maghrib = time;
        maghrib.setValue("Maghrib");
    }

    public final void setSunset(Time time) {
        sunset = time;
        sunset.setValue("Sunset");
    }

    public final Time getIsha() { return isha; }
    public final void setIsha(Time time) {
        isha = time;
        isha.setValue("Isha");
    }

    public final String getFajrName() { return fajrName; }
    public final String getSunriseName() { return sunriseName; }
    public final String getAsrName() { return asrName; }
    public final String getZuhrName() { return zuhrName; }
    public final String getMaghribName() { return maghribName; }
    public final String getSunsetName() { return sunsetName; }
    public final String getIshaName() { return ishaName; }


}
