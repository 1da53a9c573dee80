// Stand-in for DateTimePickerEditText's DatePickerEditText (io.blackbox_vision:datetimepickeredittext): a field that is not typed in; a click picks its date in the framework's DatePickerDialog.
package io.blackbox_vision.datetimepickeredittext.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import java.text.DateFormat;
import java.util.Calendar;

public class DatePickerEditText extends AppCompatEditText {
    private Calendar date;
    private DateFormat dateFormat = DateFormat.getDateInstance();

    public DatePickerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
        setOnClickListener(view -> {
            Calendar shown = date != null ? date : Calendar.getInstance();
            new DatePickerDialog(getContext(), (picker, year, month, day) -> {
                Calendar picked = (Calendar) shown.clone();
                picked.set(year, month, day);
                setDate(picked);
            }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    /** The library keeps its dialog in this manager; the framework dialog used here needs none. */
    public void setManager(FragmentManager manager) {
    }

    public void setDateFormat(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
        if (date != null) setDate(date);
    }

    public void setDate(Calendar date) {
        this.date = date;
        setText(dateFormat.format(date.getTime()));
    }

    public Calendar getDate() {
        return date;
    }
}
