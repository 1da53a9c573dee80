/*
 * Gives the device accumulators dialog typed access to its views. ButterKnife binds them in the
 * constructor, and each getter returns the field whose name it carries.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Holds the device accumulators dialog's views: distance and hours inputs with their labels, the
 * title and the update button.
 */
public class DialogViewDeviceAccumulatorsHolder {
    EditText txtDeviceDistance;

    EditText txtDeviceHours;

    TextView txtDistance;

    TextView txtHours;

    TextView dialogHeader;

    Button btnUpdate;

    public DialogViewDeviceAccumulatorsHolder(View view) {
        // All six fields are assigned here, so the getters return bound views as soon as the
        // holder exists.
        ButterKnife.bind(this, view);
    }

    public EditText getTxtDeviceDistance() {
        return txtDeviceDistance;
    }

    public EditText getTxtDeviceHours() {
        return txtDeviceHours;
    }

    public TextView getTxtDistance() {
        return txtDistance;
    }

    public TextView getTxtHours() {
        return txtHours;
    }

    public TextView getDialogHeader() {
        return dialogHeader;
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }
}
