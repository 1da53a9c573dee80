/*
 * Supplies CommandListPresenter objects as a Dagger Factory. Each get() pulls a CommandListRequest
 * from the injected provider and hands it to CommandListModule, whose result must not be null.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.request.CommandListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommandListPresenterFactory implements Factory<CommandListPresenter> {
    private final CommandListModule module;
    /**
     * Consulted inside get() rather than in the constructor, so every get() asks it again for a
     * request.
     */
    private final Provider<CommandListRequest> provider;

    public CommandListPresenterFactory(CommandListModule module, Provider<CommandListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CommandListPresenterFactory create(CommandListModule module, Provider<CommandListRequest> provider) {
        return new CommandListPresenterFactory(module, provider);
    }

    @Override
    public CommandListPresenter get() {
        // A null from the module stops here with a NullPointerException that carries the message
        // given.
        return Preconditions.checkNotNull(module.provideCommandListPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
