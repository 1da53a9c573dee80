/*
 * Gives the read-only points dialog typed access to its views, bound by ButterKnife in the
 * constructor.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Holds the read-only points dialog's views: the user's and the device's maiden and renewal
 * points, the title and the close button.
 */
public class DialogMyPointsHolder {
    TextView dialogHeader;

    TextView txtUserMaidenPoints;

    TextView txtUserRenewalPoints;

    TextView txtDeviceMaidenPoints;

    TextView txtDeviceRenewalPoints;

    Button btnUpdate;

    public DialogMyPointsHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public TextView getTitleView() {
        return dialogHeader;
    }

    public TextView getUserMaidenPointsView() {
        return txtUserMaidenPoints;
    }

    public TextView getDeviceMaidenPointsView() {
        return txtDeviceMaidenPoints;
    }

    /**
     * The "Revival" getters return the renewal fields: this one returns txtUserRenewalPoints and
     * the device getter below returns txtDeviceRenewalPoints.
     */
    public TextView getUserRevivalPointsView() {
        return txtUserRenewalPoints;
    }

    public TextView getDeviceRevivalPointsView() {
        return txtDeviceRenewalPoints;
    }

    /**
     * The close button is the view bound to the btnUpdate field.
     */
    public Button getCloseButton() {
        return btnUpdate;
    }
}
