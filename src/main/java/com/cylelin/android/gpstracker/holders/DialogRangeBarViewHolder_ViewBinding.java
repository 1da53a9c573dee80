package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.appyvet.materialrangebar.RangeBar;
import com.millitrack.rgms.gpstracker.R;

/**
 * Assigns DialogRangeBarViewHolder's range bar, header and update button from views in source by
 * id, so those fields cannot be private.
 */
public class DialogRangeBarViewHolder_ViewBinding implements Unbinder {
  private DialogRangeBarViewHolder target;

  public DialogRangeBarViewHolder_ViewBinding(DialogRangeBarViewHolder target, View source) {
    this.target = target;

    target.rangeBar = a_2.b(source, R.id.rangeBar, "field 'rangeBar'", RangeBar.class);
    target.dialogHeader = a_2.b(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.btnUpdate = a_2.b(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }
}
