package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;

import com.millitrack.rgms.gpstracker.R;

/**
 * Assigns the name input, its header, the dialog header and the update button by id. The quoted
 * names mirror DialogViewHolder's fields.
 */
public class DialogViewHolder_ViewBinding implements Unbinder {
  private DialogViewHolder target;

  public DialogViewHolder_ViewBinding(DialogViewHolder target, View source) {
    this.target = target;

    target.txtName = a_2.b(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtHeader = a_2.b(source, R.id.txtHeader, "field 'txtHeader'", TextView.class);
    target.dialogHeader = a_2.b(source, R.id.dialogHeader, "field 'dialogHeader'", TextView.class);
    target.btnUpdate = a_2.b(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }
}
