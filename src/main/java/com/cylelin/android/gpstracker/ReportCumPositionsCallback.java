package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.List;

/**
 * Keeps the report activity that created this callback; it is set once and never replaced.
 */
class ReportCumPositionsCallback extends TypeToken<List<DeviceCumPosition>> {
    final ReportActivity reportActivity;

    ReportCumPositionsCallback(ReportActivity activity) {
        this.reportActivity = activity;
    }
}
