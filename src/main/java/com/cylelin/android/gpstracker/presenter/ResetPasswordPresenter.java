package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.ResetOwnPasswordData;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.ResetPasswordRequest;
import com.cylelin.android.gpstracker.view.ResetPasswordView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Changes the own password of the user that was set.
 */
public class ResetPasswordPresenter implements Presenter<ResetPasswordView> {

    private ResetPasswordRequest service;
    ResetPasswordView view;

    public ResetPasswordPresenter(ResetPasswordRequest service) {
        this.service = service;
    }

    public void attachView(ResetPasswordView view) {
        this.view = view;
    }

    public void setResetData(ResetOwnPasswordData resetData) {
        service.setResetData(resetData);
    }

    public void setUser(User user) {
        service.setUser(user);
    }

    public void resetPassword() {
        view.showLoading();
        service.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ViewErrorSubscriber<User>(view) {
                    @Override
                    protected void onSuccess(User user) {
                        view.onUserLoaded(user);
                        view.showSuccessDialog("Success", "Password changed successfully!");
                    }
                });
    }
}
