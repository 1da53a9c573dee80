package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.millitrack.rgms.gpstracker.R;

/**
 * Assigns each package-private field of DialogPointsHolder from the view with the matching id in
 * source, typed as the class given.
 */
public class DialogPointsHolder_ViewBinding implements Unbinder {
    private DialogPointsHolder target;

    public DialogPointsHolder_ViewBinding(DialogPointsHolder target, View source) {
        this.target = target;

        // The quoted names mirror the holder's field names. Keep both in step when renaming a
        // field.
        target.dialogHeader = a_2.b(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
        target.txtUserMaidenPoints = a_2.b(source, R.id.txtUserMaidenPoints, "field 'txtUserMaidenPoints'", EditText.class);
        target.txtUserRenewalPoints = a_2.b(source, R.id.txtUserRenewalPoints, "field 'txtUserRenewalPoints'", EditText.class);
        target.txtDeviceMaidenPoints = a_2.b(source, R.id.txtDeviceMaidenPoints, "field 'txtDeviceMaidenPoints'", EditText.class);
        target.txtDeviceRenewalPoints = a_2.b(source, R.id.txtDeviceRenewalPoints, "field 'txtDeviceRenewalPoints'", EditText.class);
        target.txtUserMaidenRate = a_2.b(source, R.id.txtUserMaidenRate, "field 'txtUserMaidenRate'", EditText.class);
        target.txtUserRenewalRate = a_2.b(source, R.id.txtUserRenewalRate, "field 'txtUserRenewalRate'", EditText.class);
        target.txtDeviceMaidenRate = a_2.b(source, R.id.txtDeviceMaidenRate, "field 'txtDeviceMaidenRate'", EditText.class);
        target.txtDeviceRenewalRate = a_2.b(source, R.id.txtDeviceRenewalRate, "field 'txtDeviceRenewalRate'", EditText.class);
        target.txtRemarks = a_2.b(source, R.id.txtRemarks, "field 'txtRemarks'", EditText.class);
        target.btnUpdate = a_2.b(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    }
}
