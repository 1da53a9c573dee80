/*
 * Pairs a device with its latest position, plus an id from BaseModel.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * A device with its latest position, which is null when the device has none.
 */
public class DeviceCumPosition extends BaseModel {

    /**
     * Only getters exist, so both fields are filled only by deserialization.
     */
    private Device device;
    private Position position;

    public Device getDevice() {
        return device;
    }

    public Position getPosition() {
        return position;
    }
}
