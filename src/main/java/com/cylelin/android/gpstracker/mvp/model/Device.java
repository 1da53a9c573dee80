/*
 * Tracker device model. It has server fields plus the free-form attributes map it inherits from
 * ExtendedModel.
 */
package com.cylelin.android.gpstracker.mvp.model;

import org.joda.time.DateTime;

public class Device extends ExtendedModel {

    private String name;
    private String uniqueId;
    /**
     * Read-only here, as are lastUpdate, positionId and creationTime: they have getters but no
     * setters.
     */
    private String status;
    private DateTime lastUpdate;
    /**
     * Links the device to its latest Position by that position's id.
     */
    private long positionId;
    /**
     * Same id space as Group's own ids, so it can be matched against GroupTree keys.
     */
    private long groupId;
    private String phone;
    private String model;
    private String contact;
    /**
     * Null means a car.
     */
    private String category;
    private DateTime creationTime;
    /**
     * Settable, unlike creationTime; the edit form can change only this timestamp.
     */
    private DateTime expirationTime;

    public String getCategory() {
        return category;
    }

    public String getContact() {
        return contact;
    }

    public DateTime getCreationTime() {
        return creationTime;
    }

    public DateTime getExpirationTime() {
        return expirationTime;
    }

    public DateTime getLastUpdate() {
        return lastUpdate;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public long getPositionId() {
        return positionId;
    }

    public String getStatus() {
        return status;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public long getGroupId() {
        return groupId;
    }

    /**
     * The setters cover name, uniqueId, phone, contact, category, model, groupId and
     * expirationTime, which are the fields a caller can edit.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * Passing null makes the device read as a car.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setExpirationTime(DateTime expirationTime) {
        this.expirationTime = expirationTime;
    }
}
