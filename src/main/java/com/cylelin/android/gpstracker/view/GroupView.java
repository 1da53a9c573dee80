/*
 * Callbacks after a group is added, updated or removed, plus showSuccess for a titled confirmation
 * that sits apart from BaseView.showError.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Group;

/**
 * Group create, update and delete, the view of GroupPresenter.
 */
public interface GroupView extends BaseView {

    void onGroupAdded(Group group);

    void onGroupUpdated(Group group);

    void onGroupRemoved(Group group);

    void showSuccess(String title, String message);
}
