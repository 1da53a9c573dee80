/*
 * A Dagger factory that builds a SendCommandPresenter on each get(). It resolves a CommandRequest
 * from its provider and hands it to CommandModule.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.request.CommandRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SendCommandPresenterFactory implements Factory<SendCommandPresenter> {
    private final CommandModule module;
    /**
     * Asked once per get(), so each presenter is built around whatever request the provider gives
     * at that moment.
     */
    private final Provider<CommandRequest> provider;

    public SendCommandPresenterFactory(CommandModule module, Provider<CommandRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SendCommandPresenterFactory create(CommandModule module, Provider<CommandRequest> provider) {
        return new SendCommandPresenterFactory(module, provider);
    }

    @Override
    public SendCommandPresenter get() {
        // A null presenter from the module throws a NullPointerException with this message rather
        // than being injected.
        return Preconditions.checkNotNull(module.provideSendCommandPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
