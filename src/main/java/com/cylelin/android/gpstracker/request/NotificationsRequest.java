/*
 * Collects notification query filters through setters and sends them all at once when execute is
 * called. Fields never set go to the service as zero for the ids and false for the flags. A caller
 * filtering only by device still sends user and group ids of zero.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

public class NotificationsRequest implements RequestSource<List<Notification>> {
    private ApiService service;
    private long deviceId, userId, groupId;
    private boolean all, refresh;

    public NotificationsRequest(ApiService service) {
        this.service = service;
    }

    public io.reactivex.Observable<List<Notification>> execute() {
        // Arguments reach the service in the fixed order device, user, group, all, refresh,
        // whatever order the setters were called in.
        return service.getNotifications(deviceId, userId, groupId, all, refresh);
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
