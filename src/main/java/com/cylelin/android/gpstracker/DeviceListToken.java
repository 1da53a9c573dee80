package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import com.cylelin.android.gpstracker.mvp.model.Device;

import java.util.ArrayList;

/**
 * Fixes ArrayList<Device> as the TypeToken type argument, which stays readable at runtime.
 */
class DeviceListToken extends TypeToken<ArrayList<Device>> {
    final DeviceStateWiseCollectionActivity activity;

    DeviceListToken(DeviceStateWiseCollectionActivity activity) {
        super();
        this.activity = activity;
    }
}
