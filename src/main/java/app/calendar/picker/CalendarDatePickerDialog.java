/*
 * Shows a month grid in a dialog and lets the user pick a day, month and year, taking its starting
 * state from the static fields of CalendarConfig (language, calendar type, earlier selection,
 * swipe flag and listener). The constructor wires the views, may switch the app locale, seeds a
 * CalendarModel and draws the grid. Each later change (a tapped day, a month from
 * MonthPickerDialog, a year from NumberPickerDialog or a horizontal swipe) updates that model, and
 * month and year changes then call refreshCalendar to rebuild the table. Confirm passes the
 * model's year, month and day to CalendarConfig.dateListener, if one is set, and closes the
 * dialog.
 */
package app.calendar.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.calendar.picker.core.CalendarModel;

/**
 * This is the date picker dialog.
 *
 */
public final class CalendarDatePickerDialog extends Dialog implements View.OnClickListener, MonthPickerDialog.OnMonthSelectedListener, NumberPickerDialog.OnNumberSelectedListener {

    /**
     * Define a callback.
     */
    public interface OnDateSetListener {
        /**
         * Receives the values of CalendarModel's getYear, getMonth and getDay as they stand when
         * confirm is tapped.
         */
        @Deprecated
        void onDateSet(int year, int month, int day);
    }

    private TextView dayText, monthText, yearText;
    private Button confirmButton, cancelButton;
    private TableLayout calendarTable;
    private Context context;

    /**
     * Seven labels read after the locale switch, so they come in the chosen language;
     * populateWeekdays reads indexes 0 to 6.
     */
    private String[] weekdayNames;
    /**
     * The day cell currently drawn with the accent background, set both by refreshCalendar and by
     * onClick; onClick needs it to restore the old cell's colors.
     */
    private TextView selectedDayView;
    private List<TextView> dayViews;
    private CalendarModel calendar;
    /**
     * Built once by populateWeekdays and added back to the table on every refresh.
     */
    private TableRow headerRow;
    /**
     * X coordinate of the last ACTION_DOWN seen by onTouchEvent, compared with the release point
     * to detect a swipe.
     */
    private float touchStartX;

    /**
     * Sets both the default Locale and the resources' locale to lang, then calls onCreate(null) on
     * the dialog; the constructor runs this before reading weekday names and building the model,
     * so those resources resolve in the new language.
     */
    private void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        this.onCreate(null);
    }

    /**
     * Builds a new picker.
     *
     * @param context The host context.
     */
    public CalendarDatePickerDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView adds the content, or
        // Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_date_picker);

        this.context = context;

        // These lookups only work because setContentView has already inflated the layout.
        calendarTable = (TableLayout) findViewById(R.id.calendar_table);
        dayText = (TextView) findViewById(R.id.day_text);
        monthText = (TextView) findViewById(R.id.month_text);
        yearText = (TextView) findViewById(R.id.year_text);
        confirmButton = (Button) findViewById(R.id.confirm_button);
        cancelButton = (Button) findViewById(R.id.cancel_button);

        tintButton(confirmButton);
        tintButton(cancelButton);

        dayViews = new ArrayList<>();

        // Only Arabic and English change the locale; any other language value keeps the current
        // one.
        if (CalendarConfig.language == CalendarOptions.Language.Arabic.getValue()) {
            setLocale("ar");
        } else if (CalendarConfig.language == CalendarOptions.Language.English.getValue()) {
            setLocale("en");
        }

        weekdayNames = this.context.getResources().getStringArray(R.array.weekday_names);

        calendar = new CalendarModel(this.context, CalendarConfig.calendarType.getValue());
        // When an earlier selection is stored, it overrides the model's day, month and year before
        // the first draw.
        if (CalendarConfig.hasSelection) {
            calendar.setDay(CalendarConfig.selectedDay);
            calendar.setMonth(CalendarConfig.selectedMonth);
            calendar.setYear(CalendarConfig.selectedYear);
        }

        // populateWeekdays has to run first, because refreshCalendar adds headerRow to the table.
        populateWeekdays();
        refreshCalendar();

        monthText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a gesture's first event opens a picker, so one touch opens one dialog.
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                MonthPickerDialog dialog = new MonthPickerDialog(CalendarDatePickerDialog.this.context);
                dialog.setListener(CalendarDatePickerDialog.this);
                // The displayed month is used as an index into the twelve month cells, so it is
                // zero-based, 0 to 11.
                dialog.selectMonth(calendar.getDisplayedMonth());

                // Labels come from the model, so they follow the calendar type; the loop expects
                // at most twelve names, one per cell.
                String[] months = calendar.getMonthNames();

                for (int i = 0; i < months.length; i++) {
                    dialog.monthViews.get(i).setText(months[i]);
                }

                dialog.show();
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });

        yearText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // The year dialog reports back through onNumberSelected, both when confirmed and
                // when dismissed.
                NumberPickerDialog dialog = new NumberPickerDialog(CalendarDatePickerDialog.this.context);
                dialog.setListener(CalendarDatePickerDialog.this);
                // Parses the year label; Integer.parseInt reads Arabic-Indic digits too.
                dialog.setValue(Integer.parseInt(yearText.getText().toString()));
                dialog.show();
                return false;
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener, confirm just closes the dialog.
                if (CalendarConfig.dateListener != null) {
                    CalendarConfig.dateListener.onDateSet(
                            calendar.getYear(),
                            calendar.getMonth(),
                            calendar.getDay());
                }

                CalendarDatePickerDialog.this.dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalendarDatePickerDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onMonthSelected(int newMonth) {
        // The month dialog reports a zero-based cell position, so 1 is added before setMonth;
        // tapping the fifth cell gives 4 and sets month 5.
        calendar.setMonth(newMonth + 1);
        refreshCalendar();
    }

    @Override
    public void onClick(View v) {
        // Every cell built by refreshCalendar is a TextView; blank padding cells hold a single
        // space, so the trim check ignores taps on them.
        TextView view = (TextView) v;
        if (!view.getText().toString().trim().isEmpty()) {

            // Unselect the old day, if a refresh marked one.
            if (selectedDayView != null) {
                selectedDayView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
                selectedDayView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            }

            // Select the current day.
            view.setBackgroundColor(context.getResources().getColor(R.color.calendar_accent));
            view.setTextColor(context.getResources().getColor(android.R.color.white));

            // Remembered so that the next tap can restore this cell's gray text and transparent
            // background.
            selectedDayView = view;

            // Set the day.
            dayText.setText(view.getText().toString());

            // Set the new day.
            calendar.setDay(Integer.parseInt(view.getText().toString()));
        }
    }

    @Override
    public void onNumberSelected(int newYear) {
        // refreshCalendar right after rewrites yearText, converting digits when the language is
        // Arabic.
        yearText.setText(String.valueOf(newYear));
        // Changing the year only updates the model and redraws; the day and month stay as they
        // were.
        calendar.setYear(newYear);
        refreshCalendar();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With swipes off, touches go straight to Dialog's default handling.
        if (CalendarConfig.swipeEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartX = ev.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    float endX = ev.getX();
                    float deltaX = endX - touchStartX;
                    // A swipe counts only when the release is more than 150 pixels from the press;
                    // down at 400 and up at 200 gives deltaX of -200, so the next month slides in
                    // from the right, while a rightward swipe goes to the previous month.
                    if (Math.abs(deltaX) > 150) {
                        if (endX > touchStartX) {
                            calendar.previousMonth();
                            YoYo.with(Techniques.SlideInLeft).playOn(calendarTable);
                            refreshCalendar();
                        } else {
                            calendar.nextMonth();
                            YoYo.with(Techniques.SlideInRight).playOn(calendarTable);
                            refreshCalendar();
                        }
                    }
                    break;
            }
        }
        // The event is handed to Dialog in every case, so swipe handling never consumes it.
        return super.onTouchEvent(ev);
    }

    private void tintButton(Button button) {
        // On API 21 exactly, an AppCompatButton gets the support tint; other API levels and plain
        // buttons go through ViewCompat.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && button instanceof AppCompatButton) {
            ((AppCompatButton) button).setSupportBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.calendar_accent)));
        } else {
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(context.getResources().getColor(R.color.calendar_accent)));
        }
    }

    private void populateWeekdays() {
        // Width 0 with weight 1 gives each of the seven labels an equal share of the row.
        TableRow.LayoutParams lp = new TableRow.LayoutParams(0,
                TableRow.LayoutParams.WRAP_CONTENT, 1f);

        lp.setMargins(0, 8, 0, 8);

        headerRow = new TableRow(context);
        headerRow.setGravity(Gravity.CENTER);

        for (int i = 0; i < 7; i++) {
            TextView text = new TextView(context);

            text.setLayoutParams(lp);
            text.setTextSize(11);
            text.setTextColor(context.getResources().getColor(R.color.calendar_accent));
            text.setGravity(Gravity.CENTER);
            text.setText(weekdayNames[i]);

            headerRow.addView(text);
        }
    }

    /**
     * Rebuilds the table as the header row plus six rows of seven cells, numbering days from 1
     * once the first row reaches the model's first weekday, matched against column y (1 to 7); if
     * getFirstDayOfWeek is 3, columns 1 and 2 stay blank, day 1 goes in column 3 and day 5 in
     * column 7.
     */
    private void refreshCalendar() {
        // removeAllViews also detaches headerRow, so it has no parent when it is added again.
        calendarTable.removeAllViews();

        calendarTable.addView(headerRow);

        // Day and year labels use Arabic-Indic digits through DigitConverter when the language is
        // Arabic; the month name comes straight from the model.
        dayText.setText(CalendarConfig.language == CalendarOptions.Language.Arabic.getValue() ? DigitConverter.toArabic("" + calendar.getDay()) : "" + calendar.getDay());
        monthText.setText(calendar.getMonthName());
        yearText.setText(CalendarConfig.language == CalendarOptions.Language.Arabic.getValue() ? DigitConverter.toArabic("" + calendar.getYear()) : "" + calendar.getYear());

        TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT, 1f);
        lp.setMargins(0, 8, 0, 8);

        int day = 1;
        boolean firstRow = true;
        // Six rows of seven give 42 cells, enough for a 31-day month that starts on the last weekday.
        for (int x = 0; x < 6; x++) {
            TableRow row = new TableRow(context);
            row.setGravity(Gravity.CENTER);
            for (int y = 1; y <= 7; y++) {
                TextView textView = new TextView(context);
                textView.setLayoutParams(lp);
                textView.setGravity(Gravity.CENTER);
                textView.setOnClickListener(this);
                textView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));

                // Cells before the month's first weekday stay blank.
                if (day <= calendar.getDaysInMonth()) {
                    // firstRow turns false at the first written day, after which every cell takes
                    // the next day until getDaysInMonth is passed.
                    if (firstRow && y == calendar.getFirstDayOfWeek()) {
                        textView.setText(CalendarConfig.language == CalendarOptions.Language.Arabic.getValue() ? DigitConverter.toArabic(String.valueOf(day)) : String.valueOf(day));
                        day = day + 1;
                        firstRow = false;
                    } else if (!firstRow) {
                        textView.setText(CalendarConfig.language == CalendarOptions.Language.Arabic.getValue() ? DigitConverter.toArabic(String.valueOf(day)) : String.valueOf(day));
                        day = day + 1;
                    } else {
                        // A space rather than empty text; both onClick and the marking check below
                        // treat it as blank after trimming.
                        textView.setText(" ");
                    }
                } else {
                    textView.setText(" ");
                }

                // After a day is written, day has already moved one step ahead, so day - 1 is the
                // value in this cell; blank cells after the month end see the last day too, so
                // only a cell that holds a day is marked. The selected month is one-based.
                if (calendar.isCurrentMonth()
                        || (calendar.getDisplayedMonth() + 1 == CalendarConfig.selectedMonth
                            && calendar.getDisplayedYear() == CalendarConfig.selectedYear)) {
                    if (day - 1 == calendar.getDay() && !textView.getText().toString().trim().isEmpty()) {
                        textView.setBackgroundColor(context.getResources().getColor(R.color.calendar_accent));
                        textView.setTextColor(context.getResources().getColor(android.R.color.white));
                        // The cell marked here is the one onClick will clear on the next tap.
                        selectedDayView = textView;
                    }
                }

                dayViews.add(textView);

                row.addView(textView);
            }

            // All six rows are added, even one that holds only blanks.
            calendarTable.addView(row);
        }
    }
}
