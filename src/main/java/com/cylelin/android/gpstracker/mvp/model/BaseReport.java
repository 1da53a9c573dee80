/*
 * Abstract, read-only base of the report rows. Subclasses add their own fields, and every value
 * here has only a getter.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * Fields shared by the report rows. Distance is in meters, speeds in knots.
 */
public abstract class BaseReport {

    private String deviceName;
    private double distance;
    private double averageSpeed;
    private double maxSpeed;
    /**
     * No unit is stated for this value, unlike distance and the speeds.
     */
    private double spentFuel;

    /**
     * Returned as stored; any unit change is left to the display code.
     */
    public double getAverageSpeed() {
        return averageSpeed;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public double getDistance() {
        return distance;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public double getSpentFuel() {
        return spentFuel;
    }
}
