/*
 * Gives a two-input dialog typed access to its views. ButterKnife fills the fields from the layout
 * when the holder is constructed, and the getters return those same view objects under names that
 * describe their role.
 */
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

    EditText txtIdentifier;

    TextView txtIdentifierHeader;

    TextView dialogHeader;

    Button btnUpdate;

    public DialogMultiTextViewHolder(View view) {
        // Binding happens in the constructor, so the getters return bound views as soon as the
        // holder exists, and the view passed in must be the dialog's inflated layout.
        ButterKnife.bind(this, view);
    }

    public TextView getNameLabel() {
        return txtHeader;
    }

    public TextView getIdentifierLabel() {
        return txtIdentifierHeader;
    }

    public EditText getNameInput() {
        return txtName;
    }

    public EditText getIdentifierInput() {
        return txtIdentifier;
    }

    public TextView getTitleView() {
        return dialogHeader;
    }

    public Button getSubmitButton() {
        return btnUpdate;
    }
}
