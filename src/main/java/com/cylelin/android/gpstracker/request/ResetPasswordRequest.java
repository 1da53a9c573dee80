/*
 * Sends a user together with reset data to the service's reset-password call and returns its
 * Observable of User. Both setters should run before execute, which sends the fields as they
 * stand, null if unset.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.ResetOwnPasswordData;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ApiService;

public class ResetPasswordRequest implements RequestSource<User> {
    private User user;
    private ApiService service;
    private ResetOwnPasswordData resetData;

    public ResetPasswordRequest(ApiService service) {
        this.service = service;
    }

    public io.reactivex.Observable<User> execute() {
        return service.resetPassword(user, resetData);
    }

    public void setResetData(ResetOwnPasswordData resetData) {
        this.resetData = resetData;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
