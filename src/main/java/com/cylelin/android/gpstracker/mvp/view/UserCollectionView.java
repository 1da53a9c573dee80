package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

/**
 * User lists, the view of UserListPresenter.
 */
public interface UserCollectionView extends BaseView {

    /**
     * Every user, to list or to pick from.
     */
    void attachUsers(List<User> users);

    /**
     * The users linked to the user.
     */
    void onUsersAvailable(List<User> users);

    /**
     * The users of a device.
     */
    void onUsersUpdated(List<User> users);
}
