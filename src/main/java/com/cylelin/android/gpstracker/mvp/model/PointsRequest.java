/*
 * Carries a points change: counts and rates for the user and for the user's devices, each split
 * into a maiden and a revival kind. It is filled through setters and handed to
 * UserPresenter.updatePoints, which sends it. Only the counts have getters, so the rates and
 * userId are never read back on the client.
 */
package com.cylelin.android.gpstracker.mvp.model;

public class PointsRequest extends ExtendedModel {

    /**
     * Every field is primitive, so one left unset holds 0 or 0.0 and cannot be told apart from a
     * real zero.
     */
    private long userId;
    private long userMaidenPoints;
    private long userRevivalPoints;
    private long deviceMaidenPoints;
    private long deviceRevivalPoints;
    private double userMaidenRate;
    private double userRevivalRate;
    private double deviceMaidenRate;
    private double deviceRevivalRate;

    public long getDeviceMaidenPoints() {
        return deviceMaidenPoints;
    }

    public long getDeviceRevivalPoints() {
        return deviceRevivalPoints;
    }

    public long getUserMaidenPoints() {
        return userMaidenPoints;
    }

    public long getUserRevivalPoints() {
        return userRevivalPoints;
    }

    public void setDeviceMaidenPoints(long deviceMaidenPoints) {
        this.deviceMaidenPoints = deviceMaidenPoints;
    }

    public void setDeviceMaidenRate(double deviceMaidenRate) {
        this.deviceMaidenRate = deviceMaidenRate;
    }

    public void setDeviceRevivalPoints(long deviceRevivalPoints) {
        this.deviceRevivalPoints = deviceRevivalPoints;
    }

    public void setDeviceRevivalRate(double deviceRevivalRate) {
        this.deviceRevivalRate = deviceRevivalRate;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserMaidenPoints(long userMaidenPoints) {
        this.userMaidenPoints = userMaidenPoints;
    }

    public void setUserMaidenRate(double userMaidenRate) {
        this.userMaidenRate = userMaidenRate;
    }

    public void setUserRevivalPoints(long userRevivalPoints) {
        this.userRevivalPoints = userRevivalPoints;
    }

    public void setUserRevivalRate(double userRevivalRate) {
        this.userRevivalRate = userRevivalRate;
    }
}
