/*
 * Read-only model with a description and an attribute text, plus the id from BaseModel.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * A computed attribute.
 */
public class Attribute extends BaseModel {

    private String description;
    /**
     * Only a getter exists, so the value is set only through reflection or deserialization.
     */
    private String attribute;

    public String getAttribute() {
        return attribute;
    }

    public String getDescription() {
        return description;
    }
}
