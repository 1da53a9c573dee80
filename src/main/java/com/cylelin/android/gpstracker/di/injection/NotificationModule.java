/*
 * Builds the notification chain: an ApiService becomes a NotificationRequest, and a
 * NotificationRequest becomes a NotificationEditPresenter. The output of the first method is the
 * input of the second.
 */
package com.cylelin.android.gpstracker.di.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presentation.presenter.NotificationEditPresenter;
import com.cylelin.android.gpstracker.request.NotificationRequest;

/**
 * Notification requests and the presenter that edits notifications. Each call builds a new
 * instance.
 */
public class NotificationModule {

    public NotificationRequest provideNotificationRequest(ApiService apiService) {
        return new NotificationRequest(apiService);
    }

    public NotificationEditPresenter provideNotificationEditPresenter(NotificationRequest notificationRequest) {
        return new NotificationEditPresenter(notificationRequest);
    }
}
