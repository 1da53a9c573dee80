package com.cylelin.android.gpstracker;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Fixes ArrayList<Long> as the TypeToken type argument, readable at runtime.
 */
class LongListToken extends TypeToken<ArrayList<Long>> {
    final DeviceStateWiseCollectionActivity activity;

    LongListToken(DeviceStateWiseCollectionActivity activity) {
        super();
        this.activity = activity;
    }
}
