package app.calendar.picker;

import android.content.Context;

/**
 * This is the Configuration class, to replace the Configuration attributes.
 */
final class CalendarConfig {

    /**
     * Language is used to determine how to show up the dates.
     */
    public static int language;

    /**
     * Only called when the confirm button is pressed; a null listener is skipped and the dialog
     * still closes.
     */
    public static CalendarDatePickerDialog.OnDateSetListener dateListener;

    public static CalendarOptions.CalendarType calendarType = CalendarOptions.CalendarType.Hijri;
    public static int hijriMinYear;
    public static int hijriMaxYear;
    public static int gregorianMinYear;
    public static int gregorianMaxYear;
    public static int selectedDay;
    public static int selectedMonth;
    public static int selectedYear;
    public static Context context;
    public static boolean swipeEnabled;
    public static String locale;

    /**
     * When false the dialog opens on the model's own default date and ignores the selected day,
     * month and year fields.
     */
    public static boolean hasSelection = false;
}
