/*
 * Shows twelve month cells in a dialog, highlights one, and on a completed tap reports that cell's
 * zero-based position to a listener and closes. The caller creates it, sets the listener, calls
 * selectMonth and fills the labels through the package-visible monthViews list, then shows it.
 */
package app.calendar.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;

final class MonthPickerDialog extends Dialog implements View.OnTouchListener {
    /**
     * Filled in layout order month1 to month12, so a cell's list position is its month index.
     */
    ArrayList<TextView> monthViews = new ArrayList<>();
    private Context context;

    private int selectedMonth;

    interface OnMonthSelectedListener {
        public void onMonthSelected(int monthIndex);
    }

    public MonthPickerDialog(Context context) {
        super(context);
        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_month_picker);

        monthViews.add((TextView) this.findViewById(R.id.month1));
        monthViews.add((TextView) this.findViewById(R.id.month2));
        monthViews.add((TextView) this.findViewById(R.id.month3));
        monthViews.add((TextView) this.findViewById(R.id.month4));
        monthViews.add((TextView) this.findViewById(R.id.month5));
        monthViews.add((TextView) this.findViewById(R.id.month6));
        monthViews.add((TextView) this.findViewById(R.id.month7));
        monthViews.add((TextView) this.findViewById(R.id.month8));
        monthViews.add((TextView) this.findViewById(R.id.month9));
        monthViews.add((TextView) this.findViewById(R.id.month10));
        monthViews.add((TextView) this.findViewById(R.id.month11));
        monthViews.add((TextView) this.findViewById(R.id.month12));

        for (int i = 0; i < monthViews.size(); i++) {
            // One touch listener serves all twelve cells; onTouch tells them apart by position in
            // monthViews.
            monthViews.get(i).setOnTouchListener(this);
        }
    }

    /**
     * Marks the cell at index with the selected background and white text; index has to be 0 to
     * 11, or get throws.
     */
    public void selectMonth(int index) {
        selectedMonth = index;

        monthViews.get(index).setBackground(context.getResources().getDrawable(R.drawable.selected_month_background));
        monthViews.get(index).setTextColor(context.getResources().getColor(android.R.color.white));
    }

    private OnMonthSelectedListener listener;

    public void setListener(OnMonthSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast holds because only the twelve month TextViews are registered.
        TextView view = (TextView) v;

        // Only a completed tap picks a month; the touch-down is consumed so the release arrives.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }

        if (listener != null) {
            // indexOf gives 0 to 11 for the tapped cell, the zero-based index the listener takes.
            listener.onMonthSelected(monthViews.indexOf(view));
        }

        // The dialog closes after a tap even when no listener is set.
        dismiss();
        return false;
    }
}
