package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.UserDevicesState;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.UserDevicesRequest;
import com.cylelin.android.gpstracker.ui.view.DashboardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The device states of one user: the chart counts and, unless only the chart is asked for, the
 * devices with their last positions.
 */
public class UserRepository implements Presenter<DashboardView> {

    private UserDevicesRequest service;
    private Disposable subscription;
    DashboardView view;

    public UserRepository(UserDevicesRequest service) {
        this.service = service;
    }

    public void attachView(DashboardView view) {
        this.view = view;
    }

    public void setDashboardOnly(boolean dashboardOnly) {
        service.setArchived(dashboardOnly);
    }

    public void loadDevicesState(User user) {
        service.setUser(user);
        view.showLoading();
        ViewErrorSubscriber<UserDevicesState> callback = new ViewErrorSubscriber<UserDevicesState>(view) {
            @Override
            protected void onSuccess(UserDevicesState state) {
                view.showDevicesState(state);
                if (state.getDeviceCumPositionList() != null) {
                    view.showDeviceList(state.getDeviceCumPositionList());
                }
            }
        };
        service.fetch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
        subscription = callback;
    }

    public void cancel() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
