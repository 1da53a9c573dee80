/*
 * Assigns the range bar, header and update button of a DialogRangeBarViewHolder from a root view,
 * failing with an exception that names the field when a view is missing or of the wrong type.
 * unbind nulls those three fields and the target, and throws if called a second time.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appyvet.materialrangebar.RangeBar;
import com.millitrack.rgms.gpstracker.R;

public class DialogRangeBarViewHolder_ViewBinding implements Unbinder {
  private DialogRangeBarViewHolder target;

  /**
   * Lookups run eagerly, so a missing id fails at construction.
   */
  public DialogRangeBarViewHolder_ViewBinding(DialogRangeBarViewHolder target, View source) {
    this.target = target;

    target.rangeBar = Utils.findRequiredViewAsType(source, R.id.rangeBar, "field 'rangeBar'", RangeBar.class);
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    DialogRangeBarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rangeBar = null;
    target.dialogHeader = null;
    target.btnUpdate = null;
  }
}
