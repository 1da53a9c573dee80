/*
 * Sets a CompatSearchDialog's progress bar to VISIBLE or GONE according to a flag fixed at
 * construction.
 */
package com.cylelin.android.gpstracker.dialogs;

import android.view.View;

/**
 * Shows or hides the dialog's progress bar.
 */
class LoadingRunnable implements Runnable {
    final CompatSearchDialog dialog;

    final boolean loading;

    LoadingRunnable(CompatSearchDialog dialog, boolean loading) {
        this.dialog = dialog;
        this.loading = loading;
    }

    @Override
    public void run() {
        // GONE rather than INVISIBLE, so the hidden bar also gives up its space in the layout.
        dialog.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
