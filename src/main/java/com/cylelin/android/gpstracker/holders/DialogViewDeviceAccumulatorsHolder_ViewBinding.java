/*
 * Assigns the six view fields of a DialogViewDeviceAccumulatorsHolder from a root view: two
 * editable fields for distance and hours, two text views with the same subjects, a header and an
 * update button. Each lookup checks the view's type and names the field in the exception raised on
 * a miss. unbind nulls all six and the target, and throws if called again.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class DialogViewDeviceAccumulatorsHolder_ViewBinding implements Unbinder {
  private DialogViewDeviceAccumulatorsHolder target;

  /**
   * Every view is resolved up front, so a layout lacking one of the ids fails here.
   */
  public DialogViewDeviceAccumulatorsHolder_ViewBinding(DialogViewDeviceAccumulatorsHolder target,
      View source) {
    this.target = target;

    target.txtDeviceDistance = Utils.findRequiredViewAsType(source, R.id.txtDeviceDistance, "field 'txtDeviceDistance'", EditText.class);
    target.txtDeviceHours = Utils.findRequiredViewAsType(source, R.id.txtDeviceHours, "field 'txtDeviceHours'", EditText.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    target.txtHours = Utils.findRequiredViewAsType(source, R.id.txtHours, "field 'txtHours'", TextView.class);
    target.dialogHeader = Utils.findRequiredViewAsType(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    DialogViewDeviceAccumulatorsHolder target = this.target;
    // A null target means unbind already ran; repeating it is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDeviceDistance = null;
    target.txtDeviceHours = null;
    target.txtDistance = null;
    target.txtHours = null;
    target.dialogHeader = null;
    target.btnUpdate = null;
  }
}
