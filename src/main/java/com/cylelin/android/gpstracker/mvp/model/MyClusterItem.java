/*
 * Map-cluster item for one device. Position, title and snippet are fixed at construction. The
 * icon, course, device and position are set afterwards for drawing and tapping.
 */
package com.cylelin.android.gpstracker.mvp.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * A device's marker on the clustered map, with the icon name and course it is drawn with.
 */
public class MyClusterItem implements ClusterItem {

    /**
     * Final, so a moved device needs a new item rather than an update.
     */
    private final LatLng position;
    private final String title;
    private final String snippet;
    private String imageName;
    /**
     * Defaults to 0 until setCourse runs.
     */
    private float course;
    /**
     * Null until setDevice runs, and devicePosition likewise until setDevicePosition.
     */
    private Device device;
    private Position devicePosition;

    /**
     * The LatLng is built from the given coordinates here and never changes afterwards.
     */
    public MyClusterItem(double latitude, double longitude, String title, String snippet) {
        this.position = new LatLng(latitude, longitude);
        this.title = title;
        this.snippet = snippet;
    }

    public float getCourse() {
        return course;
    }

    public Device getDevice() {
        return device;
    }

    public Position getDevicePosition() {
        return devicePosition;
    }

    public String getImageName() {
        return imageName;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setCourse(float course) {
        this.course = course;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setDevicePosition(Position devicePosition) {
        this.devicePosition = devicePosition;
    }

    /**
     * Null until set, so the icon code must handle a missing name.
     */
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
