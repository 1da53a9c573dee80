/*
 * Stores the user once through setUser and the token on each update in FcmTokenRequest, then sends
 * the two together.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.FcmTokenRequest;
import com.cylelin.android.gpstracker.view.FcmTokenView;

/**
 * Sends the FCM token of the user that was set.
 */
public class FcmTokenPresenter extends BasePresenter<FcmTokenView> {

    private FcmTokenRequest service;

    public FcmTokenPresenter(FcmTokenRequest service) {
        this.service = service;
    }

    public void setUser(User user) {
        service.setUser(user);
    }

    public void updateFcmToken(String token) {
        // Stored before fetch builds the call, since fetch reads the token from the request.
        service.setFcmToken(token);
        send(service.fetch(), new ViewErrorSubscriber<User>(view) {
            @Override
            protected void onSuccess(User user) {
                // Hands back the token this call sent, held by the callback, together with the
                // user from the answer.
                view.onFcmIdUpdated(user, token);
            }
        });
    }
}
