package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.network.ApiService;

import g.b.l_2;
import p.v;

/**
 * Holds one command. setCommand must come before send, or a null command is handed to the API.
 */
public class CommandRequest implements ModelRequest<Command, v<Void>> {

    private ApiService api;
    private Command command;

    public CommandRequest(ApiService api) {
        this.api = api;
    }

    public l_2<Command> send() {
        return api.sendCommand(command);
    }

    public void setCommand(Command command) {
        this.command = command;
    }
}
