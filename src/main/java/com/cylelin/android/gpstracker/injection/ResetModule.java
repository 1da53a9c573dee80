package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.request.CommandRequest;

/**
 * Command requests and the presenter that sends commands. Each call builds a new instance.
 */
public class ResetModule {

    public CommandRequest provideResetService(ApiService apiService) {
        return new CommandRequest(apiService);
    }

    public SendCommandPresenter provideResetPresenter(CommandRequest commandRequest) {
        return new SendCommandPresenter(commandRequest);
    }
}
