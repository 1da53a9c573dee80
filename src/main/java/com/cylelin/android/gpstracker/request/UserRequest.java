package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.PointsRequest;
import com.cylelin.android.gpstracker.mvp.model.PublicAPIToken;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ApiService;

import g.b.l_2;
import p.v;

/**
 * Holds the user for the calls that need one. setUser must precede delete, fetchPermissions,
 * update and fetchCount. The other calls take all their input from their arguments.
 */
public class UserRequest implements ModelRequest<User, v<Void>> {

    private ApiService api;
    private User user;

    public UserRequest(ApiService api) {
        this.api = api;
    }

    public l_2<v<Void>> delete() {
        return api.deleteUser(user);
    }

    public l_2<PublicAPIToken> fetchToken(long userId) {
        return api.getPublicApiToken(userId);
    }

    public l_2<User> extendExpiration(ExpirationExtendRequest request) {
        return api.extendExpiration(request);
    }

    public l_2<User> updateExpiration(ExpirationRequest expirationRequest) {
        return api.setExpiration(expirationRequest);
    }

    public l_2<User> updatePoints(PointsRequest pointsRequest) {
        return api.transferPoints(pointsRequest);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public l_2<User> fetchPermissions() {
        return api.updateUser(user);
    }

    public l_2<User> update() {
        return api.addUser(user);
    }

    /**
     * Throws NullPointerException if no user was set, because the id is read before anything is
     * sent.
     */
    public l_2<Long> fetchCount() {
        return api.getDeviceCount(user.getId());
    }
}
