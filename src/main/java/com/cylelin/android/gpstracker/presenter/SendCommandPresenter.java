package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.request.CommandRequest;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.SendCommandView;

import g.b.b.b_2;

/**
 * Sends the command given to setCommand, so setCommand must come before send, and setView before
 * both.
 */
public class SendCommandPresenter implements Presenter<SendCommandView> {

    SendCommandView view;
    private CommandRequest service;
    private Command command;

    private b_2 subscription;

    public SendCommandPresenter(CommandRequest service) {
        this.service = service;
    }

    private ViewErrorSubscriber<Command> createCallback() {
        return new CommandSendCallback(this, view);
    }

    /**
     * Does nothing when no request was started or b() already reports true.
     */
    public void cancel() {
        if(subscription != null && !subscription.b()){
            subscription.c();
        }
    }

    public void setView(SendCommandView view) {
        this.view = view;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public void send() {
        service.setCommand(command);
        view.showLoading();
        g.b.l_2<Command> request = service.send()
                .a(g.b.a.b.b_2.a())
                .b(g.b.h.a_2.b());
        ViewErrorSubscriber<Command> callback = createCallback();
        request.c(callback);
        // Overwritten on each send, so cancel only reaches the latest request.
        this.subscription = (b_2) callback;
    }
}
