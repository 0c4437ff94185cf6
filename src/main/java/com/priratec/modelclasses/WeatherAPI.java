/*
 * Retrofit interface that fetches current weather by city name. The app id and units go as query
 * parameters, and the reply is delivered asynchronously.
 */
package com.priratec.modelclasses;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface WeatherAPI {

    @GET("/weather")
    void getWeatherCity(@Query("q") String city, @Query("appid") String appid, @Query("units") String units, Callback<WeatherResponse> callback);


}
