/*
 * A group model with a name and a parent link.
 */
package com.cylelin.android.gpstracker.mvp.model;

public class Group extends BaseModel {

    private String name;
    /**
     * The parent group's id; 0 for a top-level group.
     */
    private long groupId;

    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    /**
     * Setting the group's own id would make it its own parent, and GroupTree would then not list
     * it as top level.
     */
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
