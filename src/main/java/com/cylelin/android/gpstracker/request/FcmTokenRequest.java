/*
 * Holds the user and token between the setters and fetch, then passes both to
 * ApiService.updateFcmToken.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;

/**
 * User and new FCM token are sent together on fetch. Both setters must run first, because neither
 * field has a default.
 */
public class FcmTokenRequest implements RequestSource<User> {

    private ApiService api;
    private String fcmToken;
    private User user;

    public FcmTokenRequest(ApiService api) {
        this.api = api;
    }

    public Observable<User> fetch() {
        // Passes whatever the setters stored last, so a user set once can be sent again with a new
        // token.
        return api.updateFcmToken(user, fcmToken);
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setUser(User user) {
        this.user = user;
    }

}
