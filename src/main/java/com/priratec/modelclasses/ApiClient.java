/*
 * Builds the Retrofit WeatherAPI proxy from one static RestAdapter, created on the first call and
 * reused afterwards. The endpoint comes from the weather.endpoint system property, with a default
 * otherwise.
 */
package com.priratec.modelclasses;

import retrofit.RestAdapter;

public final class ApiClient {

    private static RestAdapter restAdapter;

    public static WeatherAPI createWeatherApi() {

        WeatherAPI api = null;
        try {
            if (restAdapter == null) {
                restAdapter = new RestAdapter.Builder()
                                .setEndpoint(System.getProperty("weather.endpoint", "http://api.openweathermap.org/data/2.5"))
                                .build();
            }

                api = restAdapter.create(WeatherAPI.class);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        return api;
    }

}
