/*
 * Handles the two choices of a TimeIntervalDialogFragment for MapPerDeviceActivity: a custom
 * choice opens the activity's date picker, and a preset interval loads history between its from
 * and to values. Both paths then ask the activity to remove the dialog fragment, after the
 * activity call.
 */
package com.cylelin.android.gpstracker;

import com.cylelin.android.gpstracker.fragments.TimeIntervalDialogFragment;
import com.cylelin.android.gpstracker.mvp.model.CustomDateTimeInterval;

class MapPerDeviceTimeClickListener implements TimeIntervalDialogFragment.TimeClickListener {

    final MapPerDeviceActivity activity;

    final TimeIntervalDialogFragment fragment;

    MapPerDeviceTimeClickListener(MapPerDeviceActivity activity,
                          TimeIntervalDialogFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public void onCustomSelected() {
        activity.showDatePicker();
        activity.removeFragment(fragment);
    }

    @Override
    public void onIntervalSelected(CustomDateTimeInterval interval) {
        activity.loadHistory(interval.getFrom(), interval.getTo());
        activity.removeFragment(fragment);
    }

}
