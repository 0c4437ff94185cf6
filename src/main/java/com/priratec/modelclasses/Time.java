/*
 * Represents a time of day parsed from an H:mm string. It keeps a Calendar on the current date for
 * ordering and a label naming what the time is for. parse fills hour, minute and calendar, and the
 * three string methods format the stored fields. TIME_COMPARATOR orders times by their calendars,
 * so it needs times built by parse or given a calendar through setCalendar.
 */
package com.priratec.modelclasses;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

@SuppressWarnings("all")
public  final class Time {

    /**
     * Compares the calendars' instants. Because parse puts each calendar on the date it runs,
     * times parsed on the same day sort by time of day.
     */
    public static Comparator<Time> TIME_COMPARATOR = new Comparator<Time>() {
        @Override
        public final int compare(Time lhs, Time rhs) {
            if(lhs.getCalendar().getTime() != null && rhs.getCalendar().getTime() != null)
                return lhs.getCalendar().getTime().compareTo(rhs.getCalendar().getTime());
            return 0;
        }
    };


    private int hour;
    private int minute;
    private int second;

    private Calendar calendar;
    public final Calendar getCalendar() {
        return calendar;
    }
    public final void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }


    private String value;
    public final String getValue() { return value; }
    public final void setValue(String value) { this.value = value; }


    public final void setHour(int hour)
    {
        this.hour = hour;
    }


    public final void setMinute(int minute)
    {
        this.minute = minute;
    }


    public final void setSecond(int second)
    {
        this.second = second;
    }


    public final String toString()
    {
        String value = "";
        value += String.format("%02d", hour);
        value += ":";
        value += String.format("%02d", minute);
        return value;
    }

    public final String toFullString()
    {
        String value = "";
        value += String.format("%02d", hour);
        value += ":";
        value += String.format("%02d", minute);
        value += ":";
        value += String.format("%02d", second);
        return value;
    }


    /**
     * Reformats the toString output through SimpleDateFormat: 14:05 parses as H:mm and prints as
     * 02:05 PM in an English locale. On a parse failure the method returns its initial placeholder
     * text.
     */
    public final String to12HourString()
    {
        String time12 = "try 24 Hour";

        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
        SimpleDateFormat  sdf24 = new SimpleDateFormat("H:mm");

        try {
            Date _24HourDt = sdf24.parse(this.toString());
            time12 = sdf.format(_24HourDt);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time12;
    }


    /**
     * Expects at least two colon-separated parts, so 05:12 gives hour 5 and minute 12, and seconds
     * always become 0. A null value returns a Time with zero fields and no calendar.
     */
    public static Time parse(String value)
    {
        Time time = new Time();


        if(value != null)
        {
            String[] parts = value.split(":");
            time.hour = Integer.parseInt(parts[0].trim());
            time.minute = Integer.parseInt(parts[1].trim());
            time.second = 0;

            // Calendar.getInstance starts at the current moment, so only the date part comes from
            // now. Clearing milliseconds makes equal times compare equal.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, time.hour);
            calendar.set(Calendar.MINUTE, time.minute);
            calendar.set(Calendar.SECOND, time.second);
            calendar.set(Calendar.MILLISECOND, 0);

            time.calendar = calendar;
        }

        return time;
    }


}
