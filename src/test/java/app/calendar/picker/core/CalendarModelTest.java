/*
 * Robolectric tests of CalendarModel's date arithmetic, using the application context only so that
 * month names can be read from resources. The model() helper replaces the starting date of today
 * with a fixed day, a one-based month and a year.
 */
package app.calendar.picker.core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import app.calendar.picker.CalendarOptions;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CalendarModelTest {

    /**
     * The setters run after the constructor has set today's date. Since getDay() applies the
     * month-length limit only when it is read, the order of the three setters does not change the
     * result.
     */
    private static CalendarModel model(CalendarOptions.CalendarType type, int year, int month, int day) {
        CalendarModel model = new CalendarModel(RuntimeEnvironment.getApplication(), type.getValue());
        model.setDay(day);
        model.setMonth(month);
        model.setYear(year);
        return model;
    }

    @Test
    public void dayIsLimitedToTheShownMonthAndKeptAsGiven() {
        // Hijri 1446/9 has 29 days here, so a stored 30 reads back as 29. Month 10 has 30 days,
        // and the same stored 30 then reads as 30, which shows the value was kept as given.
        CalendarModel hijri = model(CalendarOptions.CalendarType.Hijri, 1446, 9, 30);
        assertEquals(29, hijri.getDaysInMonth());
        assertEquals(29, hijri.getDay());
        hijri.setMonth(10);
        assertEquals(30, hijri.getDaysInMonth());
        assertEquals(30, hijri.getDay());

        // February 2024 is a leap month, so 31 reads as 29, and after nextMonth() March gives back
        // the full 31.
        CalendarModel gregorian = model(CalendarOptions.CalendarType.Gregorian, 2024, 2, 31);
        assertEquals(29, gregorian.getDay());
        gregorian.nextMonth();
        assertEquals(31, gregorian.getDay());
    }

    @Test
    public void firstDayOfWeekFollowsTheCalendar() {
        // getFirstDayOfWeek returns java.util.Calendar constants: Hijri 1446/9/1 is a Saturday and
        // 1 August 2025 is a Friday.
        assertEquals(Calendar.SATURDAY, model(CalendarOptions.CalendarType.Hijri, 1446, 9, 1).getFirstDayOfWeek());
        assertEquals(Calendar.FRIDAY, model(CalendarOptions.CalendarType.Gregorian, 2025, 8, 1).getFirstDayOfWeek());
    }

    @Test
    public void monthsRollOverYearEnds() {
        // Month 12 is index 11, so nextMonth() wraps it to index 0 and year 1447, and two
        // previousMonth() calls bring it to index 10 of 1446.
        CalendarModel model = model(CalendarOptions.CalendarType.Hijri, 1446, 12, 1);
        model.nextMonth();
        assertEquals(0, model.getDisplayedMonth());
        assertEquals(1, model.getMonth());
        assertEquals(1447, model.getDisplayedYear());
        model.previousMonth();
        model.previousMonth();
        assertEquals(10, model.getDisplayedMonth());
        assertEquals(1446, model.getYear());
    }
}
