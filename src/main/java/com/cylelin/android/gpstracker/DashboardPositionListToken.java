package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.List;

// Type token used to deserialize a list of device positions.
class DashboardPositionListToken extends TypeToken<List<DeviceCumPosition>> {

    /**
     * Held only by this instance. The type Gson reads comes from the class signature, not from
     * this field.
     */
    final DashboardActivity dashboard;

    DashboardPositionListToken(DashboardActivity dashboardActivity) {
        this.dashboard = dashboardActivity;
    }

}
