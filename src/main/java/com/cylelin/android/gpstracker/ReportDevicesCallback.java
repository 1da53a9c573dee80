package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import com.cylelin.android.gpstracker.mvp.model.Device;

import java.util.ArrayList;

class ReportDevicesCallback extends TypeToken<ArrayList<Device>> {
    final ReportActivity reportActivity;

    /**
     * Keeps the report activity that created this callback; it is set once and never replaced.
     */
    ReportDevicesCallback(ReportActivity activity) {
        this.reportActivity = activity;
    }
}
