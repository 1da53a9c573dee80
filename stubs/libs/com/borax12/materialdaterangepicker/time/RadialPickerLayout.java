// Stand-in for MaterialDateRangePicker's RadialPickerLayout (com.borax12.materialdaterangepicker 1.9): holds the start and the end time picker.
package com.borax12.materialdaterangepicker.time;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

/**
 * Two platform TimePickers in a ScrollView, whereas the library's class is a FrameLayout that
 * draws a clock dial.
 */
public class RadialPickerLayout extends ScrollView {
    final TimePicker start, end;

    RadialPickerLayout(Context context, int hourOfDay, int minute, boolean is24HourMode, int hourOfDayEnd, int minuteEnd) {
        super(context);
        start = picker(hourOfDay, minute, is24HourMode);
        end = picker(hourOfDayEnd, minuteEnd, is24HourMode);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(label("From"));
        layout.addView(start);
        layout.addView(label("To"));
        layout.addView(end);
        addView(layout);
    }

    private TextView label(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        return label;
    }

    private TimePicker picker(int hourOfDay, int minute, boolean is24HourMode) {
        TimePicker picker = new TimePicker(getContext());
        picker.setIs24HourView(is24HourMode);
        picker.setCurrentHour(hourOfDay);
        picker.setCurrentMinute(minute);
        return picker;
    }
}
