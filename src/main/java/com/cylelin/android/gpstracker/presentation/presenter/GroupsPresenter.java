/*
 * Loads groups for a view through ListPresenter's fetch, which gets its data from request().
 * setUser stores a user id on the shared GroupListRequest, so it must run before a load that
 * should be scoped to that user. The id then stays for every later load until it is changed.
 */
package com.cylelin.android.gpstracker.presentation.presenter;

import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.presenter.ListPresenter;
import com.cylelin.android.gpstracker.request.GroupListRequest;
import com.cylelin.android.gpstracker.view.GroupCollectionView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Groups of the user that was set, or of the signed-in user when none was. Both loads send the
 * same request; they differ in the view callback that gets the answer.
 */
public class GroupsPresenter extends ListPresenter<GroupCollectionView, Group> {

    /**
     * Holds the user id between setUser and the loads; the presenter keeps no user of its own.
     */
    private GroupListRequest dataService;

    public GroupsPresenter(GroupListRequest dataService) {
        this.dataService = dataService;
    }

    public void setUser(User user) {
        // user must not be null, since getId is called on it at once.
        dataService.setUserId(user.getId());
    }

    /**
     * The groups to list or to pick from, answered through attachGroups.
     */
    public void load() {
        fetch(new ViewErrorSubscriber<List<Group>>(view) {
            @Override
            protected void onSuccess(List<Group> groups) {
                view.attachGroups(groups);
            }
        });
    }

    /**
     * The groups linked to the user, answered through onGroupsAvailable.
     */
    public void loadLinked() {
        fetch(new ViewErrorSubscriber<List<Group>>(view) {
            @Override
            protected void onSuccess(List<Group> groups) {
                view.onGroupsAvailable(groups);
            }
        });
    }

    @Override
    protected Observable<List<Group>> request() {
        // Both load and loadLinked reach the server only through this method.
        return dataService.fetch();
    }
}
