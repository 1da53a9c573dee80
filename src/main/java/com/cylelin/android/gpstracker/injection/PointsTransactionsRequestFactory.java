/*
 * Supplies PointsTransactionsRequest objects. Each get() asks the ApiService provider for a
 * service and hands it to PointsTransactionModule, which wraps it in a new request.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.PointsTransactionsRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PointsTransactionsRequestFactory implements Factory<PointsTransactionsRequest> {
    private final PointsTransactionModule module;
    /**
     * Queried on every get(), never in the constructor.
     */
    private final Provider<ApiService> provider;

    public PointsTransactionsRequestFactory(PointsTransactionModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static twin of the constructor. The module type is PointsTransactionModule, singular, while
     * the request type is plural.
     */
    public static PointsTransactionsRequestFactory create(PointsTransactionModule module, Provider<ApiService> provider) {
        return new PointsTransactionsRequestFactory(module, provider);
    }

    @Override
    public PointsTransactionsRequest get() {
        return Preconditions.checkNotNull(module.providePointsTransactionsRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
