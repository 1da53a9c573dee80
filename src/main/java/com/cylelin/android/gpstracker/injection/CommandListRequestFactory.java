/*
 * Supplies CommandListRequest objects. Each get() asks the ApiService provider for a service,
 * passes it to CommandListModule and rejects a null result.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.CommandListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommandListRequestFactory implements Factory<CommandListRequest> {
    private final CommandListModule module;
    /**
     * Queried on every get(), not at construction, so the factory holds no ApiService of its own.
     */
    private final Provider<ApiService> provider;

    public CommandListRequestFactory(CommandListModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static twin of the constructor, with the same arguments and no extra checks.
     */
    public static CommandListRequestFactory create(CommandListModule module, Provider<ApiService> provider) {
        return new CommandListRequestFactory(module, provider);
    }

    @Override
    public CommandListRequest get() {
        return Preconditions.checkNotNull(module.provideCommandListRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
