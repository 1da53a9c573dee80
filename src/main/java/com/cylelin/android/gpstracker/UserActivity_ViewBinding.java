/*
 * Binds each view field that UserActivity uses to its widget in the inflated layout, then fills
 * its three map defaults from string resources. The base binding runs first with the activity and
 * the source view's context. Each field is then looked up by id and cast to its widget type, and
 * last the latitude, longitude and zoom defaults are read. The layout must already be set when
 * this runs, because every lookup is required and fails when an id is absent or the view has
 * another type.
 */
package com.cylelin.android.gpstracker;

import android.content.res.Resources;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;
import com.nightonke.jellytogglebutton.JellyToggleButton;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

public class UserActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
    /**
     * Holds the activity whose fields were filled; nothing else in this class reads it after the
     * constructor.
     */
    private UserActivity target;

    public UserActivity_ViewBinding(UserActivity target, View source) {
        // Runs before any field is set, so the base class's own bindings are in place first.
        super(target, source.getContext());

        this.target = target;

      // Each lookup throws when the id is missing or the view is not of the given class; the
      // quoted text names the field in that error, so it should match the field it fills.
      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.adminToggle = Utils.findRequiredViewAsType(source, R.id.adminToggle, "field 'adminToggle'", JellyToggleButton.class);
      target.prepaidToggle = Utils.findRequiredViewAsType(source, R.id.prepaidToggle, "field 'prepaidToggle'", JellyToggleButton.class);
      target.twelveToggle = Utils.findRequiredViewAsType(source, R.id.twelveToggle, "field 'twelveToggle'", JellyToggleButton.class);
      target.readOnlyToggle = Utils.findRequiredViewAsType(source, R.id.readOnlyToggle, "field 'readOnlyToggle'", JellyToggleButton.class);
      target.disabledToggle = Utils.findRequiredViewAsType(source, R.id.disabledToggle, "field 'disabledToggle'", JellyToggleButton.class);
      target.deviceReadOnlyToggle = Utils.findRequiredViewAsType(source, R.id.deviceReadOnlyToggle, "field 'deviceReadOnlyToggle'", JellyToggleButton.class);
      target.limitCommandsToggle = Utils.findRequiredViewAsType(source, R.id.limitCommandsToggle, "field 'limitCommandsToggle'", JellyToggleButton.class);
      target.spinnerMapLayer = Utils.findRequiredViewAsType(source, R.id.spinnerMapLayer, "field 'spinnerMapLayer'", MaterialSpinner.class);
      target.spinnerCoordinates = Utils.findRequiredViewAsType(source, R.id.spinnerCoordinates, "field 'spinnerCoordinates'", MaterialSpinner.class);
      // The expiry box is a date picker text field, unlike the plain text boxes around it, so the
      // layout must use that widget class for this cast to pass.
      target.txtExpirationTime = Utils.findRequiredViewAsType(source, R.id.txtExpirationTime, "field 'txtExpirationTime'", DatePickerEditText.class);
      target.txtMobileNumber = Utils.findRequiredViewAsType(source, R.id.txtMobileNumber, "field 'txtMobileNumber'", EditText.class);
      target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
      target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", EditText.class);
      target.txtLatitude = Utils.findRequiredViewAsType(source, R.id.txtLatitude, "field 'txtLatitude'", EditText.class);
      target.txtLongitude = Utils.findRequiredViewAsType(source, R.id.txtLongitude, "field 'txtLongitude'", EditText.class);
      target.txtZoom = Utils.findRequiredViewAsType(source, R.id.txtZoom, "field 'txtZoom'", EditText.class);
      target.textAdmin = Utils.findRequiredViewAsType(source, R.id.textAdmin, "field 'textAdmin'", TextView.class);
      target.textPrepaid = Utils.findRequiredViewAsType(source, R.id.textPrepaid, "field 'textPrepaid'", TextView.class);
      target.textDeviceLimit = Utils.findRequiredViewAsType(source, R.id.textDeviceLimit, "field 'textDeviceLimit'", TextView.class);
      target.textUserLimit = Utils.findRequiredViewAsType(source, R.id.textUserLimit, "field 'textUserLimit'", TextView.class);
      target.textExpirationTime = Utils.findRequiredViewAsType(source, R.id.textExpirationTime, "field 'textExpirationTime'", TextView.class);
      target.txtUserLimit = Utils.findRequiredViewAsType(source, R.id.txtUserLimit, "field 'txtUserLimit'", EditText.class);
      target.txtDeviceLimit = Utils.findRequiredViewAsType(source, R.id.txtDeviceLimit, "field 'txtDeviceLimit'", EditText.class);
      target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
      target.txtPassword = Utils.findRequiredViewAsType(source, R.id.txtPassword, "field 'txtPassword'", TextInputEditText.class);
      target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);

        // The three defaults stay as the raw strings the resources hold; nothing here parses them
        // as numbers.
        Resources resources = source.getContext().getResources();
        target.defaultLatitude = resources.getString(R.string.defaultLatitude);
        target.defaultLongitude = resources.getString(R.string.defaultLongitude);
        target.defaultZoom = resources.getString(R.string.defaultZoom);
    }
}
