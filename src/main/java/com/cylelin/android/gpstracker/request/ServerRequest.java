package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

/**
 * Not a RequestSource; each method maps to one service call, and only update reads the
 * stored server.
 */
public class ServerRequest {
    private ApiService service;
    private Server server;

    public ServerRequest(ApiService service) {
        this.service = service;
    }

    public io.reactivex.Observable<Server> fetchServer() {
        return service.getServer();
    }

    public io.reactivex.Observable<List<ModelWithPort>> fetchPorts() {
        return service.getPortModels();
    }

    /**
     * The user id is passed straight through; the result arrives as a plain string.
     */
    public io.reactivex.Observable<String> fetchSupportNumber(long userId) {
        return service.getSupportNumber(userId);
    }

    public io.reactivex.Observable<retrofit2.Response<Void>> setFcmNotification(boolean enable) {
        return service.setFcmNotification(enable);
    }

    /**
     * Sends the server from the last setServer call, or null if it was never set.
     */
    public io.reactivex.Observable<Server> update() {
        return service.updateServer(server);
    }

    public void setServer(Server server) {
        this.server = server;
    }

    public io.reactivex.Observable<retrofit2.Response<Void>> logout() {
        return service.logout();
    }

}
