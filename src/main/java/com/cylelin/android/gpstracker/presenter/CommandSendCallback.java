/*
 * Receives the result of SendCommandPresenter.send and shows a fixed success message; errors go
 * through ViewErrorSubscriber's inherited handling.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

class CommandSendCallback extends ViewErrorSubscriber<Command> {

    final SendCommandPresenter presenter;

    CommandSendCallback(SendCommandPresenter presenter, BaseView view){
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Command command) {
        // presenter.view is read when the result arrives, so the message goes to whichever view is
        // attached then.
        presenter.view.showMessage("Success", "Successfully send command to server!");
    }
}
