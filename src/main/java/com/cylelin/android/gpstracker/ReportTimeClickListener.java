/*
 * Connects a TimeIntervalDialogFragment's choices to ReportActivity. Choosing a preset interval
 * loads the report for its from and to values, and choosing custom opens the date picker; in both
 * cases the dialog fragment is removed afterwards.
 */
package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.fragments.TimeIntervalDialogFragment;
import com.cylelin.android.gpstracker.mvp.model.CustomDateTimeInterval;

class ReportTimeClickListener implements TimeIntervalDialogFragment.TimeClickListener {

    final ReportActivity reportActivity;
    final TimeIntervalDialogFragment fragment;

    ReportTimeClickListener(final ReportActivity reportActivity, final TimeIntervalDialogFragment fragment) {
        this.reportActivity = reportActivity;
        this.fragment = fragment;
    }

    @Override
    public void onCustomSelected() {
        reportActivity.showDatePicker();
        reportActivity.removeFragment(fragment);
    }

    @Override
    public void onIntervalSelected(CustomDateTimeInterval interval) {
        // Loads the report for the interval's from and to values before the fragment is removed.
        reportActivity.loadReport(interval.getFrom(), interval.getTo());
        reportActivity.removeFragment(fragment);
    }
}
