/*
 * Sends one command through ApiService.sendCommand. setCommand must be called first, since send
 * passes the stored command as it is, null included.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;
import retrofit2.Response;

public class CommandRequest implements ModelRequest<Command, Response<Void>> {

    private ApiService api;
    private Command command;

    public CommandRequest(ApiService api) {
        this.api = api;
    }

    public Observable<Command> send() {
        return api.sendCommand(command);
    }

    public void setCommand(Command command) {
        this.command = command;
    }
}
