/*
 * Lets the user pick a year from a NumberPicker whose bounds are the Hijri or the Gregorian range
 * in CalendarConfig, depending on the configured calendar type, and hands the value to one
 * listener.
 */
package app.calendar.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

/**
 * Reports the chosen year once: on the confirm button, or whenever the dialog is dismissed otherwise.
 */
final class NumberPickerDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    interface OnNumberSelectedListener {
        public void onNumberSelected(int number);
    }

    private Button confirmButton;
    private NumberPicker picker;
    private Context context;

    private OnNumberSelectedListener listener;


    /**
     * Must be called before the dialog can close, since both the confirm path and the dismiss path
     * call the listener directly.
     */
    protected final void setListener(OnNumberSelectedListener listener) {
        this.listener = listener;
    }

    public NumberPickerDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_year_picker);
        this.context = context;

        // With itself as dismiss listener, a back press or a tap outside still reports the
        // picker's current value.
        setOnDismissListener(this);

        picker = (NumberPicker) findViewById(R.id.year_picker);
        confirmButton = (Button) findViewById(R.id.year_confirm_button);
        confirmButton.setOnClickListener(this);

        // Any calendar type other than Hijri uses the Gregorian bounds.
        if (CalendarConfig.calendarType.getValue() == CalendarOptions.CalendarType.Hijri.getValue()) {
            picker.setMaxValue(CalendarConfig.hijriMaxYear);
            picker.setMinValue(CalendarConfig.hijriMinYear);
        }
        else {
            picker.setMaxValue(CalendarConfig.gregorianMaxYear);
            picker.setMinValue(CalendarConfig.gregorianMinYear);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.onNumberSelected(picker.getValue());
    }

    @Override
    public void onClick(View v) {
        listener.onNumberSelected(picker.getValue());
        // dismiss would also trigger onDismiss, so its listener is dropped first to report once.
        setOnDismissListener(null);
        dismiss();
    }

    public void setValue(int value) {
        // The caller sets this after construction, so the range is already in place when the value
        // is applied.
        picker.setValue(value);
    }
}
