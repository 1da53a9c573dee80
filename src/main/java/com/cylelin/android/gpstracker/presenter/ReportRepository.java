package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.ServerRequest;
import com.cylelin.android.gpstracker.view.ServerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Server settings, push notifications, the manager's contact and logout. view is package-visible
 * because ServerCallback, SupportedPortsCallback and StringCallback read it.
 */
public class ReportRepository implements Presenter<ServerView> {

    ServerView view;
    private ServerRequest service;
    private Disposable subscription;

    public ReportRepository(ServerRequest service) {
        this.service = service;
    }

    public void attachView(ServerView view) {
        this.view = view;
    }

    public void setServer(Server server) {
        service.setServer(server);
    }

    public void loadServer() {
        subscribe(service.fetchServer(), new ServerCallback(this, view));
    }

    public void loadModelsWithPort() {
        subscribe(service.fetchPorts(), new SupportedPortsCallback(this, view));
    }

    /**
     * call true hands the contact to callManager, false to onManagerContactLoaded.
     */
    public void loadManagerContact(long userId, boolean call) {
        subscribe(service.fetchServerUrl(userId), new StringCallback(this, view, call));
    }

    /**
     * Sends the server given to setServer.
     */
    public void updateServer() {
        subscribe(service.fetchCurrent(), new ViewErrorSubscriber<Server>(view) {
            @Override
            protected void onSuccess(Server server) {
                view.onServerUpdated(server);
            }
        });
    }

    public void enablePushNotifications() {
        setPushNotifications(true);
    }

    public void disablePushNotifications() {
        setPushNotifications(false);
    }

    private void setPushNotifications(boolean enabled) {
        subscribe(service.setEnabled(enabled), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
            }
        });
    }

    public void logout() {
        subscribe(service.ping(), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
                view.logout();
            }
        });
    }

    private <T> void subscribe(Observable<T> request, ViewErrorSubscriber<T> callback) {
        view.showLoading();
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
        // Overwritten on each request, so cancel only reaches the latest one.
        subscription = callback;
    }

    public void cancel() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
