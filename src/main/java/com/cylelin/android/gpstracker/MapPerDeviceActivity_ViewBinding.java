/*
 * Binds the per-device map screen's views onto its activity fields. The parent binding runs first
 * for the shared bottom-details views. Then two LinearLayouts, ten floating action buttons and
 * three text views are looked up by id in the given root view and cast to their types.
 */
package com.cylelin.android.gpstracker;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class MapPerDeviceActivity_ViewBinding extends MapBottomDetailsActivity_ViewBinding {
  private MapPerDeviceActivity activity;

  public MapPerDeviceActivity_ViewBinding(MapPerDeviceActivity activity, View view) {
    // The parent binding handles the fields declared higher in the activity hierarchy, so only
    // this class's own fields are assigned below.
    super(activity, view);
    this.activity = activity;
    // findRequiredViewAsType throws an exception that names the quoted field when the id is
    // missing or the view has another type. Every id below must therefore exist in the layout the
    // activity inflates.
    activity.backButton = Utils.findRequiredViewAsType(view, R.id.backButton, "field 'backButton'", LinearLayout.class);
    activity.radarLocButton = Utils.findRequiredViewAsType(view, R.id.radarLocButton, "field 'radarLocButton'", LinearLayout.class);
    activity.pathButton = Utils.findRequiredViewAsType(view, R.id.pathButton, "field 'pathButton'", FloatingActionButton.class);
    activity.pathSpeedButton = Utils.findRequiredViewAsType(view, R.id.pathSpeedButton, "field 'pathSpeedButton'", FloatingActionButton.class);
    activity.currentButton = Utils.findRequiredViewAsType(view, R.id.currentButton, "field 'currentButton'", FloatingActionButton.class);
    activity.pathAnimationButton = Utils.findRequiredViewAsType(view, R.id.pathAnimationButton, "field 'pathAnimationButton'", FloatingActionButton.class);
    activity.mapTypeButton = Utils.findRequiredViewAsType(view, R.id.mapTypeButton, "field 'mapTypeButton'", FloatingActionButton.class);
    activity.shareLocationButton = Utils.findRequiredViewAsType(view, R.id.shareLocationButton, "field 'shareLocationButton'", FloatingActionButton.class);
    activity.callDriverButton = Utils.findRequiredViewAsType(view, R.id.callDriverButton, "field 'callDriverButton'", FloatingActionButton.class);
    activity.fetchCommandsButton = Utils.findRequiredViewAsType(view, R.id.fetchCommandsButton, "field 'fetchCommandsButton'", FloatingActionButton.class);
    activity.eventButton = Utils.findRequiredViewAsType(view, R.id.eventButton, "field 'eventButton'", FloatingActionButton.class);
    activity.parkingButton = Utils.findRequiredViewAsType(view, R.id.parkingButton, "field 'parkingButton'", FloatingActionButton.class);
    activity.totalDistance = Utils.findRequiredViewAsType(view, R.id.totalDistance, "field 'totalDistance'", TextView.class);
    activity.lastPingAddress = Utils.findRequiredViewAsType(view, R.id.lastPingAddress, "field 'lastPingAddress'", TextView.class);
    activity.deviceName = Utils.findRequiredViewAsType(view, R.id.deviceName, "field 'deviceName'", TextView.class);
  }
}
