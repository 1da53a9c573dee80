// Stand-in for MultiSpinnerFilter's MultiSpinner (com.androidbuts:multispinnerfilter): a spinner that opens a multi-choice dialog and shows the checked names.
package com.androidbuts.multispinnerfilter;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MultiSpinner extends Spinner {
    private String[] names;
    private boolean[] selected;
    private MultiSpinnerListener listener;

    public MultiSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The map's order is the order of the dialog's rows and of the array the listener gets. */
    public void setItems(LinkedHashMap<String, Boolean> items, MultiSpinnerListener listener) {
        this.listener = listener;
        names = items.keySet().toArray(new String[0]);
        selected = new boolean[names.length];
        int i = 0;
        for (Boolean checked : items.values()) selected[i++] = checked;
        showSelection();
    }

    /** OK keeps the new checks and reports them; cancelling drops them. */
    @Override
    public boolean performClick() {
        boolean[] checks = selected.clone();
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(names, checks, (dialog, which, isChecked) -> checks[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    selected = checks;
                    showSelection();
                    listener.onItemsSelected(selected);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    private void showSelection() {
        List<String> checked = new ArrayList<>();
        for (int i = 0; i < names.length; i++) if (selected[i]) checked.add(names[i]);
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{TextUtils.join(", ", checked)}));
    }

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }
}
