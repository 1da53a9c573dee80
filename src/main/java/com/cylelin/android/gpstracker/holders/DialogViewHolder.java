/*
 * Gives the one-input dialog typed access to its views through getters named by role, with
 * ButterKnife binding the fields in the constructor.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Holds the one-input dialog's views: the input, its label, the dialog title and the submit button.
 */
public class DialogViewHolder {
    EditText txtName;

    TextView txtHeader;

    TextView dialogHeader;

    Button btnUpdate;

    public DialogViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public TextView getLabelView() {
        return txtHeader;
    }

    public EditText getInputView() {
        return txtName;
    }

    public TextView getTitleView() {
        return dialogHeader;
    }

    /**
     * Returns the button held in the btnUpdate field.
     */
    public Button getSubmitView() {
        return btnUpdate;
    }
}
