/*
 * Assigns every view field of a DialogNotificationHolder from a root view and clears those fields
 * again on unbind. The constructor looks up each view by resource id and expected type through
 * Utils.findRequiredViewAsType; the quoted text passed with each lookup names the field in the
 * exception thrown when the view is missing or has another type. unbind nulls the same thirteen
 * fields and drops the target reference, so the holder stops pointing at views of the released
 * layout.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidbuts.multispinnerfilter.MultiSpinner;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;
import com.nightonke.jellytogglebutton.JellyToggleButton;

public class DialogNotificationHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; a null value here marks the binding as already cleared.
     */
    private DialogNotificationHolder target;

    /**
     * Every lookup runs eagerly, so a layout lacking any of these ids fails here rather than on
     * first use of the field.
     */
    public DialogNotificationHolder_ViewBinding(DialogNotificationHolder target, View source) {
        this.target = target;

        target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
        target.spinnerHeader = Utils.findRequiredViewAsType(source, R.id.spinnerHeader, "field 'spinnerHeader'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
        target.alarmTypeSpinnerHeader = Utils.findRequiredViewAsType(source, R.id.alarmTypeSpinnerHeader, "field 'alarmTypeSpinnerHeader'", TextView.class);
        target.alarmTypeSpinnerLinearLayout = Utils.findRequiredViewAsType(source, R.id.alarmTypeSpinnerLinearLayout, "field 'alarmTypeSpinnerLinearLayout'", LinearLayout.class);
        target.spinnerAlarm = Utils.findRequiredViewAsType(source, R.id.spinnerAlarm, "field 'spinnerAlarm'", MultiSpinner.class);
        target.notificationAlwaysToggle = Utils.findRequiredViewAsType(source, R.id.notificationAlwaysToggle, "field 'notificationAlwaysToggle'", JellyToggleButton.class);
        target.notificationWebToggle = Utils.findRequiredViewAsType(source, R.id.notificationWebToggle, "field 'notificationWebToggle'", JellyToggleButton.class);
        target.notificationMailToggle = Utils.findRequiredViewAsType(source, R.id.notificationMailToggle, "field 'notificationMailToggle'", JellyToggleButton.class);
        target.notificationSmsToggle = Utils.findRequiredViewAsType(source, R.id.notificationSmsToggle, "field 'notificationSmsToggle'", JellyToggleButton.class);
        target.notificationFirebaseToggle = Utils.findRequiredViewAsType(source, R.id.notificationFirebaseToggle, "field 'notificationFirebaseToggle'", JellyToggleButton.class);
        target.spinnerCalendar = Utils.findRequiredViewAsType(source, R.id.spinnerCalendar, "field 'spinnerCalendar'", MaterialSpinner.class);
        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    }

    @Override
    public void unbind() {
        DialogNotificationHolder target = this.target;
        // A second unbind throws instead of doing nothing, because the target reference was
        // already dropped by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the holder once unbind starts.
        this.target = null;

        target.dialogHeader = null;
        target.spinnerHeader = null;
        target.spinner = null;
        target.alarmTypeSpinnerHeader = null;
        target.alarmTypeSpinnerLinearLayout = null;
        target.spinnerAlarm = null;
        target.notificationAlwaysToggle = null;
        target.notificationWebToggle = null;
        target.notificationMailToggle = null;
        target.notificationSmsToggle = null;
        target.notificationFirebaseToggle = null;
        target.spinnerCalendar = null;
        target.btnUpdate = null;
    }
}
