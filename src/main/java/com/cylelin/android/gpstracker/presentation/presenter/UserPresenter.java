/*
 * Manages one user through the shared UserRequest. setUser stores the user here and on the
 * request. createUser, updateUser, deleteUser and loadDeviceCount call the request with no
 * argument, so setUser must come first. Update, expiry extension, expiry change and points change
 * all go through save, so they report the same way. generateToken takes an explicit user id.
 */
package com.cylelin.android.gpstracker.presentation.presenter;

import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.PointsRequest;
import com.cylelin.android.gpstracker.mvp.model.PublicAPIToken;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.view.UserDetailView;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.presenter.BasePresenter;
import com.cylelin.android.gpstracker.request.UserRequest;

import io.reactivex.Observable;

import retrofit2.Response;

/**
 * Creates, updates and deletes the user that was set, changes a user's expiry and points, and
 * reads the device count and a public API token.
 */
public class UserPresenter extends BasePresenter<UserDetailView> {

    private UserRequest dataService;
    private User user;

    public UserPresenter(UserRequest dataService) {
        this.dataService = dataService;
    }

    public void setUser(User user) {
        this.user = user;
        dataService.setUser(user);
    }

    /**
     * Answered through onUserCreated with the created user.
     */
    public void createUser() {
        send(dataService.create(), new ViewErrorSubscriber<User>(view) {
            @Override
            protected void onSuccess(User created) {
                view.onUserCreated(created);
                // This comes only after onUserCreated, so the view has the new user before the
                // message appears.
                view.showSuccess("Success", "User created successfully!");
            }
        });
    }

    public void updateUser() {
        save(dataService.update());
    }

    public void extendExpiration(ExpirationExtendRequest request) {
        save(dataService.extendExpiration(request));
    }

    public void updateExpiration(ExpirationRequest request) {
        save(dataService.updateExpiration(request));
    }

    public void updatePoints(PointsRequest request) {
        save(dataService.updatePoints(request));
    }

    public void generateToken(long userId) {
        send(dataService.fetchToken(userId), new ViewErrorSubscriber<PublicAPIToken>(view) {
            @Override
            protected void onSuccess(PublicAPIToken token) {
                view.showToken(token.getToken());
            }
        });
    }

    /**
     * The number of devices of the user that was set, answered through onDeviceCountLoaded.
     */
    public void loadDeviceCount() {
        send(dataService.fetchCount(), new ViewErrorSubscriber<Long>(view) {
            @Override
            protected void onSuccess(Long count) {
                // The Long unboxes into the view's long. RxJava 2 never emits null, so the
                // unboxing cannot meet a null.
                view.onDeviceCountLoaded(count);
            }
        });
    }

    /**
     * Answered through onUserDeleted with the user that was set.
     */
    public void deleteUser() {
        // The user is captured before sending. A setUser call while the delete is pending still
        // lets the view hear about the user that was deleted.
        User deleted = user;
        send(dataService.delete(), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
                view.onUserDeleted(deleted);
            }
        });
    }

    /**
     * Answered through onUserUpdated with the changed user.
     */
    private void save(Observable<User> request) {
        // One callback shared by four operations. Each answer is the changed user, so the view
        // cannot tell which operation produced it.
        send(request, new ViewErrorSubscriber<User>(view) {
            @Override
            protected void onSuccess(User updated) {
                view.onUserUpdated(updated);
                // This always follows onUserUpdated, so the view refreshes before the message
                // shows.
                view.showSuccess("Success", "User updated successfully!");
            }
        });
    }
}
