package com.cylelin.android.gpstracker.mvp.presenter;

import com.cylelin.android.gpstracker.mvp.model.LoginCredential;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.view.LoginView;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.presenter.Presenter;
import com.cylelin.android.gpstracker.request.LoginRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Opens a session. Wrong credentials come back as 401, so they reach the view's onUnauthorized.
 */
public class LoginPresenter implements Presenter<LoginView> {

    private LoginRequest service;
    LoginView view;

    public LoginPresenter(LoginRequest service) {
        this.service = service;
    }

    public void attachView(LoginView view) {
        this.view = view;
    }

    public void login(LoginCredential credential) {
        service.setLoginCredential(credential);
        view.showLoading();
        service.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ViewErrorSubscriber<User>(view) {
                    @Override
                    protected void onSuccess(User user) {
                        view.onLoginSucceeded(user);
                    }
                });
    }
}
