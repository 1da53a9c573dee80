package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.NotificationsRequest;
import com.cylelin.android.gpstracker.view.CalendarView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Notification lists. Each owner setter (user, group) calls reset first, so setLoadAll and
 * setRefresh must follow it. The request's fields are positional: toId carries the user id,
 * deviceId the group id, archived the all flag and unreadOnly the refresh flag.
 */
public class NotificationPresenter extends ListPresenter<CalendarView, Notification> {

    private NotificationsRequest dataService;
    private boolean loadAll;

    public NotificationPresenter(NotificationsRequest dataService) {
        this.dataService = dataService;
    }

    public void setUser(User user) {
        reset();
        dataService.setToId(user.getId());
    }

    public void setGroup(Group group) {
        reset();
        dataService.setDeviceId(group.getId());
    }

    /**
     * True asks for every notification, answered through attachNotifications; false for those
     * linked to the owner, answered through onNotificationsAvailable.
     */
    public void setLoadAll(boolean loadAll) {
        this.loadAll = loadAll;
        dataService.setArchived(loadAll);
    }

    public void setRefresh(boolean refresh) {
        dataService.setUnreadOnly(refresh);
    }

    public void load() {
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
        fetch(new ViewErrorSubscriber<List<Notification>>(view) {
            @Override
            protected void onSuccess(List<Notification> notifications) {
                view.onNotificationsLoaded(notifications);
            }
        });
    }

    @Override
    protected Observable<List<Notification>> request() {
        return dataService.execute();
    }

    public void reset() {
        loadAll = false;
        dataService.setToId(0);
        dataService.setDeviceId(0);
        dataService.setArchived(false);
        dataService.setUnreadOnly(false);
    }
}
