package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;

/**
 * User and new password are sent together on fetch. Both setters must run first, because neither
 * field has a default.
 */
public class UserPasswordRequest implements RequestSource<User> {

    private ApiService api;
    private String password;
    private User user;

    public UserPasswordRequest(ApiService api) {
        this.api = api;
    }

    public Observable<User> fetch() {
        return api.updateFcmToken(user, password);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
