package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Typed;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

public class NotificationRequest implements ModelRequest<Notification, p.v<Void>> {
    private ApiService service;
    private Notification notification;

    public NotificationRequest(ApiService service) {
        this.service = service;
    }

    /**
     * delete, create and update all use the notification from the last setNotification call, which
     * keeps that same instance.
     */
    public g.b.l_2<p.v<Void>> delete() {
        return service.deleteNotification(notification);
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
    }

    /**
     * fetchTypes does not read the stored notification, so it can run before setNotification.
     */
    public g.b.l_2<List<Typed>> fetchTypes() {
        return service.getTypes();
    }

    public g.b.l_2<Notification> create() {
        return service.addNotification(notification);
    }

    public g.b.l_2<Notification> update() {
        return service.updateNotification(notification);
    }
}
