/*
 * Constructing an instance resets every shared static field in CalendarConfig to its default, each
 * chained setter then overwrites one or a few of those fields, and show() builds and shows a
 * CalendarDatePickerDialog on the stored context. The settings live in static fields rather than
 * in the instance, so a second CalendarOptions created before show() wipes the first one's
 * settings. The calls must therefore run in this order: constructor, then setters, then show().
 */
package app.calendar.picker;

import android.content.Context;

/**
 * The public way in: sets the picker's options through CalendarConfig, then shows the picker.
 */
public final class CalendarOptions {

    public enum CalendarType {
        /**
         * CalendarModel treats only the int 0 as Hijri, so any other value, Gregorian's 1
         * included, selects the Gregorian calendar there.
         */
        Hijri(0), Gregorian(1);

        private final int value;

        CalendarType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * No value is 0: CalendarConfig.language starts at 0, which keeps the device's locale.
     */
    public enum Language {
        Arabic(1), English(2);

        private final int value;

        Language(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Resets every option to its default.
     *
     * @param context The host context the picker opens on.
     */
    public CalendarOptions(Context context) {
        CalendarConfig.context = context;
        CalendarConfig.dateListener = null;
        // By default the calendar is Hijri and no date is preset, so the model starts on today's
        // date.
        CalendarConfig.calendarType = CalendarType.Hijri;
        CalendarConfig.language = 0;
        CalendarConfig.hasSelection = false;
        CalendarConfig.selectedDay = 0;
        CalendarConfig.selectedMonth = 0;
        CalendarConfig.selectedYear = 0;
        CalendarConfig.swipeEnabled = false;
        // These default year ranges hold until setHijriYearRange or setGregorianYearRange replaces
        // them.
        CalendarConfig.hijriMinYear = 1356;
        CalendarConfig.hijriMaxYear = 1500;
        CalendarConfig.gregorianMinYear = 1937;
        CalendarConfig.gregorianMaxYear = 2077;
    }

    public CalendarOptions setOnDateSetListener(CalendarDatePickerDialog.OnDateSetListener listener) {
        CalendarConfig.dateListener = listener;
        return this;
    }

    public CalendarOptions setCalendarType(CalendarType calendarType) {
        CalendarConfig.calendarType = calendarType;
        return this;
    }

    public CalendarOptions setLanguage(Language language) {
        // A null language throws NullPointerException from getValue() before anything is stored.
        CalendarConfig.language = language.getValue();
        return this;
    }

    /**
     * Both values are stored as given; CalendarDatePickerDialogTest shows that they become the
     * year picker's minimum and maximum.
     */
    public CalendarOptions setHijriYearRange(int minYear, int maxYear) {
        CalendarConfig.hijriMinYear = minYear;
        CalendarConfig.hijriMaxYear = maxYear;
        return this;
    }

    public CalendarOptions setGregorianYearRange(int minYear, int maxYear) {
        CalendarConfig.gregorianMinYear = minYear;
        CalendarConfig.gregorianMaxYear = maxYear;
        return this;
    }

    /**
     * Opens the picker on this date; the month is one-based, as the listener reports it.
     */
    public CalendarOptions setSelectedDate(int year, int month, int day) {
        CalendarConfig.selectedYear = year;
        CalendarConfig.selectedMonth = month;
        CalendarConfig.selectedDay = day;
        // The flag is what marks the three fields as a real date, since the constructor leaves
        // them at 0.
        CalendarConfig.hasSelection = true;
        return this;
    }

    public CalendarOptions setSwipeEnabled(boolean swipeEnabled) {
        CalendarConfig.swipeEnabled = swipeEnabled;
        return this;
    }

    /**
     * Reads the static context, which is the one from the most recently constructed
     * CalendarOptions and not necessarily this instance's.
     */
    public CalendarDatePickerDialog show() {
        CalendarDatePickerDialog dialog = new CalendarDatePickerDialog(CalendarConfig.context);
        dialog.show();
        return dialog;
    }
}
