package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Holds the two-input dialog's views: name and identifier inputs with their labels, the title and
 * the submit button.
 */
public class DialogMultiTextViewHolder {
    EditText txtName;

    TextView txtHeader;

    EditText txtName1;

    TextView txtHeader1;

    TextView dialogHeader;

    Button btnUpdate;

    public DialogMultiTextViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public TextView getNameLabel() {
        return txtHeader;
    }

    public TextView getIdentifierLabel() {
        return txtHeader1;
    }

    public EditText getNameInput() {
        return txtName;
    }

    public EditText getIdentifierInput() {
        return txtName1;
    }

    public TextView getSubmitText() {
        return dialogHeader;
    }

    public Button getSubmitButton() {
        return btnUpdate;
    }
}
