/*
 * Holds only the type name; NotificationEditPresenter passes a list of these to its view.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * A notification type the server offers.
 */
public class Typed {

    private String type;

    public String getType() {
        return type;
    }
}
