/*
 * Gives the range-bar dialog typed access to its RangeBar, title and button, all bound by
 * ButterKnife when the holder is constructed.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.appyvet.materialrangebar.RangeBar;

/**
 * Holds the range-bar dialog's views: the bar, the dialog title and the done button.
 */
public class DialogRangeBarViewHolder {
    RangeBar rangeBar;

    TextView dialogHeader;

    Button btnUpdate;

    public DialogRangeBarViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    public TextView getTitleView() {
        return dialogHeader;
    }

    public RangeBar getRangeBar() {
        return rangeBar;
    }

    /**
     * The done button is the view held in btnUpdate.
     */
    public Button getDoneButton() {
        return btnUpdate;
    }
}
