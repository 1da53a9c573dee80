package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;
import com.cylelin.android.gpstracker.view.UserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Geofence lists. Each owner setter (user, device, group) calls reset first, so setLoadAll and
 * setRefresh must follow it.
 */
public class AlertRepository implements Presenter<UserView> {

    private GeofenceListRequest dataService;
    private Disposable subscription;
    UserView view;
    private boolean loadAll;

    public AlertRepository(GeofenceListRequest dataService) {
        this.dataService = dataService;
    }

    public void attachView(UserView view) {
        this.view = view;
    }

    public void setUser(User user) {
        reset();
        dataService.setUserId(user.getId());
    }

    public void setDevice(Device device) {
        reset();
        dataService.setDeviceId(device.getId());
    }

    public void setGroup(Group group) {
        reset();
        dataService.setPageIndex(group.getId());
    }

    /**
     * True asks for every geofence, answered through attachGeofences; false for those linked to the
     * owner, answered through onGeofencesAvailable.
     */
    public void setLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
        dataService.setIncludeExpired(loadAll);
    }

    public void setRefresh(boolean refresh) {
        dataService.setIncludeDisabled(refresh);
    }

    public void load() {
        boolean all = loadAll;
        ViewErrorSubscriber<List<Geofence>> callback = new ViewErrorSubscriber<List<Geofence>>(view) {
            @Override
            protected void onSuccess(List<Geofence> geofences) {
                if (all) view.attachGeofences(geofences);
                else view.onGeofencesAvailable(geofences);
            }
        };
        view.showLoading();
        dataService.fetch()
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

    private void reset() {
        loadAll = false;
        dataService.setUserId(0);
        dataService.setDeviceId(0);
        dataService.setPageIndex(0);
        dataService.setIncludeExpired(false);
        dataService.setIncludeDisabled(false);
    }
}
