/*
 * A named calendar model with an id from BaseModel.
 */
package com.cylelin.android.gpstracker.mvp.model;

public class Calendar extends BaseModel {

    private String name;

    public String getName() {
        return name;
    }

    /**
     * Changing the name also changes what toString returns, and so what a spinner shows.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * The text a spinner shows for this calendar.
     */
    @Override
    public String toString() {
        return name;
    }
}
