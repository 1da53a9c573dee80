/*
 * Plain holder of one permission link, set field by field and read back through getters. The
 * classes are Class objects, so callers name a type with a literal such as User.class.
 */
package com.cylelin.android.gpstracker.mvp.model;

/**
 * A link between an owner (a user or group) and a property model, each named by its class and id.
 */
public class Permission {

    private Class<?> ownerClass;
    /**
     * Ids are primitive longs, so an id that was never set reads as 0 rather than null.
     */
    private long ownerId;
    private Class<?> propertyClass;
    private long propertyId;

    public Class<?> getOwnerClass() {
        return ownerClass;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public Class<?> getPropertyClass() {
        return propertyClass;
    }

    public long getPropertyId() {
        return propertyId;
    }

    public void setOwnerClass(Class<?> ownerClass) {
        this.ownerClass = ownerClass;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPropertyClass(Class<?> propertyClass) {
        this.propertyClass = propertyClass;
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }
}
