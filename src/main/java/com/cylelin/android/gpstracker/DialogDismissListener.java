/*
 * Ties an AlertDialog to a menu's open and close events, so the menu closing also dismisses the
 * dialog.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.app.AlertDialog;

import com.hitomi.cmlibrary.OnMenuStatusChangeListener;

class DialogDismissListener implements OnMenuStatusChangeListener {
  final DeviceStateWiseCollectionActivity activity;

  /**
   * Set once in the constructor and never replaced; it must be non-null by the time the menu
   * closes.
   */
  final AlertDialog dialog;

  DialogDismissListener(DeviceStateWiseCollectionActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onMenuOpened() {
  }

  /**
   * Only onMenuClosed() closes the held dialog. onMenuOpened() leaves it open.
   */
  @Override
  public void onMenuClosed() {
    dialog.dismiss();
  }
}
