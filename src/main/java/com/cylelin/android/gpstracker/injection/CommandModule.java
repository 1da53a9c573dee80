/*
 * Turns an ApiService into a CommandRequest, and a CommandRequest into a SendCommandPresenter. The
 * second method takes the first one's result type as its input.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.request.CommandRequest;

/**
 * Command requests and the presenter that sends commands. Each call builds a new instance.
 */
public class CommandModule {

    public CommandRequest provideCommandRequest(ApiService apiService) {
        return new CommandRequest(apiService);
    }

    /**
     * Any CommandRequest is accepted as given.
     */
    public SendCommandPresenter provideSendCommandPresenter(CommandRequest commandRequest) {
        return new SendCommandPresenter(commandRequest);
    }
}
