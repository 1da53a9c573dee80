/*
 * Holds one device fix plus an open attribute map. The typed readers over that map turn a missing
 * or wrongly typed value into a default instead of throwing. attributesContainsKey is therefore
 * the way to tell an absent key from a stored false or 0.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One fix of a device. Speed is in knots. Attribute values are String, Long, Double or Boolean
 * as read from JSON; an absent key reads as false, 0 or null.
 */
public class Position {

    private long deviceId;
    private DateTime serverTime;
    private DateTime fixTime;
    private double latitude;
    private double longitude;
    private double speed;
    private double course;
    private String address;
    /**
     * Null while the device moves.
     */
    private DateTime idleAtTime;
    /**
     * getAttributes hands out this live map, so any change made through it changes the position.
     */
    private Map<String, Object> attributes = new LinkedHashMap<>();

    public String getAddress() {
        return address;
    }

    public double getCourse() {
        return course;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public DateTime getFixTime() {
        return fixTime;
    }

    public DateTime getIdleAtTime() {
        return idleAtTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public DateTime getServerTime() {
        return serverTime;
    }

    public double getSpeed() {
        return speed;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public boolean attributesContainsKey(String key) {
        return attributes.containsKey(key);
    }

    public boolean getBooleanValue(String key) {
        // String.valueOf turns null into "null", so an absent key gives false. "TRUE" gives true,
        // and a number gives false.
        return Boolean.parseBoolean(String.valueOf(attributes.get(key)));
    }

    public String getCustomString(String key) {
        Object value = attributes.get(key);
        return value != null ? value.toString() : null;
    }

    public double getDouble(String key) {
        Object value = attributes.get(key);
        // A String such as "12.5" is not a Number, so it reads as 0.
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public long getLong(String key) {
        Object value = attributes.get(key);
        // This truncates, so a Double of 7.9 reads as 7.
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }
}
