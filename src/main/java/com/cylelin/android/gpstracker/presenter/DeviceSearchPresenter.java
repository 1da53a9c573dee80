/*
 * Fetches device lists for a selected user and, separately, the latest positions of a set of
 * device ids, handling both results on the Android main thread. loadDevices hands its list to
 * DeviceListCallback, which picks a view method from this presenter's package fields, and
 * loadSummary hands positions to DeviceSummaryCallback. setUser and setDeviceIds call reset first,
 * so only the last selection survives and adminMode and attachMode are cleared; set those two
 * afterwards. attachView must precede either load, since both call view.showLoading.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.SearchQuery;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.DeviceSearchView;
import com.cylelin.android.gpstracker.request.DeviceListRequest;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

public class DeviceSearchPresenter implements Presenter<DeviceSearchView> {

    private boolean adminMode;
    private DeviceListRequest dataService;
    /**
     * Only the latest callback is kept, so cancel stops just the most recent load.
     */
    private Disposable subscription;

    DeviceSearchView view;
    User user;
    List<Long> deviceIds;
    List<String> keywords;
    SearchQuery searchQuery;
    boolean attachMode = false;

    public void setAdminMode(boolean adminMode) {
        this.adminMode = adminMode;
    }

    public DeviceSearchPresenter(DeviceListRequest dataService) {
        this.dataService = dataService;
    }

    private ViewErrorSubscriber<List<DeviceCumPosition>> createSummaryCallback(){
        return new DeviceSummaryCallback(this, view);
    }

    private ViewErrorSubscriber<List<Device>> createDevicesCallback(){
        return new DeviceListCallback(this, view);
    }

    public void loadDevices(){
        if(user != null) {
            if(adminMode) {
                // Re-evaluated only while true: it becomes isRestricted(user), and
                // the all flag follows that result.
                adminMode = UserPermissions.isRestricted(user);
                dataService.setAll(adminMode);
            }
            dataService.setUserId(user.getId());
        }
        view.showLoading();
        Observable<List<Device>> request = dataService.fetch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        ViewErrorSubscriber<List<Device>> callback = createDevicesCallback();
        request.subscribe(callback);
        this.subscription = callback;
    }

    public void attachView(DeviceSearchView view) {
        this.view = view;
    }

    public void setUser(User user) {
        reset();
        this.user = user;
    }

    public void setDeviceIds(List<Long> ids) {
        reset();
        this.deviceIds = ids;
    }

    public void loadSummary(){
        // deviceIds is passed as it stands, including null after setUser or reset.
        dataService.setDeviceIds(deviceIds);
        view.showLoading();
        Observable<List<DeviceCumPosition>> request = dataService.fetchPositions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        ViewErrorSubscriber<List<DeviceCumPosition>> callback = createSummaryCallback();
        request.subscribe(callback);
        this.subscription = callback;
    }

    public void setAttachMode(boolean attachMode) {
        this.attachMode = attachMode;
    }

    public void cancel(){
        if(subscription == null || subscription.isDisposed()) return;
        subscription.dispose();
    }

    /**
     * Writes zero, null and false to the request as well as clearing the fields, replacing the
     * user id, unique ids, all flag and device ids of an earlier selection; a running request is
     * not disposed.
     */
    public void reset(){
        adminMode = false;
        attachMode = false;
        user = null;
        deviceIds = null;
        keywords = null;
        searchQuery = null;
        dataService.setUserId(0);
        dataService.setUniqueIds(null);
        dataService.setAll(false);
        dataService.setDeviceIds(null);
    }
}
