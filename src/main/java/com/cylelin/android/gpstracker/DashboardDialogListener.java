package com.cylelin.android.gpstracker;

import android.support.v7.app.AlertDialog;

import com.hitomi.cmlibrary.OnMenuStatusChangeListener;

/**
 * Callback for a dashboard dialog. Only onMenuClosed() acts, by closing the dialog;
 * onMenuOpened() does nothing.
 */
class DashboardDialogListener implements OnMenuStatusChangeListener {
    final DashboardActivity activity;
    final AlertDialog dialog;

    DashboardDialogListener(DashboardActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void onMenuOpened() {

    }

    @Override
    public void onMenuClosed() {
        dialog.dismiss();

    }

}
