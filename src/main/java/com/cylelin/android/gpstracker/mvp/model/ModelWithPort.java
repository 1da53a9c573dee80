/*
 * A supported device model, identified by name only.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * A device model the server supports.
 */
public class ModelWithPort {

    private String name;

    public String getName() {
        return name;
    }
}
