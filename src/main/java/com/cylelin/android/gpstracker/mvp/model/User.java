/*
 * Holds one user's account record as plain mutable fields with a getter and setter pair for each,
 * plus a zoom getter that falls back to a caller's default. No accessor validates or converts its
 * value, so whatever is set is returned unchanged. Unset fields keep Java defaults: false, 0, 0.0
 * or null. The two string constants are keys that no member of this class reads. The class extends
 * ExtendedModel, and no method here overrides or calls into it.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

public class User extends ExtendedModel {

    /**
     * Neither constant is read by any member of this class, so its text matters only where it is
     * used as a key.
     */
    public static final String DISABLE_REPORT = "ui.disableReport";
    public static final String FCM_TOKEN = "fcm.token";

    /**
     * The readonly, limit and points fields are stored as given: no setter checks ranges, so
     * negative or zero values pass through unchanged.
     */
    private boolean deviceReadonly;
    private boolean readonly;
    private boolean administrator;
    private int userLimit;
    private int deviceLimit;
    private long userMaidenPoints;
    private long userRevivalPoints;
    private long deviceMaidenPoints;
    private long deviceRevivalPoints;
    private String token;
    private boolean limitCommands;
    private boolean disabled;
    /**
     * Joda DateTime values that stay null until their setters run, so readers must handle null.
     */
    private DateTime expirationTime;
    private String login;
    private String email;
    private String phone;
    private String name;
    private String password;
    /**
     * Unset coordinates read as 0.0, which is also a valid latitude and longitude, so 0.0 alone
     * does not tell an unset value from a real one.
     */
    private double latitude;
    private double longitude;
    /**
     * Zero is the unset value here; getZoom(int) replaces it with a default.
     */
    private int zoom;
    private boolean twelveHourFormat;
    private String coordinateFormat;
    private String username;
    private String map;
    private DateTime creationTime;
    private boolean prepaid;

    public String getCoordinateFormat() {
        return coordinateFormat;
    }

    public DateTime getCreationTime() {
        return creationTime;
    }

    public int getDeviceLimit() {
        return deviceLimit;
    }

    public long getDeviceMaidenPoints() {
        return deviceMaidenPoints;
    }

    public long getDeviceRevivalPoints() {
        return deviceRevivalPoints;
    }

    public String getEmail() {
        return email;
    }

    public DateTime getExpirationTime() {
        return expirationTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLogin() {
        return login;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMap() {
        return map;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public int getUserLimit() {
        return userLimit;
    }

    public long getUserMaidenPoints() {
        return userMaidenPoints;
    }

    public long getUserRevivalPoints() {
        return userRevivalPoints;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns the raw stored zoom, including 0 or a negative number; use the overload when a
     * usable level is needed.
     */
    public int getZoom() {
        return zoom;
    }

    /**
     * Treats any zoom of 0 or below as unset. With zoom 0 and defaultZoom 15 it returns 15; with
     * zoom 12 it returns 12 whatever the default; with zoom -1 it again returns 15.
     */
    public int getZoom(int defaultZoom) {
        if (zoom > 0) {
            return zoom;
        } else {
            return defaultZoom;
        }
    }

    public boolean isAdministrator() {
        return administrator;
    }

    public boolean isDeviceReadonly() {
        return deviceReadonly;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isLimitCommands() {
        return limitCommands;
    }

    public boolean isPrepaid() {
        return prepaid;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public boolean isTwelveHourFormat() {
        return twelveHourFormat;
    }

    public void setAdministrator(boolean administrator) {
        this.administrator = administrator;
    }

    public void setCoordinateFormat(String coordinateFormat) {
        this.coordinateFormat = coordinateFormat;
    }

    public void setCreationTime(DateTime creationTime) {
        this.creationTime = creationTime;
    }

    public void setDeviceLimit(int deviceLimit) {
        this.deviceLimit = deviceLimit;
    }

    public void setDeviceMaidenPoints(long deviceMaidenPoints) {
        this.deviceMaidenPoints = deviceMaidenPoints;
    }

    public void setDeviceReadonly(boolean deviceReadonly) {
        this.deviceReadonly = deviceReadonly;
    }

    public void setDeviceRevivalPoints(long deviceRevivalPoints) {
        this.deviceRevivalPoints = deviceRevivalPoints;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpirationTime(DateTime expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLimitCommands(boolean limitCommands) {
        this.limitCommands = limitCommands;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrepaid(boolean prepaid) {
        this.prepaid = prepaid;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTwelveHourFormat(boolean twelveHourFormat) {
        this.twelveHourFormat = twelveHourFormat;
    }

    public void setUserLimit(int userLimit) {
        this.userLimit = userLimit;
    }

    public void setUserMaidenPoints(long userMaidenPoints) {
        this.userMaidenPoints = userMaidenPoints;
    }

    public void setUserRevivalPoints(long userRevivalPoints) {
        this.userRevivalPoints = userRevivalPoints;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Accepts any int, including 0 or negatives, which getZoom(int) later replaces with its
     * default.
     */
    public void setZoom(int zoom) {
        this.zoom = zoom;
    }
}
