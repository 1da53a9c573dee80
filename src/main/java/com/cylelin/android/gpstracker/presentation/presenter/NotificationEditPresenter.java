package com.cylelin.android.gpstracker.presentation.presenter;

import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Typed;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.presenter.Presenter;
import com.cylelin.android.gpstracker.request.NotificationRequest;
import com.cylelin.android.gpstracker.view.NotificationListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import java.util.List;

/**
 * Creates, updates and deletes the notification given to setNotification, and loads the
 * notification types.
 */
public class NotificationEditPresenter implements Presenter<NotificationListView> {

    private NotificationRequest dataService;
    private Disposable subscription;
    NotificationListView view;
    private Notification notification;

    public NotificationEditPresenter(NotificationRequest dataService) {
        this.dataService = dataService;
    }

    public void attachView(NotificationListView view) {
        this.view = view;
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
        dataService.setNotification(notification);
    }

    public void loadNotificationTypes() {
        subscribe(dataService.fetchTypes(), new ViewErrorSubscriber<List<Typed>>(view) {
            @Override
            protected void onSuccess(List<Typed> types) {
                view.onNotificationTypesLoaded(types);
            }
        });
    }

    public void createNotification() {
        subscribe(dataService.create(), new ViewErrorSubscriber<Notification>(view) {
            @Override
            protected void onSuccess(Notification created) {
                view.onNotificationInserted(created);
            }
        });
    }

    public void updateNotification() {
        subscribe(dataService.update(), new ViewErrorSubscriber<Notification>(view) {
            @Override
            protected void onSuccess(Notification updated) {
                view.onNotificationAdded(updated);
            }
        });
    }

    /**
     * The answer carries no body, so the view gets the notification that was set.
     */
    public void deleteNotification() {
        Notification deleted = notification;
        subscribe(dataService.delete(), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
                view.onNotificationDeleted(deleted);
            }
        });
    }

    private <T> void subscribe(Observable<T> request, ViewErrorSubscriber<T> callback) {
        view.showLoading();
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
        subscription = callback;
    }

    public void cancel() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
