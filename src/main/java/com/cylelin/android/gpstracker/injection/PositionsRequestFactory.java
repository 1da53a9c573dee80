/*
 * Supplies PositionsRequest objects. PositionsModule wraps each ApiService from the provider in a
 * new request, so every get() returns a fresh instance that nothing here retains.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.PositionsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PositionsRequestFactory implements Factory<PositionsRequest> {
    private final PositionsModule module;
    /**
     * Stored by the constructor and read only in get(), so a failing provider surfaces at get()
     * time.
     */
    private final Provider<ApiService> provider;

    public PositionsRequestFactory(PositionsModule positionsModule, Provider<ApiService> provider) {
        this.module = positionsModule;
        this.provider = provider;
    }

    /**
     * Static twin of the constructor with identical arguments.
     */
    public static PositionsRequestFactory create(PositionsModule positionsModule, Provider<ApiService> provider) {
        return new PositionsRequestFactory(positionsModule, provider);
    }

    /**
     * Each get() takes an ApiService from the provider and passes it to the module. A null result
     * makes checkNotNull throw a NullPointerException carrying the message shown.
     */
    @Override
    public PositionsRequest get() {
        return Preconditions.checkNotNull(this.module.providePositionsRequest(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
