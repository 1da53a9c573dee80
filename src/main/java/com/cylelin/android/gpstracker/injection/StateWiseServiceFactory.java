package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.CommandListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StateWiseServiceFactory implements Factory<CommandListRequest> {
    private final StateWiseModule module;
    private final Provider<ApiService> provider;

    public StateWiseServiceFactory(StateWiseModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static StateWiseServiceFactory create(StateWiseModule module, Provider<ApiService> provider) {
        return new StateWiseServiceFactory(module, provider);
    }

    @Override
    public CommandListRequest get() {
        return Preconditions.checkNotNull(module.provideStateWiseService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
