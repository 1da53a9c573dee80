package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.List;

/**
 * Fixes List<DeviceCumPosition> as the TypeToken type argument, which stays readable at runtime.
 */
class DeviceCumPositionListToken extends TypeToken<List<DeviceCumPosition>> {
    final DeviceStateWiseCollectionActivity activity;

    DeviceCumPositionListToken(DeviceStateWiseCollectionActivity activity) {
        super();
        this.activity = activity;
    }
}
