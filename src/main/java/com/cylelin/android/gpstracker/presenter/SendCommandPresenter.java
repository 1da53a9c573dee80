/*
 * Sends one Command through a CommandRequest and reports the result through CommandSendCallback on
 * the Android main thread. setCommand and attachView must precede send, which writes the stored
 * command to the request and calls view.showLoading.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.request.CommandRequest;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.SendCommandView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public class SendCommandPresenter implements Presenter<SendCommandView> {

    SendCommandView view;
    private CommandRequest service;
    /**
     * Kept until replaced, so repeated send calls resend the same command.
     */
    private Command command;

    /**
     * Refers only to the most recent send; cancel leaves earlier ones running.
     */
    private Disposable subscription;

    public SendCommandPresenter(CommandRequest service) {
        this.service = service;
    }

    private ViewErrorSubscriber<Command> createCallback() {
        return new CommandSendCallback(this, view);
    }

    /**
     * Does nothing when no request was started or isDisposed() already reports true.
     */
    public void cancel() {
        if(subscription != null && !subscription.isDisposed()){
            subscription.dispose();
        }
    }

    public void attachView(SendCommandView view) {
        this.view = view;
    }

    public void setCommand(Command command) {
        this.command = command;
    }

    public void send() {
        service.setCommand(command);
        view.showLoading();
        // subscribeOn puts the send on the io scheduler and observeOn delivers its result on the
        // main thread.
        Observable<Command> request = service.send()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        ViewErrorSubscriber<Command> callback = createCallback();
        request.subscribe(callback);
        this.subscription = callback;
    }
}
