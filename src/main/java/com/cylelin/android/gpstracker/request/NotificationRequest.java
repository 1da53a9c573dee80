/*
 * Wraps the service's notification calls around one stored Notification: delete, create and update
 * each send whatever setNotification last stored, null if never set. Each method returns the
 * service's Observable directly.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Typed;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

public class NotificationRequest implements ModelRequest<Notification, retrofit2.Response<Void>> {
    private ApiService service;
    private Notification notification;

    public NotificationRequest(ApiService service) {
        this.service = service;
    }

    public io.reactivex.Observable<retrofit2.Response<Void>> delete() {
        return service.deleteNotification(notification);
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    /**
     * Reads no stored state, so it can be called before setNotification.
     */
    public io.reactivex.Observable<List<Typed>> fetchTypes() {
        return service.getNotificationTypes();
    }

    public io.reactivex.Observable<Notification> create() {
        return service.addNotification(notification);
    }

    public io.reactivex.Observable<Notification> update() {
        return service.updateNotification(notification);
    }
}
