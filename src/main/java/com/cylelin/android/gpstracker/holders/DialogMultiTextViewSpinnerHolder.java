/*
 * Gives a dialog with name and description inputs, two MaterialSpinners and three buttons typed
 * access to its views, with ButterKnife binding every field in the constructor. Getter names
 * differ from field names: getTypeLabel returns spinnerHeader, getTypeSpinner returns spinner and
 * getSubmitButton returns btnUpdate.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;

/**
 * Holds the two-input dialog with two spinners: inputs and labels, the spinners and their header,
 * the title, the update button and two more buttons.
 */
public class DialogMultiTextViewSpinnerHolder {
    EditText txtName;

    TextView txtHeader;

    EditText txtDescription;

    TextView txtDescriptionHeader;

    TextView dialogHeader;

    TextView spinnerHeader;

    MaterialSpinner spinner;

    MaterialSpinner spinnerCalendar;

    Button btnUpdate;

    Button btnMap;

    Button btnCancel;

    public DialogMultiTextViewSpinnerHolder(View view) {
        // The fields stay null until this call assigns them, and ButterKnife can only assign
        // fields that are not private, so they keep package access.
        ButterKnife.bind(this, view);
    }

    public TextView getTitleView() {
        return dialogHeader;
    }

    public TextView getNameLabel() {
        return txtHeader;
    }

    public EditText getNameInput() {
        return txtName;
    }

    public TextView getDescriptionLabel() {
        return txtDescriptionHeader;
    }

    public EditText getDescriptionInput() {
        return txtDescription;
    }

    public TextView getTypeLabel() {
        return spinnerHeader;
    }

    public MaterialSpinner getTypeSpinner() {
        return spinner;
    }

    public MaterialSpinner getCalendarSpinner() {
        return spinnerCalendar;
    }

    public Button getSubmitButton() {
        return btnUpdate;
    }

    public Button getMapButton() {
        return btnMap;
    }

    public Button getCancelButton() {
        return btnCancel;
    }
}
