/*
 * Looks up LoginActivity's four views by ID in the inflated layout and assigns them to its fields.
 * ButterKnife.bind finds this class by its name and runs it. The superclass gets the context of
 * the same source view. Each lookup throws if the ID is missing or the view has another type.
 */
package com.cylelin.android.gpstracker;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class LoginActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", EditText.class);
    target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", TextInputEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btnLogin, "field 'btnLogin'", Button.class);
    target.callManager = Utils.findRequiredViewAsType(source, R.id.callManager, "field 'callManager'", TextView.class);
  }
}
