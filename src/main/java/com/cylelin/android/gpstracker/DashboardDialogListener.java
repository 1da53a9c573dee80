package com.cylelin.android.gpstracker;

import android.support.v7.app.n_2;

import com.hitomi.cmlibrary.k_2;

/**
 * Callback for a dashboard dialog. Only b() acts, by closing the dialog; a() does nothing.
 */
class DashboardDialogListener implements k_2 {
    final DashboardActivity activity;
    final n_2 dialog;

    DashboardDialogListener(DashboardActivity activity, n_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    public void a() {

    }

    @Override
    public void b() {
        dialog.dismiss();

    }

}
