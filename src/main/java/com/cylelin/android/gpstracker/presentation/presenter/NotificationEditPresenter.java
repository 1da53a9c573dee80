/*
 * Edits one notification. setNotification keeps it here and on the NotificationRequest, and
 * create, update and delete then call the request with no argument, so setNotification must come
 * first. Each success goes to a matching view callback, and errors go to ViewErrorSubscriber.
 * Loading the types needs no notification.
 */
package com.cylelin.android.gpstracker.presentation.presenter;

import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Typed;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.presenter.BasePresenter;
import com.cylelin.android.gpstracker.request.NotificationRequest;
import com.cylelin.android.gpstracker.view.NotificationEditView;

import retrofit2.Response;

import java.util.List;

/**
 * Creates, updates and deletes the notification given to setNotification, and loads the
 * notification types.
 */
public class NotificationEditPresenter extends BasePresenter<NotificationEditView> {

    private NotificationRequest dataService;
    private Notification notification;

    public NotificationEditPresenter(NotificationRequest dataService) {
        this.dataService = dataService;
    }

    public void setNotification(Notification notification) {
        // Kept here only for deleteNotification, whose answer has no body.
        this.notification = notification;
        dataService.setNotification(notification);
    }

    public void loadNotificationTypes() {
        send(dataService.fetchTypes(), new ViewErrorSubscriber<List<Typed>>(view) {
            @Override
            protected void onSuccess(List<Typed> types) {
                view.onNotificationTypesLoaded(types);
            }
        });
    }

    public void createNotification() {
        // The view gets the object the request emits, which need not be the one that was set.
        send(dataService.create(), new ViewErrorSubscriber<Notification>(view) {
            @Override
            protected void onSuccess(Notification created) {
                view.onNotificationInserted(created);
            }
        });
    }

    public void updateNotification() {
        send(dataService.update(), new ViewErrorSubscriber<Notification>(view) {
            @Override
            protected void onSuccess(Notification updated) {
                view.onNotificationUpdated(updated);
            }
        });
    }

    /**
     * The answer carries no body, so the view gets the notification that was set.
     */
    public void deleteNotification() {
        // The notification is captured before sending. A setNotification call while the delete is
        // in flight still lets the view hear about the one that was deleted.
        Notification deleted = notification;
        send(dataService.delete(), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
                view.onNotificationDeleted(deleted);
            }
        });
    }
}
