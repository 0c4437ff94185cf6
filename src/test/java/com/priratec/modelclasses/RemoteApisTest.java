/*
 * Starts an ApiStandIn HTTP server on a free local port once for the class. It then calls the
 * weather and prayer-times Retrofit interfaces against that server and checks both the parsed
 * replies and the error paths. Retrofit's callbacks are delivered through the main looper, so each
 * test waits on a Reply that keeps running that looper until a callback fires.
 */
package com.priratec.modelclasses;

import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import standin.ApiStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteApisTest {

    private static String endpoint;

    @BeforeClass
    public static void startStandIn() throws IOException {
        // Port 0 lets the OS pick a free port; the port actually bound is read back from the
        // server's address.
        endpoint = "http://127.0.0.1:" + ApiStandIn.start(0).getAddress().getPort();
        // Set once, before any test creates the weather client. The /data/2.5 prefix still reaches
        // the weather handler, which matches any path ending in /weather.
        System.setProperty("weather.endpoint", endpoint + "/data/2.5");
    }

    /** Retrofit posts the callback to the main looper, so the test runs that looper while it waits. */
    private static final class Reply<T> implements Callback<T> {
        /**
         * Written by whichever callback runs; done turns true on success and on failure alike.
         */
        T value;
        RetrofitError error;
        boolean done;

        @Override
        public void success(T value, Response response) {
            this.value = value;
            done = true;
        }

        @Override
        public void failure(RetrofitError error) {
            this.error = error;
            done = true;
        }

        /**
         * Polls for up to 10 seconds. Each round runs the main-looper tasks queued so far, then
         * sleeps 10 ms so the request on Retrofit's background thread can progress. If no callback
         * fired in that time, the assertion fails with a message.
         */
        Reply<T> await() throws InterruptedException {
            long deadline = System.currentTimeMillis() + 10000;
            while (!done && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no reply in time", done);
            return this;
        }
    }

    @Test
    public void weatherForACityInTwoUnitsAndFailureForAnUnknownCity() throws InterruptedException {
        WeatherAPI api = ApiClient.createWeatherApi();

        Reply<WeatherResponse> metric = new Reply<>();
        api.getWeatherCity("Dubai", "key", "metric", metric);
        WeatherResponse weather = metric.await().value;
        // The server stores Dubai as 308.15 K, so metric gives 308.15 - 273.15 = 35.0, shown with
        // a degree sign, and the icon code 01d becomes a full icon URL.
        assertEquals("35.0\u00B0", weather.getMain().getFormattedTemperature());
        assertEquals("http://openweathermap.org/img/w/01d.png", weather.getFirstWeather().getIconUrl());

        Reply<WeatherResponse> imperial = new Reply<>();
        api.getWeatherCity("Dubai", "key", "imperial", imperial);
        // Imperial gives 35 × 9 / 5 + 32 = 95.0.
        assertEquals("95.0\u00B0", imperial.await().value.getMain().getFormattedTemperature());

        Reply<WeatherResponse> unknown = new Reply<>();
        // An unknown city gets a 404, which reaches failure(): value stays null and the error
        // carries the HTTP status.
        api.getWeatherCity("Atlantis", "key", "metric", unknown);
        assertNull(unknown.await().value);
        assertEquals(404, unknown.error.getResponse().getStatus());
    }

    @Test
    public void prayerTimesForAnEmirateAndAnUnknownOne() throws InterruptedException {
        // Built straight on the server root, since the prayer-times path is matched exactly there.
        PrayerTimes_Api api = new RestAdapter.Builder().setEndpoint(endpoint).build().create(PrayerTimes_Api.class);

        Reply<PrayerTimesResponse> dubai = new Reply<>();
        api.GetPrayerTimes("dubai", 12, 12, 2026, dubai);
        PrayerTimesResponse reply = dubai.await().value;
        assertTrue(reply.isSuccess());
        // The server builds the message from the day, month and year in the request.
        assertEquals("Prayer times for Dubai on 12/12/2026", reply.getMessage());
        PrayerTimeEntry entry = reply.getPrayerTimes()[0];
        assertEquals("Dubai", entry.name);
        assertEquals("05:18", entry.prayerTime.getFajrName());
        assertEquals("18:54", entry.prayerTime.getIshaName());

        Reply<PrayerTimesResponse> unknown = new Reply<>();
        // An unknown emirate still gets HTTP 200 with Success false, so success() runs and value
        // is not null.
        api.GetPrayerTimes("atlantis", 12, 12, 2026, unknown);
        assertFalse(unknown.await().value.isSuccess());
        assertEquals("Unknown emirate", unknown.value.getMessage());
    }
}
