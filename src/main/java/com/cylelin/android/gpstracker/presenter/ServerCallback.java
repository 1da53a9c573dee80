package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

/**
 * Hands the server straight to the view, which is read from the presenter when the response
 * arrives.
 */
class ServerCallback extends ViewErrorSubscriber<Server> {

    final ServerPresenter presenter;

    ServerCallback(ServerPresenter presenter, BaseView view) {
        super(view);

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Server server) {
        presenter.view.showServer(server);
    }
}
