package com.cylelin.android.gpstracker;

import c.d.c.b.a_2;

import com.cylelin.android.gpstracker.mvp.model.Device;

import java.util.ArrayList;

/**
 * Fixes ArrayList<Device> as the a_2 type argument, which stays readable at runtime.
 */
class DeviceListToken extends a_2<ArrayList<Device>> {
    final DeviceStateWiseCollectionActivity activity;

    DeviceListToken(DeviceStateWiseCollectionActivity activity) {
        super();
        this.activity = activity;
    }
}
