/*
 * Groups user account calls on ApiService. create, update and delete send the stored user, and
 * fetchCount sends its id to getDeviceCount. The token, expiration and points calls forward their
 * arguments unchanged.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.PointsRequest;
import com.cylelin.android.gpstracker.mvp.model.PublicAPIToken;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * Holds the user for the calls that need one. setUser must precede delete, create,
 * update and fetchCount. The other calls take all their input from their arguments.
 */
public class UserRequest implements ModelRequest<User, Response<Void>> {

    private ApiService api;
    private User user;

    public UserRequest(ApiService api) {
        this.api = api;
    }

    public Observable<Response<Void>> delete() {
        return api.deleteUser(user);
    }

    /**
     * Uses the id argument, not the stored user, so it works before setUser.
     */
    public Observable<PublicAPIToken> fetchToken(long userId) {
        return api.getPublicApiToken(userId);
    }

    public Observable<User> extendExpiration(ExpirationExtendRequest request) {
        return api.extendExpiration(request);
    }

    public Observable<User> updateExpiration(ExpirationRequest expirationRequest) {
        return api.setExpiration(expirationRequest);
    }

    public Observable<User> updatePoints(PointsRequest pointsRequest) {
        return api.transferPoints(pointsRequest);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Observable<User> update() {
        return api.updateUser(user);
    }

    public Observable<User> create() {
        return api.addUser(user);
    }

    /**
     * Emits the count returned by getDeviceCount for the stored user's id. The id is read
     * immediately, so an unset user throws NullPointerException before any request is built.
     */
    public Observable<Long> fetchCount() {
        return api.getDeviceCount(user.getId());
    }
}
