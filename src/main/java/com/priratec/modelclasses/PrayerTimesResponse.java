/*
 * Models a prayer-times reply and turns raw JSON into it. parse builds a Gson with the date format
 * MMMM dd, yyyy HH:mm:ss and maps the Success, Msg and Prayer_Times keys into the annotated
 * fields. date and timezone have no SerializedName, so Gson matches them only by field name, and
 * callers can also set them through their setters. toString serializes the whole object back with
 * a default Gson.
 */
package com.priratec.modelclasses;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

@SuppressWarnings("all")
public class PrayerTimesResponse {

    private Date date;

    public final Date getDate() {
        return date;
    }

    public final void setDate(Date date) {
        this.date = date;
    }


    private String timezone;
    public final String getTimezone() {
        return timezone;
    }

    public final void setTimezone(String timezone) {
        this.timezone = timezone;
    }



    @Expose
    @SerializedName("Success")
    private boolean success;


    @Expose
    @SerializedName("Msg")
    private String message;



    @Expose
    @SerializedName("Prayer_Times")
    private PrayerTimeEntry[] prayerTimes;




    /**
     * Returns null for null input or when Gson throws JsonSyntaxException. In the second case the
     * input is logged in 1000-character slices, so 2500 characters give slices 0-1000, 1000-2000
     * and 2000-2500.
     */
    public static PrayerTimesResponse parse(final String input) {
        PrayerTimesResponse response = null;
        try {
            if(input != null) {
                final GsonBuilder builder = new GsonBuilder();
                // The pattern governs every Date value Gson fills while parsing, such as the date
                // field.
                builder.setDateFormat("MMMM dd, yyyy HH:mm:ss");
                Gson gson = builder.create();
                response = gson.fromJson(input, PrayerTimesResponse.class);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            // log the faulty input in chunks of 1000 characters
            for(int i = 0; i <= input.length()/1000; i++)
            {
                int top = i * 1000;
                int bottom = (i + 1) * 1000;
                if(bottom > input.length())
                    bottom = input.length();

                Log.v("Faulty Json: ", input.substring(top, bottom));
            }
        }
        return response;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final String getMessage() {
        return message;
    }

    public final PrayerTimeEntry[] getPrayerTimes() {return prayerTimes;}

    public String toString()
    {
        return new Gson().toJson(this);
    }

}
