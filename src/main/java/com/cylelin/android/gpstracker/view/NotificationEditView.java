/*
 * Callbacks for the notification edit screen. It first receives the notification types to choose
 * from, as Typed values. It then receives the notification after it is created, updated or
 * deleted.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Typed;

import java.util.List;

/**
 * Notification create, update and delete, the view of NotificationEditPresenter.
 */
public interface NotificationEditView extends BaseView {

    void onNotificationTypesLoaded(List<Typed> notificationTypes);

    /**
     * The created notification.
     */
    void onNotificationInserted(Notification notification);

    /**
     * The updated notification.
     */
    void onNotificationUpdated(Notification notification);

    void onNotificationDeleted(Notification notification);
}
