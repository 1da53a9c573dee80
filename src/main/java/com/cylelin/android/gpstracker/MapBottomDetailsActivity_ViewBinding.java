package com.cylelin.android.gpstracker;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

/**
 * Binds the device details bottom sheet (map_bottom_sheet) that both map screens include.
 */
public class MapBottomDetailsActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private MapBottomDetailsActivity target;

  public MapBottomDetailsActivity_ViewBinding(MapBottomDetailsActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.todayFuelContainer = Utils.findRequiredViewAsType(source, R.id.todayFuelContainer, "field 'todayFuelContainer'", LinearLayout.class);
    target.fuelAndEngineHoursContainer = Utils.findRequiredViewAsType(source, R.id.fuelAndEngineHoursContainer, "field 'fuelAndEngineHoursContainer'", LinearLayout.class);
    target.customLinearLayout = Utils.findRequiredViewAsType(source, R.id.customLinearLayout, "field 'customLinearLayout'", LinearLayout.class);
    target.customKey1 = Utils.findRequiredViewAsType(source, R.id.customKey1, "field 'customKey1'", TextView.class);
    target.customKey2 = Utils.findRequiredViewAsType(source, R.id.customKey2, "field 'customKey2'", TextView.class);
    target.txtFuel = Utils.findRequiredViewAsType(source, R.id.txtFuel, "field 'txtFuel'", TextView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    target.averageTodayFuel = Utils.findRequiredViewAsType(source, R.id.averageTodayFuel, "field 'averageTodayFuel'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.ignitionToggle = Utils.findRequiredViewAsType(source, R.id.ignitionToggle, "field 'ignitionToggle'", ImageView.class);
    target.acToggle = Utils.findRequiredViewAsType(source, R.id.acToggle, "field 'acToggle'", ImageView.class);
    target.batteryToggle = Utils.findRequiredViewAsType(source, R.id.batteryToggle, "field 'batteryToggle'", ImageView.class);
    target.lockToggle = Utils.findRequiredViewAsType(source, R.id.lockToggle, "field 'lockToggle'", ImageView.class);
    target.doorToggle = Utils.findRequiredViewAsType(source, R.id.doorToggle, "field 'doorToggle'", ImageView.class);
    target.todayEngineHours = Utils.findRequiredViewAsType(source, R.id.todayEngineHours, "field 'todayEngineHours'", TextView.class);
    target.totalEngineHours = Utils.findRequiredViewAsType(source, R.id.totalEngineHours, "field 'totalEngineHours'", TextView.class);
    target.lastPingTime = Utils.findRequiredViewAsType(source, R.id.lastPingTime, "field 'lastPingTime'", TextView.class);
    target.lastPingAgoText = Utils.findRequiredViewAsType(source, R.id.lastPingAgoText, "field 'lastPingAgoText'", TextView.class);
    target.lastPingAgo = Utils.findRequiredViewAsType(source, R.id.lastPingAgo, "field 'lastPingAgo'", TextView.class);
    target.odometer = Utils.findRequiredViewAsType(source, R.id.odometer, "field 'odometer'", TextView.class);
  }
}
