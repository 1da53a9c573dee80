package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.millitrack.rgms.gpstracker.R;

/**
 * Here txtDeviceDistance and txtDeviceHours are declared as EditText, while txtDistance and
 * txtHours are plain TextView. The ids have to point at views of those types.
 */
public class DialogViewDeviceAccumulatorsHolder_ViewBinding implements Unbinder {
  private DialogViewDeviceAccumulatorsHolder target;

  public DialogViewDeviceAccumulatorsHolder_ViewBinding(DialogViewDeviceAccumulatorsHolder target,
      View source) {
    this.target = target;

    target.txtDeviceDistance = a_2.b(source, R.id.txtDeviceDistance, "field 'txtDeviceDistance'", EditText.class);
    target.txtDeviceHours = a_2.b(source, R.id.txtDeviceHours, "field 'txtDeviceHours'", EditText.class);
    target.txtDistance = a_2.b(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    target.txtHours = a_2.b(source, R.id.txtHours, "field 'txtHours'", TextView.class);
    target.dialogHeader = a_2.b(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.btnUpdate = a_2.b(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }
}
