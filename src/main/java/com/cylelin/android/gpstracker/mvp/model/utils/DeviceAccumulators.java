/*
 * Write-only body holding a device id and its two totals. For example, 12.5 km goes in as 12500.0,
 * and 3 hours as 3 × 3,600,000 = 10,800,000.
 */
package com.cylelin.android.gpstracker.mvp.model.utils;

/**
 * The body that updates a device's accumulators: total distance in meters and engine hours in
 * milliseconds.
 */
public class DeviceAccumulators {

    private long deviceId;
    private double totalDistance;
    private long hours;

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setHours(long hours) {
        this.hours = hours;
    }
}
