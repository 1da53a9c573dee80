/*
 * Assigns views found by id in a layout to DialogMultiTextViewSpinnerHolder's fields, including
 * two spinners and three buttons, and clears every field on unbind. The lookups fail on any
 * missing id, and a second unbind throws IllegalStateException.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;

public class DialogMultiTextViewSpinnerHolder_ViewBinding implements Unbinder {
  private DialogMultiTextViewSpinnerHolder target;

  public DialogMultiTextViewSpinnerHolder_ViewBinding(DialogMultiTextViewSpinnerHolder target,
      View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    // The second text field and its header come from the txtName1 and txtHeader1 ids, which is why
    // the field names read differently from the ids.
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtName1, "field 'txtDescription'", EditText.class);
    target.txtDescriptionHeader = Utils.findRequiredViewAsType(source, R.id.txtHeader1, "field 'txtDescriptionHeader'", TextView.class);
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.spinnerHeader = Utils.findRequiredViewAsType(source, R.id.spinnerHeader, "field 'spinnerHeader'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.spinnerCalendar = Utils.findRequiredViewAsType(source, R.id.spinnerCalendar, "field 'spinnerCalendar'", MaterialSpinner.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    // The btn1 and btn2 ids fill btnMap and btnCancel. Changing the layout's button order changes
    // which button each field refers to.
    target.btnMap = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btnMap'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    DialogMultiTextViewSpinnerHolder target = this.target;
    // A null target means unbind has already run, so the second call fails instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtHeader = null;
    target.txtDescription = null;
    target.txtDescriptionHeader = null;
    target.dialogHeader = null;
    target.spinnerHeader = null;
    target.spinner = null;
    target.spinnerCalendar = null;
    target.btnUpdate = null;
    target.btnMap = null;
    target.btnCancel = null;
  }
}
