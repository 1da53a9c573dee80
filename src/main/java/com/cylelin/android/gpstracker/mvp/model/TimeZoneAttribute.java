/*
 * Pairs a time zone ID with its display text. toString returns the text, so a widget that lists
 * items by toString shows it, while getValue gives the ID to store.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * A time zone option: the zone ID as value, and the text a spinner shows.
 */
public class TimeZoneAttribute {

    private String value;
    private String showName;

    public String getValue() {
        return value;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return showName;
    }
}
