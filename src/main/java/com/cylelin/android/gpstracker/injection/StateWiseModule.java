package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.request.CommandListRequest;

/**
 * Command-list requests and the presenter built on them. Each call builds a new instance.
 */
public class StateWiseModule {

    public CommandListRequest provideStateWiseService(ApiService apiService) {
        return new CommandListRequest(apiService);
    }

    public CommandListPresenter provideStateWisePresenter(CommandListRequest commandListRequest) {
        return new CommandListPresenter(commandListRequest);
    }
}
