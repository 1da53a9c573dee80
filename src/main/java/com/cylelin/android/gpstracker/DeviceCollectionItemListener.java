/*
 * Handles taps on rows of a search dialog that lists devices, and sends each kind of tap to
 * DeviceCollectionActivity. A long press loads that device's position. A tap on the row opens the
 * device screen, and a tap on its child button opens the users screen. After either screen is
 * started the dialog is closed.
 */
package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.dialogs.BaseSearchDialog;
import com.cylelin.android.gpstracker.dialogs.ItemActionListener;
import com.cylelin.android.gpstracker.mvp.model.Device;

class DeviceCollectionItemListener implements ItemActionListener {

  final DeviceCollectionActivity activity;

  DeviceCollectionItemListener(DeviceCollectionActivity deviceCollectionActivity) {
    this.activity = deviceCollectionActivity;
  }

  /**
   * The item is cast to Device without a check, so the dialog must only hold Device rows or a
   * ClassCastException is thrown.
   */
  @Override public void onItemLongClick(BaseSearchDialog d, Object item, int position) {
    activity.loadDevicePosition((Device) item);
  }

  /**
   * The row's "Users" button.
   */
  @Override public void onItemChildClick(BaseSearchDialog d, Object item, int position) {
    onShowUsers(d, item, position);
  }

  @Override public void onItemClick(BaseSearchDialog d, Object item, int position) {
    onShowDevice(d, item, position);
  }

  public void onShowUsers(BaseSearchDialog d, Object item, int position) {
    // The raw item is handed on with the activity's Gson, so the users screen receives the tapped
    // row as its data.
    activity.startActivityWithData(activity.gson, item, null, UserCollectionActivity.class, false);
    d.dismiss();
  }

  public void onShowDevice(BaseSearchDialog d, Object item, int position) {
    activity.startActivityWithData(activity.gson, item, null, DeviceShowActivity.class, false);
    // The dialog is dismissed only after the new activity has been requested, so the tapped item
    // is still in place when it is passed on.
    d.dismiss();
  }

}
