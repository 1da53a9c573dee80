/*
 * Callbacks that UserPresenter calls after each request succeeds. Every kind of update comes back
 * through onUserUpdated. Create and update are each followed at once by a showSuccess call.
 */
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
    void onUserCreated(User user);

    /**
     * The user, its expiry or its points were updated.
     */
    void onUserUpdated(User user);

    /**
     * The user was deleted.
     */
    void onUserDeleted(User user);

    /**
     * The number of the user's devices.
     */
    void onDeviceCountLoaded(long count);

    /**
     * Gets the bare token text, not the answer object.
     */
    void showToken(String token);

    /**
     * A success message.
     */
    void showSuccess(String title, String message);
}
