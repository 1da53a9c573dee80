/*
 * Assigns views found by id in a layout to DialogMultiTextViewHolder's fields, failing on any
 * missing id, and clears them all on unbind. A second unbind throws IllegalStateException.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class DialogMultiTextViewHolder_ViewBinding implements Unbinder {
  private DialogMultiTextViewHolder target;

  public DialogMultiTextViewHolder_ViewBinding(DialogMultiTextViewHolder target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    // The second text field and its header come from the txtName1 and txtHeader1 ids, so these
    // field names do not match their ids.
    target.txtIdentifier = Utils.findRequiredViewAsType(source, R.id.txtName1, "field 'txtIdentifier'", EditText.class);
    target.txtIdentifierHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader1, "field 'txtIdentifierHeader'", TextView.class);
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields are nulled, so a repeated call is caught by the
    // check.
    DialogMultiTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtHeader = null;
    target.txtIdentifier = null;
    target.txtIdentifierHeader = null;
    target.dialogHeader = null;
    target.btnUpdate = null;
  }
}
