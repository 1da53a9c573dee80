/*
 * Top-level row of the expandable group list.
 */
package com.cylelin.android.gpstracker.mvp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A top-level row of the expandable group list (item type 0).
 */
public class GroupLevel0Item implements MultiItemEntity {

    private Group group;
    /**
     * No setter here, so it keeps its initial false unless it is set by deserialization.
     */
    private boolean expanded;

    public Group getGroup() {
        return group;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public int getItemType() {
        // Fixed at 0; the adapter picks this row's layout by that type.
        return 0;
    }
}
