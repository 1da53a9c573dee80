package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.UserPasswordRequest;
import com.cylelin.android.gpstracker.view.FcmTokenView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the FCM token of the user that was set.
 */
public class DeviceRepository implements Presenter<FcmTokenView> {

    private UserPasswordRequest service;
    FcmTokenView view;

    public DeviceRepository(UserPasswordRequest service) {
        this.service = service;
    }

    public void attachView(FcmTokenView view) {
        this.view = view;
    }

    public void setUser(User user) {
        service.setUser(user);
    }

    public void updateFcmToken(String token) {
        service.setPassword(token);
        view.showLoading();
        service.fetch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ViewErrorSubscriber<User>(view) {
                    @Override
                    protected void onSuccess(User user) {
                        view.onFcmIdUpdated(user, token);
                    }
                });
    }
}
