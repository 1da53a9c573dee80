/*
 * A saved command with a description and the id of its target device.
 */
package com.cylelin.android.gpstracker.mvp.model;

public class Command extends BaseModel {

    private long deviceId;
    private String description;

    public String getDescription() {
        return description;
    }

    /**
     * Has no getter here, so the id is only written for sending.
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
}
