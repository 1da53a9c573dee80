package com.cylelin.android.gpstracker;

import c.d.c.b.a_2;

import java.util.ArrayList;

/**
 * Fixes ArrayList<Long> as the a_2 type argument, readable at runtime.
 */
class LongListToken extends a_2<ArrayList<Long>> {
    final DeviceStateWiseCollectionActivity activity;

    LongListToken(DeviceStateWiseCollectionActivity activity) {
        super();
        this.activity = activity;
    }
}
