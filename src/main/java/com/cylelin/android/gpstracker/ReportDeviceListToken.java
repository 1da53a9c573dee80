/*
 * Subclasses TypeToken to capture the type ArrayList<Device>, so Gson can read or write a device
 * list and keep the element type.
 */
package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import com.cylelin.android.gpstracker.mvp.model.Device;

import java.util.ArrayList;

class ReportDeviceListToken extends TypeToken<ArrayList<Device>> {
    final ReportActivity reportActivity;

    /**
     * Keeps the report activity that created this token; it is set once and never replaced.
     */
    ReportDeviceListToken(ReportActivity activity) {
        this.reportActivity = activity;
    }
}
