/*
 * Callbacks for the server settings screen: the server as loaded and as saved, the device models
 * with their ports, the manager's contact number either for display or for calling, and a forced
 * logout.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.mvp.model.Server;

import java.util.List;

/**
 * Server settings, the view of ServerPresenter.
 */
public interface ServerView extends BaseView {

    void showServer(Server server);

    /**
     * The server as saved by updateServer.
     */
    void onServerUpdated(Server server);

    void setModelWithPortList(List<ModelWithPort> modelWithPortList);

    /**
     * The manager's contact number, fetched without asking to call.
     */
    void onManagerContactLoaded(String contact);

    /**
     * The manager's contact number, fetched to be called.
     */
    void callManager(String contact);

    /**
     * The server has ended the session.
     */
    void logout();
}
