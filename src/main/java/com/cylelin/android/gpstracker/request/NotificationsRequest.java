package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

public class NotificationsRequest implements RequestSource<List<Notification>> {
    private ApiService service;
    /**
     * Unset ids and flags are sent as zero and false, because execute reads the fields as they
     * stand.
     */
    private long fromId, toId, deviceId;
    private boolean archived, unreadOnly;

    public NotificationsRequest(ApiService service) {
        this.service = service;
    }

    public io.reactivex.Observable<List<Notification>> execute() {
        // Arguments reach the service in the fixed order from, to, device, archived, unread-only,
        // whatever order the setters were called in.
        return service.getNotifications(fromId, toId, deviceId, archived, unreadOnly);
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setUnreadOnly(boolean unreadOnly) {
        this.unreadOnly = unreadOnly;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }
}
