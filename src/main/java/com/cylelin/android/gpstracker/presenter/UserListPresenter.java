/*
 * Sends UsersRequest calls and routes each list to its own UserCollectionView callback. setUser
 * stores an owner id that loadLinked reads; load clears it and the device load passes its own id.
 * Order matters, because load leaves the owner id at zero for later calls.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.view.UserCollectionView;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.UsersRequest;

import java.util.List;

/**
 * User lists: every user, the users linked to the user that was set, or the users of a device.
 */
public class UserListPresenter extends BasePresenter<UserCollectionView> {

    private UsersRequest dataService;

    public UserListPresenter(UsersRequest dataService) {
        this.dataService = dataService;
    }

    public void setUser(User user) {
        // Only the id is stored, in the request; this presenter keeps no user of its own.
        dataService.setOwnerId(user.getId());
    }

    /**
     * Every user the signed-in user may see, whatever user was set, answered through attachUsers.
     */
    public void load() {
        // Also clears the id stored by setUser, so a later loadLinked without a new setUser sends
        // owner id zero as well.
        dataService.setOwnerId(0);
        send(dataService.execute(), new ViewErrorSubscriber<List<User>>(view) {
            @Override
            protected void onSuccess(List<User> users) {
                view.attachUsers(users);
            }
        });
    }

    /**
     * The users linked to the user that was set, answered through onUsersAvailable.
     */
    public void loadLinked() {
        // Reads the owner id from the last setUser, which must follow any load() call.
        send(dataService.execute(), new ViewErrorSubscriber<List<User>>(view) {
            @Override
            protected void onSuccess(List<User> users) {
                view.onUsersAvailable(users);
            }
        });
    }

    /**
     * The users of the device, answered through onUsersUpdated.
     */
    public void load(Device device) {
        // The device id goes straight into the call, so the owner id in the request is left as it
        // is.
        send(dataService.fetchDeviceUsers(device.getId()), new ViewErrorSubscriber<List<User>>(view) {
            @Override
            protected void onSuccess(List<User> users) {
                view.onUsersUpdated(users);
            }
        });
    }
}
