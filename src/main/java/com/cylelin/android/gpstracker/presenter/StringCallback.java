/*
 * Sends a server-returned String, the support contact, to one of two view methods. The choice is
 * fixed when the callback is built.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

class StringCallback extends ViewErrorSubscriber<String> {

    final ServerPresenter presenter;
    /**
     * Fixed at construction: true hands the returned contact to callManager, false to
     * onManagerContactLoaded.
     */
    final boolean call;

    /**
     * The call flag cannot change afterwards, so one request needs one callback built for the
     * intended use.
     */
    StringCallback(ServerPresenter presenter, BaseView view, boolean call) {
        super(view);

        this.presenter = presenter;
        this.call = call;
    }

    @Override
    public void onSuccess(String number) {
        // true dials the manager, and false only reports the loaded contact.
        if (call) {
            presenter.view.callManager(number);
        } else {
            presenter.view.onManagerContactLoaded(number);
        }
    }
}
