/*
 * Holds a login credential and passes it to the service's login call on execute, returning that
 * Observable of User; setLoginCredential should run first, or null is sent.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.LoginCredential;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ApiService;

public class LoginRequest implements RequestSource<User> {
    private LoginCredential loginCredential;
    private ApiService service;

    public LoginRequest(ApiService service) {
        this.service = service;
    }

    public io.reactivex.Observable<User> execute() {
        return service.login(loginCredential);
    }

    public void setLoginCredential(LoginCredential loginCredential) {
        this.loginCredential = loginCredential;
    }
}
