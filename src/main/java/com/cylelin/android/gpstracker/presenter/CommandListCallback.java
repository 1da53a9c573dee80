package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

/**
 * Routes a command list answer to one of three callbacks on the owning CommandListPresenter's
 * view. It reads the owner's attachMode and device fields when the answer arrives, not when the
 * request was sent. With attachMode set the list goes to attachCommandsList even when a device is
 * also set.
 */
class CommandListCallback extends ViewErrorSubscriber<List<Command>> {

    final CommandListPresenter owner;

    CommandListCallback(CommandListPresenter owner, BaseView view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onSuccess(List<Command> commands) {
        // attachMode wins, then a set device; otherwise a user or group was set.
        if (owner.attachMode)
            owner.view.attachCommandsList(commands);
        else if (owner.device != null)
            owner.view.onCommandsLoaded(commands);
        else
            owner.view.onCommandsAvailable(commands);
    }
}
