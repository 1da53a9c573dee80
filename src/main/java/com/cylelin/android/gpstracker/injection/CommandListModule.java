/*
 * Chains ApiService to CommandListRequest to CommandListPresenter: the request wraps the network
 * service and the presenter wraps the request, so a request must exist first.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.request.CommandListRequest;

/**
 * Command-list requests and the presenter built on them. Each call builds a new instance.
 */
public class CommandListModule {

    public CommandListRequest provideCommandListRequest(ApiService apiService) {
        return new CommandListRequest(apiService);
    }

    public CommandListPresenter provideCommandListPresenter(CommandListRequest commandListRequest) {
        return new CommandListPresenter(commandListRequest);
    }
}
