package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Group;

import java.util.List;

/**
 * Group lists, the view of GroupsPresenter.
 */
public interface GroupCollectionView extends BaseView {

    /**
     * The groups to list or to pick from.
     */
    void attachGroups(List<Group> groups);

    /**
     * The groups linked to the user.
     */
    void onGroupsAvailable(List<Group> groups);
}
