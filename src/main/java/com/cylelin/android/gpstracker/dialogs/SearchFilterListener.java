/*
 * Brackets each filter run of a CompatSearchDialog, turning its loading state on before filtering
 * starts and off once filtering ends.
 */
package com.cylelin.android.gpstracker.dialogs;

import ir.mirrajabi.searchdialog.core.OnPerformFilterListener;

/**
 * Shows the dialog's progress bar while its filter runs.
 */
class SearchFilterListener implements OnPerformFilterListener {
    final CompatSearchDialog dialog;

    SearchFilterListener(CompatSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void doBeforeFiltering() {
        dialog.setLoading(true);
    }

    @Override
    public void doAfterFiltering() {
        dialog.setLoading(false);
    }
}
