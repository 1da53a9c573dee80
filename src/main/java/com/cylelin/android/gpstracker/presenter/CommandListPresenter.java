/*
 * Loads command lists for one selected user, device or group and passes each result to a
 * CommandListCallback on the Android main thread. Each selection setter calls reset first, which
 * clears every selection and flag and zeroes the ids on the shared CommandListRequest, so only the
 * last selection survives. setDevice fetches the device's supported commands at once, while
 * setDeviceQuietly, setUser and setGroup only store the choice until loadData runs. attachView
 * must come before setDevice or loadData, because both call view.showLoading.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.CommandView;
import com.cylelin.android.gpstracker.request.CommandListRequest;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

public class CommandListPresenter implements Presenter<CommandView> {

    private CommandListRequest dataService;
    /**
     * Holds only the most recent callback, so cancel stops that request and not an earlier one
     * still running.
     */
    private Disposable subscription;
    CommandView view;

    Group group;
    Device device;
    User user;

    /**
     * Cleared by reset, so setAttachMode and setFilterEnabled must be called after setUser,
     * setDevice, setGroup or setDeviceQuietly to take effect.
     */
    boolean attachMode = false;
    private boolean filterEnabled;
    private boolean loaded;
    private boolean ownerOnly;

    public CommandListPresenter(CommandListRequest dataService) {
        this.dataService = dataService;
    }

    private ViewErrorSubscriber<List<Command>> commandsCallback() {
        return new CommandListCallback(this, view);
    }

    public void loadData() {
        if (user != null) {
            if (ownerOnly) {
                ownerOnly = UserPermissions.isRestricted(user);
                dataService.setAll(ownerOnly);
            }
            // Through the public setters at most one of user, device and group is non-null here,
            // since each setter resets the other two.
            dataService.setUserId(user.getId());
        }
        if (device != null) {
            dataService.setDeviceId(device.getId());
        }
        if (group != null) {
            dataService.setGroupId(group.getId());
        }
        // Always sent, so a false value overrides any earlier refresh setting on the
        // shared request.
        dataService.setRefresh(filterEnabled);
        view.showLoading();
        // subscribeOn moves the fetch to the io scheduler wherever it sits in the chain, and
        // observeOn hands the result to the callback on the main thread.
        Observable<List<Command>> request = dataService.fetch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        ViewErrorSubscriber<List<Command>> callback = commandsCallback();
        request.subscribe(callback);
        // The callback itself is the Disposable that cancel later disposes.
        this.subscription = callback;
    }

    public void attachView(CommandView view) {
        this.view = view;
    }

    public void setDevice(Device device) {
        reset();
        this.device = device;
        // Unlike setDeviceQuietly, this writes the device id to the request and starts
        // fetchSupported right away.
        dataService.setDeviceId(device.getId());
        view.showLoading();
        Observable<List<Command>> request = dataService.fetchSupported()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        ViewErrorSubscriber<List<Command>> callback = commandsCallback();
        request.subscribe(callback);
        this.subscription = callback;
    }

    public void setGroup(Group group) {
        reset();
        this.group = group;
    }

    public void setUser(User user) {
        reset();
        this.user = user;
    }

    public void setAttachMode(boolean attachMode) {
        this.attachMode = attachMode;
    }

    public void cancel() {
        if(subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }
    }

    public void setDeviceQuietly(Device device) {
        reset();
        this.device = device;
    }

    public void setFilterEnabled(boolean filterEnabled) {
        this.filterEnabled = filterEnabled;
    }

    /**
     * Leaves a running request alone; only cancel disposes it.
     */
    public void reset(){
        ownerOnly = false;
        attachMode = false;
        filterEnabled = false;
        loaded = false;
        user = null;
        device = null;
        group = null;

        dataService.setAll(ownerOnly);
        dataService.setRefresh(filterEnabled);

        // Zero replaces any earlier id, so a later loadData sends only the id of the new
        // selection.
        dataService.setDeviceId(0);
        dataService.setGroupId(0);
        dataService.setUserId(0);
    }
}
