/*
 * Stores an owner id and flags in NotificationsRequest, sends execute, and routes the list to one
 * of three NotificationView callbacks. loadAll is mirrored here so that load can choose a callback
 * without reading the request. reset clears both copies together.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.NotificationsRequest;
import com.cylelin.android.gpstracker.view.NotificationView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Notification lists. Each owner setter (user, group) calls reset first, so setLoadAll and
 * setRefresh must follow it.
 */
public class NotificationPresenter extends ListPresenter<NotificationView, Notification> {

    private NotificationsRequest dataService;
    /**
     * Mirrors the request's all flag; only load reads it to pick a callback.
     */
    private boolean loadAll;

    public NotificationPresenter(NotificationsRequest dataService) {
        this.dataService = dataService;
    }

    public void setUser(User user) {
        // Clears the group id as well, so after a setter only one owner id is nonzero.
        reset();
        dataService.setUserId(user.getId());
    }

    public void setGroup(Group group) {
        reset();
        dataService.setGroupId(group.getId());
    }

    /**
     * True asks for every notification, answered through attachNotifications; false for those
     * linked to the owner, answered through onNotificationsAvailable.
     */
    public void setLoadAll(boolean loadAll) {
        // Written to both copies together so the routing in load matches what the request asks
        // for.
        this.loadAll = loadAll;
        dataService.setAll(loadAll);
    }

    public void setRefresh(boolean refresh) {
        dataService.setRefresh(refresh);
    }

    public void load() {
        // Copied when sending, so a setLoadAll call made before the answer arrives does not change
        // which callback gets it.
        boolean all = loadAll;
        fetch(new ViewErrorSubscriber<List<Notification>>(view) {
            @Override
            protected void onSuccess(List<Notification> notifications) {
                if (all) view.attachNotifications(notifications);
                else view.onNotificationsAvailable(notifications);
            }
        });
    }

    /**
     * The plain list, answered through onNotificationsLoaded.
     */
    public void loadNotifications() {
        // Ignores loadAll for routing, though the request still carries the all flag if it was
        // set.
        fetch(new ViewErrorSubscriber<List<Notification>>(view) {
            @Override
            protected void onSuccess(List<Notification> notifications) {
                view.onNotificationsLoaded(notifications);
            }
        });
    }

    @Override
    protected Observable<List<Notification>> request() {
        // Uses execute rather than fetch; the request settings are read here at send time.
        return dataService.execute();
    }

    public void reset() {
        // Zero ids and false flags. Every owner setter starts from here, so order matters:
        // setLoadAll(true) followed by setUser ends with loadAll false.
        loadAll = false;
        dataService.setUserId(0);
        dataService.setGroupId(0);
        dataService.setAll(false);
        dataService.setRefresh(false);
    }
}
