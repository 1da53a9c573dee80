/*
 * Signs a user in. login puts the credentials on the shared LoginRequest, then hands
 * service.execute() to send, so the credentials are always in place before the request is built. A
 * second login overwrites the first one's credentials. On success, the User goes to
 * onLoginSucceeded; failures follow ViewErrorSubscriber's handling.
 */
package com.cylelin.android.gpstracker.mvp.presenter;

import com.cylelin.android.gpstracker.mvp.model.LoginCredential;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.view.LoginView;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.presenter.BasePresenter;
import com.cylelin.android.gpstracker.request.LoginRequest;

/**
 * Opens a session. Wrong credentials come back as 401, so they reach the view's onUnauthorized.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    private LoginRequest service;

    public LoginPresenter(LoginRequest service) {
        this.service = service;
    }

    public void login(LoginCredential credential) {
        service.setLoginCredential(credential);
        send(service.execute(), new ViewErrorSubscriber<User>(view) {
            @Override
            protected void onSuccess(User user) {
                view.onLoginSucceeded(user);
            }
        });
    }
}
