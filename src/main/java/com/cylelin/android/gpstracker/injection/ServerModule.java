/*
 * Builds the server-settings chain: an ApiService becomes a ServerRequest, and a ServerRequest
 * becomes a ServerPresenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.ServerPresenter;
import com.cylelin.android.gpstracker.request.ServerRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class ServerModule {

    public ServerRequest provideServerRequest(ApiService apiService) {
        return new ServerRequest(apiService);
    }

    /**
     * Takes whatever request it is given, so sharing a single ServerRequest is up to the caller or
     * the binding.
     */
    public ServerPresenter provideServerPresenter(ServerRequest serverRequest) {
        return new ServerPresenter(serverRequest);
    }
}
