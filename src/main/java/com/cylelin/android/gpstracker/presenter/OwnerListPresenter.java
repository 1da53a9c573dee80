/*
 * Stores an owner id and the all and refresh flags in an OwnerListRequest, fetches the list, and
 * hands it to onAll or onLinked in the subclass. loadAll is mirrored here so that load can choose
 * a callback without reading the request. reset clears both copies together.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.OwnerListRequest;
import com.cylelin.android.gpstracker.view.BaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Lists of the items linked to an owner. Each owner setter (user, device, group) calls reset
 * first, so setLoadAll and setRefresh must follow it.
 */
public abstract class OwnerListPresenter<V extends BaseView, T> extends ListPresenter<V, T> {

    private OwnerListRequest<T> dataService;
    /**
     * Mirrors the request's all flag; only load reads it to pick a callback.
     */
    private boolean loadAll;

    protected OwnerListPresenter(OwnerListRequest<T> dataService) {
        this.dataService = dataService;
    }

    /** Every item, asked for with setLoadAll(true). */
    protected abstract void onAll(List<T> items);

    /** The items linked to the owner. */
    protected abstract void onLinked(List<T> items);

    public void setUser(User user) {
        // Clears the device and group ids as well, so after a setter only one owner id is nonzero.
        reset();
        dataService.setUserId(user.getId());
    }

    public void setDevice(Device device) {
        reset();
        dataService.setDeviceId(device.getId());
    }

    public void setGroup(Group group) {
        reset();
        dataService.setGroupId(group.getId());
    }

    /**
     * True asks for every item, answered through onAll; false for those linked to the owner,
     * answered through onLinked.
     */
    public void setLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
        // Written to both copies together so the routing in load matches what the request asks
        // for.
        dataService.setAll(loadAll);
    }

    public void setRefresh(boolean refresh) {
        dataService.setRefresh(refresh);
    }

    public void load() {
        // Copied when sending, so a setLoadAll call made before the answer arrives does not change
        // which callback gets it.
        boolean all = loadAll;
        fetch(new ViewErrorSubscriber<List<T>>(view) {
            @Override
            protected void onSuccess(List<T> items) {
                if (all) onAll(items);
                else onLinked(items);
            }
        });
    }

    @Override
    protected Observable<List<T>> request() {
        // Called on every load, so the ids and flags in force at send time are the ones sent.
        return dataService.fetch();
    }

    public void reset() {
        // Zero ids and false flags. Every owner setter starts from here, so order matters:
        // setLoadAll(true) followed by setGroup ends with loadAll false and all unset in the
        // request.
        loadAll = false;
        dataService.setUserId(0);
        dataService.setDeviceId(0);
        dataService.setGroupId(0);
        dataService.setAll(false);
        dataService.setRefresh(false);
    }
}
