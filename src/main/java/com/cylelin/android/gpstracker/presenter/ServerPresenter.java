/*
 * Sends server, port, contact, push notification and logout calls through ServerRequest. Only
 * updateServer needs setServer first; every other call takes what it needs as an argument or needs
 * nothing.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.ServerRequest;
import com.cylelin.android.gpstracker.view.ServerView;

import retrofit2.Response;

/**
 * Server settings, push notifications, the manager's contact and logout. The base's protected view
 * is read by ServerCallback, SupportedPortsCallback and StringCallback.
 */
public class ServerPresenter extends BasePresenter<ServerView> {

    private ServerRequest service;

    public ServerPresenter(ServerRequest service) {
        this.service = service;
    }

    public void setServer(Server server) {
        // Read only by update; none of the load calls use it.
        service.setServer(server);
    }

    public void loadServer() {
        // The answer goes to ServerCallback, which gets this presenter and the view.
        send(service.fetchServer(), new ServerCallback(this, view));
    }

    public void loadModelsWithPort() {
        send(service.fetchPorts(), new SupportedPortsCallback(this, view));
    }

    /**
     * call true hands the contact to callManager, false to onManagerContactLoaded.
     */
    public void loadManagerContact(long userId, boolean call) {
        // The user id goes straight into the call, and the flag travels in StringCallback to
        // choose the view method.
        send(service.fetchSupportNumber(userId), new StringCallback(this, view, call));
    }

    /**
     * Sends the server given to setServer.
     */
    public void updateServer() {
        // Passes the server from the answer to onServerUpdated.
        send(service.update(), new ViewErrorSubscriber<Server>(view) {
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
        // The one method behind both push notification toggles, so the two differ only in the flag
        // sent.
        send(service.setFcmNotification(enabled), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
            }
        });
    }

    public void logout() {
        send(service.logout(), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
                // The view logs out only after the server answers with success.
                view.logout();
            }
        });
    }
}
