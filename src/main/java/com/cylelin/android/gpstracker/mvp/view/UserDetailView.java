package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.view.BaseView;

/**
 * One user's create, update and delete, device count and API token, the view of UserPresenter.
 */
public interface UserDetailView extends BaseView {

    /**
     * The user was created.
     */
    void setUser(User user);

    /**
     * The user, its expiry or its points were updated.
     */
    void updateUser(User user);

    /**
     * The user was deleted.
     */
    void onUserSaved(User user);

    /**
     * The number of the user's devices.
     */
    void onIdChanged(long count);

    void showToken(String token);

    /**
     * A success message.
     */
    void onSecondaryAction(String title, String message);
}
