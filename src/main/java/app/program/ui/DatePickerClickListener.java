/*
 * Builds a new DatePickerDialog on each tap, preset from a Calendar that the listener keeps, and
 * hands it a ProgramDateSetListener for the tapped EditText.
 */
package app.program.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;

import com.almevik.trainnr.member.view.program.ProgramActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Ref;

/**
 * Opens a date picker on the tapped date field, starting at the date held in dateHolder (today
 * while none is held); ProgramDateSetListener writes the picked date back.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final ProgramActivity activity;
    public final Calendar calendar = Calendar.getInstance();
    public final Ref.LongRef dateHolder;

    public DatePickerClickListener(ProgramActivity activity, Ref.LongRef dateHolder) {
        this.activity = activity;
        this.dateHolder = dateHolder;
    }

    @Override
    public void onClick(View view) {
        // A held value of 0 or less counts as no date. The calendar is not reset, so it keeps its
        // last time; on the first tap that is the listener's creation time.
        if (dateHolder.element > 0) {
            calendar.setTimeInMillis(dateHolder.element);
        }
        // Calendar.MONTH is zero-based, as the dialog's month argument expects.
        new DatePickerDialog(activity, new ProgramDateSetListener(this, (EditText) view), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }
}
