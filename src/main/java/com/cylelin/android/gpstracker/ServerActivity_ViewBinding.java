package com.cylelin.android.gpstracker;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.a.a_2;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;
import com.nightonke.jellytogglebutton.JellyToggleButton;

/**
 * Binds every ServerActivity view by id. Each toggle id here is also matched in ServerActivity's
 * state-change switch, so renaming a toggle id means changing both places, or that toggle's
 * changes are silently ignored.
 */
public class ServerActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private ServerActivity target;

  public ServerActivity_ViewBinding(ServerActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.toolbar = a_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.serverRegistrationToggle = a_2.b(source, R.id.serverRegistrationToggle, "field 'serverRegistrationToggle'", JellyToggleButton.class);
    target.twelveToggle = a_2.b(source, R.id.twelveToggle, "field 'twelveToggle'", JellyToggleButton.class);
    target.readOnlyToggle = a_2.b(source, R.id.readOnlyToggle, "field 'readOnlyToggle'", JellyToggleButton.class);
    target.serverForceSettingsToggle = a_2.b(source, R.id.serverForceSettingsToggle, "field 'serverForceSettingsToggle'", JellyToggleButton.class);
    target.limitCommandsToggle = a_2.b(source, R.id.limitCommandsToggle, "field 'limitCommandsToggle'", JellyToggleButton.class);
    target.deviceReadOnlyToggle = a_2.b(source, R.id.deviceReadOnlyToggle, "field 'deviceReadOnlyToggle'", JellyToggleButton.class);
    target.spinnerMapLayer = a_2.b(source, R.id.spinnerMapLayer, "field 'spinnerMapLayer'", MaterialSpinner.class);
    target.spinnerCoordinates = a_2.b(source, R.id.spinnerCoordinates, "field 'spinnerCoordinates'", MaterialSpinner.class);
    target.txtLatitude = a_2.b(source, R.id.txtLatitude, "field 'txtLatitude'", EditText.class);
    target.txtLongitude = a_2.b(source, R.id.txtLongitude, "field 'txtLongitude'", EditText.class);
    target.txtZoom = a_2.b(source, R.id.txtZoom, "field 'txtZoom'", EditText.class);
    target.txtMapBingKey = a_2.b(source, R.id.txtMapBingKey, "field 'txtMapBingKey'", EditText.class);
    target.txtMapUrl = a_2.b(source, R.id.txtMapUrl, "field 'txtMapUrl'", EditText.class);
    target.btnUpdate = a_2.b(source, R.id.btnUpdate, "field 'btnUpdate'", Button.class);
  }
}
