package com.cylelin.android.gpstracker;

import c.d.c.b.a_2;

import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;

import java.util.List;

/**
 * Fixes List<DeviceCumPosition> as the a_2 type argument, which stays readable at runtime.
 */
class DeviceCumPositionListToken extends a_2<List<DeviceCumPosition>> {
    final DeviceStateWiseCollectionActivity activity;

    DeviceCumPositionListToken(DeviceStateWiseCollectionActivity activity) {
        super();
        this.activity = activity;
    }
}
