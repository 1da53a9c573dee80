/*
 * Builds a NotificationsRequest from an ApiService and a NotificationPresenter from that request.
 * When searching for either, note the plural request name against the singular presenter name.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.request.NotificationsRequest;

/**
 * Notifications requests and the presenter built on them. Each call builds a new instance.
 */
public class NotificationsModule {

    public NotificationsRequest provideNotificationsRequest(ApiService apiService) {
        return new NotificationsRequest(apiService);
    }

    /**
     * The request is handed to the constructor unchecked.
     */
    public NotificationPresenter provideNotificationPresenter(NotificationsRequest notificationsRequest) {
        return new NotificationPresenter(notificationsRequest);
    }
}
