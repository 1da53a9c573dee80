package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.fragments.TimeIntervalDialogFragment;
import com.cylelin.android.gpstracker.mvp.model.CustomDateTimeInterval;

/**
 * Returns the interval dialog's choice to PointsTransactionActivity. Both paths remove the dialog
 * once the picker is shown or the interval is loaded.
 */
class PointsTransactionTimeListener implements TimeIntervalDialogFragment.TimeClickListener {

    final PointsTransactionActivity activity;

    final TimeIntervalDialogFragment listener;

    PointsTransactionTimeListener(PointsTransactionActivity _activity,
                          TimeIntervalDialogFragment _listener) {
        activity = _activity;
        listener = _listener;
    }

    @Override
    public void onCustomSelected() {
        activity.showDatePicker();
        activity.removeFragment(listener);
    }

    @Override
    public void onIntervalSelected(CustomDateTimeInterval interval) {
        activity.loadTransactions(interval.getFrom(),
                interval.getTo());
        activity.removeFragment(listener);
    }

}
