package app.calendar.picker.core;

import android.content.Context;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

import app.calendar.picker.CalendarOptions;
import app.calendar.picker.R;

/**
 * Holds one date in the Hijri (Umm al-Qura) or Gregorian calendar; the month it shows is that
 * date's month.
 */
public final class CalendarModel {

    private final Context context;
    private final boolean hijri;
    private final int currentMonth;
    private final int currentYear;

    /**
     * Kept as given; limited to the shown month's length wherever it is read.
     */
    private int day;

    /**
     * Zero-based, 0 to 11.
     */
    private int month;
    private int year;

    /**
     * Starts on today in the calendar that calendarType names.
     */
    public CalendarModel(Context context, int calendarType) {
        this.context = context;
        // Any value other than Hijri's 0 counts as Gregorian.
        hijri = calendarType == CalendarOptions.CalendarType.Hijri.getValue();

        Calendar today = hijri ? new UmmalquraCalendar() : new GregorianCalendar();
        day = today.get(Calendar.DAY_OF_MONTH);
        // currentMonth and currentYear stay fixed, so isCurrentMonth keeps meaning the month of
        // the day this model was built.
        month = currentMonth = today.get(Calendar.MONTH);
        year = currentYear = today.get(Calendar.YEAR);
    }

    public int getDay() {
        // A stored 30 reads as 29 in a 29-day month and as 30 again once a 30-day month is shown.
        return Math.min(day, getDaysInMonth());
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * One-based, 1 to 12.
     */
    public int getMonth() {
        return month + 1;
    }

    /**
     * @param month One-based, 1 to 12.
     */
    public void setMonth(int month) {
        this.month = month - 1;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Zero-based, 0 to 11.
     */
    public int getDisplayedMonth() {
        return month;
    }

    public int getDisplayedYear() {
        return year;
    }

    public String getMonthName() {
        return getMonthNames()[month];
    }

    /**
     * Read through the context each time, so the names follow its current locale.
     */
    public String[] getMonthNames() {
        return context.getResources().getStringArray(hijri ? R.array.hijri_month_names : R.array.gregorian_month_names);
    }

    public int getDaysInMonth() {
        // Both take the zero-based month; the Gregorian length comes from the month's first day,
        // so February 2024 gives 29.
        return hijri ? UmmalquraCalendar.lengthOfMonth(year, month) : firstOfMonth().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The java.util.Calendar DAY_OF_WEEK of the shown month's first day, Sunday being 1.
     */
    public int getFirstDayOfWeek() {
        return firstOfMonth().get(Calendar.DAY_OF_WEEK);
    }

    public boolean isCurrentMonth() {
        return month == currentMonth && year == currentYear;
    }

    public void nextMonth() {
        // Month 11 of 1446 moves to month 0 of 1447.
        if (++month > 11) {
            month = 0;
            year++;
        }
    }

    public void previousMonth() {
        if (--month < 0) {
            month = 11;
            year--;
        }
    }

    private Calendar firstOfMonth() {
        // Takes the zero-based month, as GregorianCalendar does.
        return hijri ? new UmmalquraCalendar(year, month, 1) : new GregorianCalendar(year, month, 1);
    }
}
