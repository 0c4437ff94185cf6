/*
 * Robolectric tests that drive the picker end to end through CalendarOptions on a real Activity,
 * then read the dialog's views by id. The listener set in options() copies the reported year,
 * month and day into reported, so a null value means the listener never fired. The cell helpers
 * flatten the calendar table into a list of TextViews: row 0 holds the weekday header, and
 * marked() finds the highlighted day by its white text colour. The tests use tap for the month and
 * year labels and the month-picker cells, swipe on the dialog for month paging, and performClick
 * for day cells and buttons.
 */
package app.calendar.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CalendarDatePickerDialogTest {

    private final Locale defaultLocale = Locale.getDefault();
    private Activity activity;
    /**
     * JUnit 4 builds a new instance for each test method, so this starts as null in every test.
     */
    private int[] reported;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can host the dialogs
        // that show() opens.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    private CalendarOptions options() {
        // English is set so that day numbers compare as ASCII digits and headers compare as
        // English names. The listener's month is one-based: for example, 9 comes back as 9, not 8.
        return new CalendarOptions(activity)
                .setLanguage(CalendarOptions.Language.English)
                .setOnDateSetListener((year, month, day) -> reported = new int[] {year, month, day});
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Passing fromRow 0 includes the weekday header row, while 1 gives only the day cells. Every
     * row child is cast to TextView, so any other view type in the table makes this throw
     * ClassCastException.
     */
    private static List<TextView> cells(Dialog dialog, int fromRow) {
        TableLayout table = (TableLayout) dialog.findViewById(R.id.calendar_table);
        List<TextView> cells = new ArrayList<>();
        for (int r = fromRow; r < table.getChildCount(); r++) {
            TableRow row = (TableRow) table.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add((TextView) row.getChildAt(c));
            }
        }
        return cells;
    }

    /**
     * Returns the first cell whose text matches exactly. The cancel test looks up " ", so at least
     * one blank cell holds a single space rather than an empty string.
     */
    private static TextView cell(Dialog dialog, String day) {
        for (TextView cell : cells(dialog, 1)) {
            if (cell.getText().toString().equals(day)) {
                return cell;
            }
        }
        throw new AssertionError("no cell " + day);
    }

    private static List<String> marked(Dialog dialog) {
        List<String> marked = new ArrayList<>();
        for (TextView cell : cells(dialog, 1)) {
            // An exact match on the white colour int is the only sign of the highlighted day that
            // these tests check.
            if (cell.getCurrentTextColor() == Color.WHITE) {
                marked.add(cell.getText().toString());
            }
        }
        return marked;
    }

    /**
     * Sends a down event, a move of 1 pixel and an up event at 0, 5 and 10 ms, a full touch
     * gesture rather than a performClick call.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 1, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 0, 0));
    }

    /**
     * The gesture goes to the dialog itself, with only a down and an up event at y 10. Moving
     * right to left, as in 400 to 100, pages forward, and moving left to right pages back.
     */
    private static void swipe(Dialog dialog, float fromX, float toX) {
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        dialog.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    private String monthName(int array, int index) {
        return activity.getResources().getStringArray(array)[index];
    }

    @Test
    public void opensHijriTodayWithHeaderGridAndTodayMarked() {
        CalendarDatePickerDialog dialog = options().show();
        UmmalquraCalendar today = new UmmalquraCalendar();

        assertTrue(dialog.isShowing());
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(dialog, R.id.day_text));
        assertEquals(monthName(R.array.hijri_month_names, today.get(Calendar.MONTH)), text(dialog, R.id.month_text));
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), text(dialog, R.id.year_text));
        // The header's first seven cells run from Sunday to Saturday.
        List<TextView> header = cells(dialog, 0).subList(0, 7);
        assertEquals("Sun", header.get(0).getText().toString());
        assertEquals("Sat", header.get(6).getText().toString());

        // Cells that are blank after trim() are padding, so the count of filled cells must equal
        // the month's length. That shows no days from neighbouring months are drawn.
        int days = 0;
        for (TextView cell : cells(dialog, 1)) {
            days += cell.getText().toString().trim().isEmpty() ? 0 : 1;
        }
        assertEquals(UmmalquraCalendar.lengthOfMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH)), days);
        assertEquals(List.of(String.valueOf(today.get(Calendar.DAY_OF_MONTH))), marked(dialog));
    }

    @Test
    public void pickedDayReachesTheListenerOnConfirm() {
        CalendarDatePickerDialog dialog = options().show();
        UmmalquraCalendar today = new UmmalquraCalendar();

        // Clicking day 10 moves the white mark off today, so it is the only marked cell.
        cell(dialog, "10").performClick();
        assertEquals("10", text(dialog, R.id.day_text));
        assertEquals(List.of("10"), marked(dialog));
        dialog.findViewById(R.id.confirm_button).performClick();

        // Calendar.MONTH is zero-based, so 1 is added to match the one-based month the listener
        // reports.
        assertArrayEquals(new int[] {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 10}, reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelReportsNothingAndBlankCellChangesNothing() {
        CalendarDatePickerDialog dialog = options().show();
        String day = text(dialog, R.id.day_text);

        // Clicking a blank cell changes neither the day text nor the mark.
        cell(dialog, " ").performClick();
        assertEquals(day, text(dialog, R.id.day_text));
        assertEquals(List.of(day), marked(dialog));

        // A day is picked before cancel, to show that a pick alone does not call the listener.
        cell(dialog, "3").performClick();
        dialog.findViewById(R.id.cancel_button).performClick();
        assertNull(reported);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void monthPickerChangesTheMonth() {
        // The preset month 9 is one-based, so its name has index 8 in the array while its picker
        // cell is month9. Tapping month3 selects index 2, which the listener then reports as 3.
        CalendarDatePickerDialog dialog = options().setSelectedDate(1446, 9, 1).show();

        // Counting the shown dialogs proves the tap opened exactly one new dialog, which is then
        // taken as the month picker.
        int shown = ShadowDialog.getShownDialogs().size();
        tap(dialog.findViewById(R.id.month_text));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(monthName(R.array.hijri_month_names, 0), text(picker, R.id.month1));
        assertEquals(Color.WHITE, ((TextView) picker.findViewById(R.id.month9)).getCurrentTextColor());
        tap(picker.findViewById(R.id.month3));

        assertFalse(picker.isShowing());
        assertEquals(monthName(R.array.hijri_month_names, 2), text(dialog, R.id.month_text));
        dialog.findViewById(R.id.confirm_button).performClick();
        assertArrayEquals(new int[] {1446, 3, 1}, reported);
    }

    @Test
    public void yearPickerChangesTheYearWithinTheRange() {
        // The picker's bounds come from setHijriYearRange, and its start value is the preset year
        // 1446.
        CalendarDatePickerDialog dialog = options().setHijriYearRange(1400, 1460).setSelectedDate(1446, 9, 1).show();

        int shown = ShadowDialog.getShownDialogs().size();
        tap(dialog.findViewById(R.id.year_text));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker years = (NumberPicker) picker.findViewById(R.id.year_picker);
        assertEquals(1400, years.getMinValue());
        assertEquals(1460, years.getMaxValue());
        assertEquals(1446, years.getValue());
        years.setValue(1450);
        picker.findViewById(R.id.year_confirm_button).performClick();

        assertFalse(picker.isShowing());
        assertEquals("1450", text(dialog, R.id.year_text));
        dialog.findViewById(R.id.confirm_button).performClick();
        assertArrayEquals(new int[] {1450, 9, 1}, reported);
    }

    @Test
    public void swipeMovesOneMonthWithASlideOnlyWhenEnabled() {
        // Swiping is off by default, so even a 300-pixel swipe leaves month index 11 shown.
        CalendarDatePickerDialog still = options().setSelectedDate(1446, 12, 1).show();
        swipe(still, 400, 100);
        assertEquals(monthName(R.array.hijri_month_names, 11), text(still, R.id.month_text));
        still.dismiss();

        CalendarDatePickerDialog dialog = options().setSwipeEnabled(true).setSelectedDate(1446, 12, 1).show();
        // A 100-pixel swipe does not page, but the 300-pixel swipe below does, so the threshold
        // lies between those two distances.
        swipe(dialog, 400, 300);
        assertEquals(monthName(R.array.hijri_month_names, 11), text(dialog, R.id.month_text));

        // Paging forward from index 11 wraps to index 0 and moves the year from 1446 to 1447.
        swipe(dialog, 400, 100);
        assertEquals(monthName(R.array.hijri_month_names, 0), text(dialog, R.id.month_text));
        assertEquals("1447", text(dialog, R.id.year_text));
        // The slide starts with the table see-through and fades it in.
        assertEquals(0f, dialog.findViewById(R.id.calendar_table).getAlpha(), 0f);

        // Two backward swipes go from 0/1447 to 11/1446, then to 10/1446.
        swipe(dialog, 100, 400);
        swipe(dialog, 100, 400);
        assertEquals(monthName(R.array.hijri_month_names, 10), text(dialog, R.id.month_text));
        assertEquals("1446", text(dialog, R.id.year_text));
    }

    @Test
    public void gregorianOpensTodayAndReportsThePickedDay() {
        CalendarDatePickerDialog dialog = options().setCalendarType(CalendarOptions.CalendarType.Gregorian).show();
        GregorianCalendar today = new GregorianCalendar();

        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(dialog, R.id.day_text));
        assertEquals(monthName(R.array.gregorian_month_names, today.get(Calendar.MONTH)), text(dialog, R.id.month_text));
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), text(dialog, R.id.year_text));
        assertEquals(List.of(String.valueOf(today.get(Calendar.DAY_OF_MONTH))), marked(dialog));

        cell(dialog, "1").performClick();
        dialog.findViewById(R.id.confirm_button).performClick();
        assertArrayEquals(new int[] {today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, 1}, reported);
    }

    @Test
    public void arabicAndEnglishNamesAndDigits() {
        // Arabic mode writes day numbers in Arabic-Indic digits, so the cell is looked up by that
        // text while the listener still gets the plain int 29.
        CalendarDatePickerDialog arabic = options().setLanguage(CalendarOptions.Language.Arabic)
                .setSelectedDate(1446, 9, 12).show();
        assertEquals("الأحد", cells(arabic, 0).get(0).getText().toString());
        assertEquals("رمضان", text(arabic, R.id.month_text));
        assertEquals("١٢", text(arabic, R.id.day_text));
        assertEquals("١٤٤٦", text(arabic, R.id.year_text));
        cell(arabic, "٢٩").performClick();
        arabic.findViewById(R.id.confirm_button).performClick();
        assertArrayEquals(new int[] {1446, 9, 29}, reported);

        // A fresh options() call resets the shared configuration and sets English again, so
        // nothing is left over from the Arabic dialog.
        CalendarDatePickerDialog english = options().setSelectedDate(1446, 9, 12).show();
        assertEquals("Sun", cells(english, 0).get(0).getText().toString());
        assertEquals("Ramadan", text(english, R.id.month_text));
        assertEquals("1446", text(english, R.id.year_text));
    }

    @Test
    public void digitsBecomeArabicIndicAndOtherCharactersStay() {
        // Only the digits change; the hyphen, the space and the letter pass through unchanged.
        assertEquals("٢٠٢٥-٠٨ x", DigitConverter.toArabic("2025-08 x"));
    }

    @Test
    public void opensOnThePreselectedDateWithThatDayMarked() {
        // 31 August 2025 checks that a preset day at the end of the month is shown and marked.
        CalendarDatePickerDialog dialog = options().setCalendarType(CalendarOptions.CalendarType.Gregorian)
                .setSelectedDate(2025, 8, 31).show();

        assertEquals("31", text(dialog, R.id.day_text));
        assertEquals("August", text(dialog, R.id.month_text));
        assertEquals("2025", text(dialog, R.id.year_text));
        assertEquals(List.of("31"), marked(dialog));

        cell(dialog, "15").performClick();
        dialog.findViewById(R.id.confirm_button).performClick();
        assertArrayEquals(new int[] {2025, 8, 15}, reported);
    }
}
