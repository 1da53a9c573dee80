/*
 * An event for a device. Its type, time and position link are read-only, and its attributes map
 * comes from ExtendedModel.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

public class Event extends ExtendedModel {

    /**
     * Raw type text; showName holds the text shown instead.
     */
    private String type;
    private DateTime serverTime;
    private long deviceId;
    /**
     * Links to a Position by id.
     */
    private long positionId;
    /**
     * Filled on the client for display.
     */
    private String showName;

    public long getDeviceId() {
        return deviceId;
    }

    public long getPositionId() {
        return positionId;
    }

    public DateTime getServerTime() {
        return serverTime;
    }

    public String getShowName() {
        return showName;
    }

    public String getType() {
        return type;
    }

    /**
     * The only setter, so showName is the only field the client changes.
     */
    public void setShowName(String showName) {
        this.showName = showName;
    }
}
