/*
 * Binds the three views this screen declares (device list, back button, current button) after the
 * superclass binding has filled the bottom-panel fields from the same source view. Each lookup
 * throws if the ID is missing or the type differs.
 */
package com.cylelin.android.gpstracker;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;

public class MapAllDevicesActivity_ViewBinding extends MapBottomDetailsActivity_ViewBinding {
  private MapAllDevicesActivity target;

  public MapAllDevicesActivity_ViewBinding(MapAllDevicesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.devicesList, "field 'recyclerView'", MultiSnapRecyclerView.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", FloatingActionButton.class);
    target.currentButton = Utils.findRequiredViewAsType(source, R.id.currentButton, "field 'currentButton'", FloatingActionButton.class);
  }
}
