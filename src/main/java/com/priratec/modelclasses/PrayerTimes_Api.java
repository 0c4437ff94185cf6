/*
 * Retrofit interface that fetches prayer times asynchronously. The emirate code and the date
 * travel as the h, day, month and year query parameters, and the reply arrives as a
 * PrayerTimesResponse through the callback.
 */
package com.priratec.modelclasses;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface  PrayerTimes_Api {

    @GET("/newprayertimes/uae.php")
    void GetPrayerTimes(@Query("h") final String emirate, @Query("day") final int day, @Query("month") final int month, @Query("year") final int year, final Callback<PrayerTimesResponse> callback);
}
