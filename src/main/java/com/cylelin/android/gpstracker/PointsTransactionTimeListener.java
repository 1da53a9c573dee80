/*
 * Reacts to the two outcomes of a TimeIntervalDialogFragment on behalf of
 * PointsTransactionActivity. Choosing custom opens the activity's date picker, and choosing a
 * preset interval loads transactions from its from value to its to value. Either way, the fragment
 * passed in at construction is removed afterwards.
 */
package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.fragments.TimeIntervalDialogFragment;
import com.cylelin.android.gpstracker.mvp.model.CustomDateTimeInterval;

class PointsTransactionTimeListener implements TimeIntervalDialogFragment.TimeClickListener {

    final PointsTransactionActivity activity;

    final TimeIntervalDialogFragment fragment;

    PointsTransactionTimeListener(PointsTransactionActivity _activity,
                          TimeIntervalDialogFragment _fragment) {
        activity = _activity;
        fragment = _fragment;
    }

    @Override
    public void onCustomSelected() {
        activity.showDatePicker();
        activity.removeFragment(fragment);
    }

    @Override
    public void onIntervalSelected(CustomDateTimeInterval interval) {
        activity.loadTransactions(interval.getFrom(),
                interval.getTo());
        activity.removeFragment(fragment);
    }

}
