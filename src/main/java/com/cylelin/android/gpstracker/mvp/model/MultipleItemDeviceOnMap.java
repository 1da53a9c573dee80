/*
 * An adapter row with a type code and an untyped payload.
 */
package com.cylelin.android.gpstracker.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the map's device list, wrapping a Device.
 */
public class MultipleItemDeviceOnMap implements MultiItemEntity {

    /**
     * No setter; it is filled only by deserialization.
     */
    private int itemType;
    private Object object;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns Object, so callers must cast it, usually to Device.
     */
    public Object getObject() {
        return object;
    }
}
