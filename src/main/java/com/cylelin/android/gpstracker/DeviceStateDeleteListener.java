/*
 * Listens to a search dialog and, on a plain item click, removes the chosen device-position entry
 * from DeviceStateWiseCollectionActivity and closes the dialog.
 */
package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.dialogs.BaseSearchDialog;
import com.cylelin.android.gpstracker.dialogs.ItemActionListener;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;

/**
 * Only plain clicks on the dialog's items act. Long and child clicks are ignored.
 */
class DeviceStateDeleteListener implements ItemActionListener {
  final DeviceStateWiseCollectionActivity activity;

  DeviceStateDeleteListener(DeviceStateWiseCollectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemLongClick(BaseSearchDialog dialog, Object item, int position) {
  }

  @Override
  public void onItemChildClick(BaseSearchDialog dialog, Object item, int position) {
  }

  @Override
  public void onItemClick(BaseSearchDialog dialog, Object item, int position) {
    // The item must be a DeviceCumPosition or the cast throws before dismiss, leaving the dialog
    // open; removal runs first, then the dialog closes.
    activity.removeDeviceCumPosition((DeviceCumPosition) item);
    dialog.dismiss();
  }
}
