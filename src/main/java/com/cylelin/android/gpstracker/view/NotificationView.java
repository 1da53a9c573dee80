package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Notification;

import java.util.List;

/**
 * Notification lists, the view of NotificationPresenter.
 */
public interface NotificationView extends BaseView {

    /**
     * The plain list.
     */
    void onNotificationsLoaded(List<Notification> notifications);

    /**
     * Every notification that may be attached to an owner.
     */
    void attachNotifications(List<Notification> notifications);

    /**
     * The notifications already linked to the owner.
     */
    void onNotificationsAvailable(List<Notification> notifications);
}
