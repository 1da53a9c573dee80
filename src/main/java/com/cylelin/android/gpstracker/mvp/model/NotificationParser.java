/*
 * Pairs a notification type key with its display text. toString returns the text, so a list that
 * renders items by toString shows it, while getKey gives the choice.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * A notification type option: the type key, and the text a spinner shows.
 */
public class NotificationParser {

    private String key;
    private String showName;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        return showName;
    }
}
