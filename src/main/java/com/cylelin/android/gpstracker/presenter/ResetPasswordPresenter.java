/*
 * Sends the reset data and the user stored in ResetPasswordRequest through its execute call, then
 * reports the user from the answer. Both setters must run before resetPassword, since this
 * presenter keeps neither value.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.ResetOwnPasswordData;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.ResetPasswordRequest;
import com.cylelin.android.gpstracker.view.ResetPasswordView;

/**
 * Changes the own password of the user that was set.
 */
public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    private ResetPasswordRequest service;

    public ResetPasswordPresenter(ResetPasswordRequest service) {
        this.service = service;
    }

    public void setResetData(ResetOwnPasswordData resetData) {
        // Only the request keeps the reset data; execute reads it when the call is built.
        service.setResetData(resetData);
    }

    public void setUser(User user) {
        service.setUser(user);
    }

    public void resetPassword() {
        send(service.execute(), new ViewErrorSubscriber<User>(view) {
            @Override
            protected void onSuccess(User user) {
                view.onPasswordChanged(user);
                // Shown after onPasswordChanged, so the view has the returned user before the
                // dialog appears.
                view.showSuccessDialog("Success", "Password changed successfully!");
            }
        });
    }
}
