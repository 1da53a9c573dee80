package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.DriverListRequest;
import com.cylelin.android.gpstracker.view.PositionView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Driver lists. Each owner setter (user, device, group) calls reset first, so setLoadAll and
 * setRefresh must follow it.
 */
public class DriverPresenter extends ListPresenter<PositionView, Driver> {

    private DriverListRequest dataService;
    private boolean loadAll;

    public DriverPresenter(DriverListRequest dataService) {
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
     * True asks for every driver, answered through attachDrivers; false for those linked to the
     * owner, answered through onDriversAvailable.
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
        fetch(new ViewErrorSubscriber<List<Driver>>(view) {
            @Override
            protected void onSuccess(List<Driver> drivers) {
                if (all) view.attachDrivers(drivers);
                else view.onDriversAvailable(drivers);
            }
        });
    }

    /**
     * The plain list, answered through onDriversLoaded.
     */
    public void loadDrivers() {
        fetch(new ViewErrorSubscriber<List<Driver>>(view) {
            @Override
            protected void onSuccess(List<Driver> drivers) {
                view.onDriversLoaded(drivers);
            }
        });
    }

    @Override
    protected Observable<List<Driver>> request() {
        return dataService.fetch();
    }

    public void reset() {
        loadAll = false;
        dataService.setUserId(0);
        dataService.setDeviceId(0);
        dataService.setPageIndex(0);
        dataService.setIncludeExpired(false);
        dataService.setIncludeDisabled(false);
    }
}
