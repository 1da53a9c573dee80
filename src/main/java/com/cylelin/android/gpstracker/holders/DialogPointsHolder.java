/*
 * Holds the views of a points-and-rates dialog: a header, four point fields, four rate fields, a
 * remarks field and an update button, all bound from the given view in the constructor. It adds no
 * logic; callers read and write the fields through the getters and attach their own action to the
 * update button.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

public class DialogPointsHolder {
    TextView dialogHeader;

    EditText txtUserMaidenPoints;

    EditText txtUserRenewalPoints;

    EditText txtDeviceMaidenPoints;

    EditText txtDeviceRenewalPoints;

    EditText txtUserMaidenRate;

    EditText txtUserRenewalRate;

    EditText txtDeviceMaidenRate;

    EditText txtDeviceRenewalRate;

    EditText txtRemarks;

    Button btnUpdate;

    /**
     * Each getter returns the view found in this layout, so they only make sense after this
     * constructor has bound the view.
     */
    public DialogPointsHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }

    public TextView getDialogHeader() {
        return dialogHeader;
    }

    public EditText getTxtDeviceMaidenPoints() {
        return txtDeviceMaidenPoints;
    }

    public EditText getTxtDeviceMaidenRate() {
        return txtDeviceMaidenRate;
    }

    public EditText getTxtDeviceRenewalPoints() {
        return txtDeviceRenewalPoints;
    }

    public EditText getTxtDeviceRenewalRate() {
        return txtDeviceRenewalRate;
    }

    public EditText getTxtRemarks() {
        return txtRemarks;
    }

    public EditText getTxtUserMaidenPoints() {
        return txtUserMaidenPoints;
    }

    public EditText getTxtUserMaidenRate() {
        return txtUserMaidenRate;
    }

    public EditText getTxtUserRenewalPoints() {
        return txtUserRenewalPoints;
    }

    public EditText getTxtUserRenewalRate() {
        return txtUserRenewalRate;
    }
}
