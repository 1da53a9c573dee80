/*
 * Runs the dialog's filter with the current text on each change, while the before and after
 * callbacks do nothing.
 */
package com.cylelin.android.gpstracker.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the dialog's items by the search text on each change, while the dialog is enabled.
 */
class SearchTextWatcher implements TextWatcher {
    final BaseSearchDialog dialog;

    SearchTextWatcher(BaseSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits made while the dialog is disabled are ignored and not replayed later, so the list
        // can lag the text until the next change. Android's Filter.filter matches on a worker
        // thread and posts results back, so the list updates after this returns.
        if (dialog.isEnabled()) {
            dialog.getFilter().filter(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
