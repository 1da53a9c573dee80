/*
 * Passes the server's supported model and port list straight to the server presenter's view.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

class SupportedPortsCallback extends ViewErrorSubscriber<List<ModelWithPort>> {

    final ServerPresenter presenter;

    SupportedPortsCallback(ServerPresenter presenter, BaseView view) {
        super(view);

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ModelWithPort> list) {
        // The list is handed over as received, with no filtering or copy made here.
        presenter.view.setModelWithPortList(list);
    }
}
