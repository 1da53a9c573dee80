/*
 * Builds the device edit screen's view references: the constructor looks up each required view in
 * the given root view and stores it in the matching field of the target activity.
 * Utils.findRequiredViewAsType throws when an id is missing or the view has a different type, so a
 * layout change fails when the binding is made instead of leaving a field null.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

/**
 * One instance exists per bind. Its base class is given the target and the root view's context
 * before any field is assigned.
 */
public class DeviceActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  /**
   * Holds the activity whose fields this binding filled.
   */
  private DeviceActivity target;

  public DeviceActivity_ViewBinding(DeviceActivity target, View source) {
    // The base class takes the root view's context, not the view itself.
    super(target, source.getContext());

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", EditText.class);
    target.txtDeviceContact = Utils.findRequiredViewAsType(source, R.id.txtDeviceContact, "field 'txtDeviceContact'", EditText.class);
    // The field name and the layout id differ here: txtVehicleName is filled from the view with id
    // txtName. A rename on either side must keep this pairing.
    target.txtVehicleName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtVehicleName'", EditText.class);
    target.txtIMEI = Utils.findRequiredViewAsType(source, R.id.txtIMEI, "field 'txtIMEI'", EditText.class);
    // The three spinner fields all expect a MaterialSpinner in the layout. Any other widget type
    // makes the lookup throw.
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", MaterialSpinner.class);
    target.spinnerDeviceModel = Utils.findRequiredViewAsType(source, R.id.spinnerDeviceModel, "field 'spinnerDeviceModel'", MaterialSpinner.class);
    target.spinnerGroup = Utils.findRequiredViewAsType(source, R.id.spinnerGroup, "field 'spinnerGroup'", MaterialSpinner.class);
    target.textExpirationTime = Utils.findRequiredViewAsType(source, R.id.textExpirationTime, "field 'textExpirationTime'", TextView.class);
    // The expiration field must be a DatePickerEditText. The plain TextView above it is a separate
    // view, textExpirationTime.
    target.txtExpirationTime = Utils.findRequiredViewAsType(source, R.id.txtExpirationTime, "field 'txtExpirationTime'", DatePickerEditText.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
    target.barcodeScan = Utils.findRequiredViewAsType(source, R.id.barcodeScan, "field 'barcodeScan'", ImageView.class);
    target.sendSMS = Utils.findRequiredViewAsType(source, R.id.sendSMS, "field 'sendSMS'", ImageView.class);
  }
}
