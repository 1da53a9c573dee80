/*
 * Driver model with a display name and a unique identifier.
 */
package com.cylelin.android.gpstracker.mvp.model;

public class Driver extends BaseModel {

    private String name;
    /**
     * Separate from the BaseModel id; both have setters so a form can edit them.
     */
    private String uniqueId;

    public String getName() {
        return name;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
