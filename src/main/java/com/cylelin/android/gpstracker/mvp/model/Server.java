/*
 * Holds the server's settings as plain fields, each with a getter and a setter. A settings screen
 * can read the object, change fields in place and send the same object back. The class does no
 * checking of its own: flags are bare booleans, text fields take any string, and the numbers take
 * any value.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * The server's settings; the id and attributes travel back unchanged on a save.
 */
public class Server extends ExtendedModel {

    /**
     * Booleans default to false, so a new Server has every option off until it is set.
     */
    private boolean registration;
    private boolean readonly;
    private boolean deviceReadonly;
    private boolean limitCommands;
    /**
     * map, bingKey and mapUrl are independent strings; setting one neither clears nor checks the
     * others.
     */
    private String map;
    private String bingKey;
    private String mapUrl;
    /**
     * These are primitive doubles, so an unset centre reads as 0, 0 rather than null, and an unset
     * zoom reads as 0.
     */
    private double latitude;
    private double longitude;
    /**
     * zoom is an int, so a fractional zoom level cannot be stored.
     */
    private int zoom;
    private boolean twelveHourFormat;
    private boolean forceSettings;
    private String coordinateFormat;

    public String getBingKey() {
        return bingKey;
    }

    public String getCoordinateFormat() {
        return coordinateFormat;
    }

    public boolean getDeviceReadonly() {
        return deviceReadonly;
    }

    public boolean getForceSettings() {
        return forceSettings;
    }

    public double getLatitude() {
        return latitude;
    }

    public boolean getLimitCommands() {
        return limitCommands;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMap() {
        return map;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public boolean getReadonly() {
        return readonly;
    }

    public boolean getRegistration() {
        return registration;
    }

    public boolean getTwelveHourFormat() {
        return twelveHourFormat;
    }

    public int getZoom() {
        return zoom;
    }

    public void setBingKey(String bingKey) {
        this.bingKey = bingKey;
    }

    public void setCoordinateFormat(String coordinateFormat) {
        this.coordinateFormat = coordinateFormat;
    }

    public void setDeviceReadonly(boolean deviceReadonly) {
        this.deviceReadonly = deviceReadonly;
    }

    public void setForceSettings(boolean forceSettings) {
        this.forceSettings = forceSettings;
    }

    public void setLimitCommands(boolean limitCommands) {
        this.limitCommands = limitCommands;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public void setRegistration(boolean registration) {
        this.registration = registration;
    }

    public void setTwelveHourFormat(boolean twelveHourFormat) {
        this.twelveHourFormat = twelveHourFormat;
    }
}
