/*
 * Supplies a PositionRequest by taking an ApiService from its provider and passing it to
 * PositionModule.providePositionRequest.
 */
package com.cylelin.android.gpstracker.di.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.PositionRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PositionRequestFactory implements Factory<PositionRequest> {
    private final PositionModule module;
    private final Provider<ApiService> provider;

    public PositionRequestFactory(PositionModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PositionRequestFactory create(PositionModule module, Provider<ApiService> provider) {
        return new PositionRequestFactory(module, provider);
    }

    @Override
    public PositionRequest get() {
        // The shown module always constructs a new request, so repeated get calls never return the
        // same object. A null would throw NullPointerException with this message.
        return Preconditions.checkNotNull(module.providePositionRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
