package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;
import com.cylelin.android.gpstracker.view.UserView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Geofence lists. Each owner setter (user, device, group) calls reset first, so setLoadAll and
 * setRefresh must follow it.
 */
public class AlertRepository extends ListPresenter<UserView, Geofence> {

    private GeofenceListRequest dataService;
    private boolean loadAll;

    public AlertRepository(GeofenceListRequest dataService) {
        this.dataService = dataService;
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
        fetch(new ViewErrorSubscriber<List<Geofence>>(view) {
            @Override
            protected void onSuccess(List<Geofence> geofences) {
                if (all) view.attachGeofences(geofences);
                else view.onGeofencesAvailable(geofences);
            }
        });
    }

    @Override
    protected Observable<List<Geofence>> request() {
        return dataService.fetch();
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
