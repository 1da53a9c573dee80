/*
 * Sends create, update and delete calls for one group through GroupRequest and reports each
 * success to GroupView. setGroup stores the group both here and in the request: the request's
 * calls read their copy, and deleteGroup reports this one back.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.GroupRequest;
import com.cylelin.android.gpstracker.view.GroupView;

import retrofit2.Response;

/**
 * Creates, updates and deletes the group that was set. Each success is followed by a fixed
 * message.
 */
public class GroupPresenter extends BasePresenter<GroupView> {

    private GroupRequest dataService;
    /**
     * Kept only so deleteGroup can name the removed group, since the delete answer has no body.
     */
    private Group group;

    public GroupPresenter(GroupRequest dataService) {
        this.dataService = dataService;
    }

    public void setGroup(Group group) {
        this.group = group;
        // Both create and update send this stored group, so it must be set before either call.
        dataService.setGroup(group);
    }

    public void createGroup() {
        send(dataService.create(), new ViewErrorSubscriber<Group>(view) {
            @Override
            protected void onSuccess(Group created) {
                view.onGroupAdded(created);
                // The fixed message follows the view update, so the view shows the new group
                // before the message appears.
                view.showSuccess("Success", "Group created successfully!");
            }
        });
    }

    public void updateGroup() {
        send(dataService.update(), new ViewErrorSubscriber<Group>(view) {
            @Override
            protected void onSuccess(Group updated) {
                view.onGroupUpdated(updated);
                // Passes the group from the answer, not the one given to setGroup.
                view.showSuccess("Success", "Group updated successfully!");
            }
        });
    }

    /**
     * Answered through onGroupRemoved with the group that was set.
     */
    public void deleteGroup() {
        // Captured before sending, so a setGroup call while the request is still running does not
        // change which group is reported.
        Group deleted = group;
        send(dataService.delete(), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
                view.onGroupRemoved(deleted);
                view.showSuccess("Success", "Group deleted successfully!");
            }
        });
    }
}
