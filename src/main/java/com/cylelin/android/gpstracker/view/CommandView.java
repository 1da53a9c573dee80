package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Command;

import java.util.List;

/**
 * Saved-command lists, the view of CommandListPresenter.
 */
public interface CommandView extends BaseView {

    /**
     * The commands of the device that was set.
     */
    void onCommandsLoaded(List<Command> commands);

    /**
     * Every command that may be attached to an owner.
     */
    void attachCommandsList(List<Command> commands);

    /**
     * The commands already linked to the user or group.
     */
    void onCommandsAvailable(List<Command> commands);
}
