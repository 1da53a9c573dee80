/*
 * Supplies CommandRequest objects. Each get() asks the ApiService provider for a service and
 * passes it to CommandModule.provideCommandRequest, which builds a new request every time.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.CommandRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommandRequestFactory implements Factory<CommandRequest> {
    private final CommandModule module;
    private final Provider<ApiService> provider;

    public CommandRequestFactory(CommandModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CommandRequestFactory create(CommandModule module, Provider<ApiService> provider) {
        return new CommandRequestFactory(module, provider);
    }

    @Override
    public CommandRequest get() {
        // The shown module always returns a new object, so this null check passes unless the
        // module method is overridden.
        return Preconditions.checkNotNull(module.provideCommandRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
