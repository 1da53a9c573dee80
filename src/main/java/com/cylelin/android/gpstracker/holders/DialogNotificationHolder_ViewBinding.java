package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.androidbuts.multispinnerfilter.MultiSpinner;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;
import com.nightonke.jellytogglebutton.JellyToggleButton;

/**
 * Assigns DialogNotificationHolder's fields directly from views in source, each matched by its
 * view id and typed by the class given. Those fields must stay package-private for this class, in
 * the same package, to reach them.
 */
public class DialogNotificationHolder_ViewBinding implements Unbinder {
    private DialogNotificationHolder target;

    public DialogNotificationHolder_ViewBinding(DialogNotificationHolder target, View source) {
        this.target = target;

        // Renaming a holder field means changing both its assignment and the quoted field name
        // here.
        target.dialogHeader = a_2.b(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
        target.spinnerHeader = a_2.b(source, R.id.spinnerHeader, "field 'spinnerHeader'", TextView.class);
        target.spinner = a_2.b(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
        target.alarmTypeSpinnerHeader = a_2.b(source, R.id.alarmTypeSpinnerHeader, "field 'alarmTypeSpinnerHeader'", TextView.class);
        target.alarmTypeSpinnerLinearLayout = a_2.b(source, R.id.alarmTypeSpinnerLinearLayout, "field 'alarmTypeSpinnerLinearLayout'", LinearLayout.class);
        target.spinnerAlarm = a_2.b(source, R.id.spinnerAlarm, "field 'spinnerAlarm'", MultiSpinner.class);
        target.notificationAlwaysToggle = a_2.b(source, R.id.notificationAlwaysToggle, "field 'notificationAlwaysToggle'", JellyToggleButton.class);
        target.notificationWebToggle = a_2.b(source, R.id.notificationWebToggle, "field 'notificationWebToggle'", JellyToggleButton.class);
        target.notificationMailToggle = a_2.b(source, R.id.notificationMailToggle, "field 'notificationMailToggle'", JellyToggleButton.class);
        target.notificationSmsToggle = a_2.b(source, R.id.notificationSmsToggle, "field 'notificationSmsToggle'", JellyToggleButton.class);
        target.notificationFirebaseToggle = a_2.b(source, R.id.notificationFirebaseToggle, "field 'notificationFirebaseToggle'", JellyToggleButton.class);
        target.spinnerCalendar = a_2.b(source, R.id.spinnerCalendar, "field 'spinnerCalendar'", MaterialSpinner.class);
        target.btnUpdate = a_2.b(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    }
}
