/*
 * Date picker callback that writes the chosen day into a calendar shared with its
 * DatePickerClickListener. It stores the resulting time in the listener's date holder and shows
 * the formatted date in the given text field.
 */
package app.program.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.almevik.trainnr.member.view.program.ProgramActivity;

import java.util.Calendar;

public final class ProgramDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final DatePickerClickListener owner;
    public final EditText dateEditText;

    public ProgramDateSetListener(DatePickerClickListener o, EditText dateEditText) {
        this.owner = o;
        this.dateEditText = dateEditText;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        this.owner.calendar.set(Calendar.YEAR, year);
        // DatePickerDialog passes a zero-based month, the same base Calendar.MONTH uses, so no
        // shift is needed.
        this.owner.calendar.set(Calendar.MONTH, month);
        this.owner.calendar.set(Calendar.DATE, day);
        // Only year, month and day are set, so the time of day already in the calendar carries
        // into the stored milliseconds.
        this.owner.dateHolder.element = this.owner.calendar.getTimeInMillis();
        // The field text and the stored value come from the same calendar time, so they always
        // match.
        dateEditText.setText(ProgramActivity.formatTimestamp(owner.activity, this.owner.calendar.getTimeInMillis()));
    }
}
