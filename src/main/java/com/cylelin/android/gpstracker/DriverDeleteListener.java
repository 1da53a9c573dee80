package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.dialogs.BaseSearchDialog;
import com.cylelin.android.gpstracker.dialogs.ItemActionListener;
import com.cylelin.android.gpstracker.mvp.model.Driver;

class DriverDeleteListener implements ItemActionListener {
  final DriverCollectionActivity activity;

  DriverDeleteListener(DriverCollectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemLongClick(BaseSearchDialog dialog, Object item, int position) {
  }

  @Override
  public void onItemChildClick(BaseSearchDialog dialog, Object item, int position) {
  }

  /**
   * Only plain clicks act. The item must be a Driver or the cast throws, and the driver is removed
   * before the dialog is dismissed.
   */
  @Override
  public void onItemClick(BaseSearchDialog dialog, Object item, int position) {
    activity.removeDriver((Driver) item);
    dialog.dismiss();
  }
}
