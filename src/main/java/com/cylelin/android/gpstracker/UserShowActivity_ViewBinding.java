/*
 * Binds the views of UserShowActivity's layout into its fields. The constructor passes the
 * activity and the root view's context to the parent binding, then looks up each id under the
 * given source view and stores the typed view. Every lookup is required, so a missing id or a view
 * of another type stops construction with an IllegalStateException that names the field.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class UserShowActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private UserShowActivity target;

  public UserShowActivity_ViewBinding(UserShowActivity target, View source) {
    // The parent binding runs first, so its work is done before any field here is set.
    super(target, source.getContext());

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtFirstName = Utils.findRequiredViewAsType(source, R.id.txtFirstName, "field 'txtFirstName'", TextView.class);
    target.txtLastName = Utils.findRequiredViewAsType(source, R.id.txtLastName, "field 'txtLastName'", TextView.class);
    target.txtContact = Utils.findRequiredViewAsType(source, R.id.txtContact, "field 'txtContact'", TextView.class);
    target.txtExpiration = Utils.findRequiredViewAsType(source, R.id.txtExpiration, "field 'txtExpiration'", TextView.class);
    target.txtCreation = Utils.findRequiredViewAsType(source, R.id.txtCreation, "field 'txtCreation'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.textUserLimit = Utils.findRequiredViewAsType(source, R.id.textUserLimit, "field 'textUserLimit'", TextView.class);
    target.textDeviceLimit = Utils.findRequiredViewAsType(source, R.id.textDeviceLimit, "field 'textDeviceLimit'", TextView.class);
    // The delete and edit controls are looked up as CardView, so the layout must use CardView or a
    // subclass for these ids.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", CardView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", CardView.class);
    target.txtZoom = Utils.findRequiredViewAsType(source, R.id.txtZoom, "field 'txtZoom'", TextView.class);
    target.textTotalDevices = Utils.findRequiredViewAsType(source, R.id.textTotalDevices, "field 'textTotalDevices'", TextView.class);
  }
}
