/*
 * A spinner option with a key, a name to translate, and the translated name.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * An option read from a raw JSON resource: the stored key (a string or a number), the name to
 * localize, and the localized name that a spinner shows.
 */
public class KeyName {

    private Object key;
    private String name;
    private String showName;

    /**
     * Typed as the caller needs it: a String for text keys, a Number for numeric ones.
     */
    @SuppressWarnings("unchecked")
    public <T> T getKey() {
        // The cast is unchecked, so a wrong type fails with ClassCastException where the caller
        // assigns the result, not here.
        return (T) key;
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public String toString() {
        // Returns null until setShowName runs.
        return showName;
    }
}
