/*
 * Checks PrayerTimesResponse.parse on a full reply, on null input and on malformed input, and
 * checks how Time values set on a PrayerTimesTable are labelled, formatted and sorted. Runs under
 * Robolectric.
 */
package com.priratec.modelclasses;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {

    @Test
    public void parseReadsTheReplyWithItsDateFormat() {
        // The reply's date uses a month-name format, as in "January 05, 2024 13:45:00".
        PrayerTimesResponse reply = PrayerTimesResponse.parse("{\"date\":\"January 05, 2024 13:45:00\","
                + "\"Success\":true,\"Msg\":\"ok\","
                + "\"Prayer_Times\":[{\"Name\":\"Sharjah\",\"PrayerTime\":{\"Fajr\":\"05:40\",\"Isha\":\"19:02\"}}]}");

        // GregorianCalendar months are zero-based, so 0 is January. The expected instant is taken
        // in the default time zone.
        assertEquals(new GregorianCalendar(2024, 0, 5, 13, 45, 0).getTime(), reply.getDate());
        assertTrue(reply.isSuccess());
        assertEquals("ok", reply.getMessage());
        assertEquals("Sharjah", reply.getPrayerTimes()[0].name);
        assertEquals("19:02", reply.getPrayerTimes()[0].prayerTime.getIshaName());
    }

    @Test
    public void parseGivesNullForNullOrMalformedInput() {
        // Both null input and truncated JSON must give null rather than an exception.
        assertNull(PrayerTimesResponse.parse(null));
        assertNull(PrayerTimesResponse.parse("{\"Success\":true,\"Msg\":"));
    }

    @Test
    public void timesAreLabelledFormattedAndSorted() {
        // The default locale is forced to US so the 12-hour form ends in "PM", and the finally
        // block restores it even when an assertion fails.
        Locale defaultLocale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            PrayerTimesTable table = new PrayerTimesTable();
            table.setMaghrib(Time.parse("17:36"));
            // The leading space and the single-digit hour still parse, and the time prints
            // zero-padded as "05:18".
            table.setFajr(Time.parse(" 5:18"));
            table.setZuhr(Time.parse("13:05"));

            Time zuhr = table.getZuhr();
            assertEquals("Zuhr", zuhr.getValue());
            assertEquals("13:05", zuhr.toString());
            assertEquals("13:05:00", zuhr.toFullString());
            assertEquals("01:05 PM", zuhr.to12HourString());
            assertEquals("05:18", table.getFajr().toString());

            List<Time> times = new ArrayList<>(Arrays.asList(table.getMaghrib(), zuhr, table.getFajr()));
            // The sort goes by clock time, not by setter order: 05:18, then 13:05, then 17:36.
            times.sort(Time.TIME_COMPARATOR);
            assertEquals("Fajr", times.get(0).getValue());
            assertEquals("Zuhr", times.get(1).getValue());
            assertEquals("Maghrib", times.get(2).getValue());
        } finally {
            Locale.setDefault(defaultLocale);
        }
    }
}
