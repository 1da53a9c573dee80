package com.cylelin.android.gpstracker;

import android.support.v7.app.n_2;

import com.hitomi.cmlibrary.k_2;

class DialogDismissListener implements k_2 {
  final DeviceStateWiseCollectionActivity activity;

  final n_2 dialog;

  DialogDismissListener(DeviceStateWiseCollectionActivity activity, n_2 dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void a() {
  }

  /**
   * Only b() closes the held dialog. a() leaves it open.
   */
  @Override
  public void b() {
    dialog.dismiss();
  }
}
