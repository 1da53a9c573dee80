/*
 * Subclasses TypeToken to capture the type List<DeviceCumPosition>, so Gson can turn JSON into a
 * typed list of those objects.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.List;

/**
 * Keeps the report activity that created this token; it is set once and never replaced.
 */
class ReportPositionListToken extends TypeToken<List<DeviceCumPosition>> {
    final ReportActivity reportActivity;

    ReportPositionListToken(ReportActivity activity) {
        this.reportActivity = activity;
    }
}
