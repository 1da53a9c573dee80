/*
 * Supplies AttributeListRequest by passing the ApiService from its provider to
 * AttributeListModule.provideAttributeListRequest. AttributePresenterFactory takes this type
 * through its own provider.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.AttributeListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttributeListRequestFactory implements Factory<AttributeListRequest> {
    private final AttributeListModule module;
    private final Provider<ApiService> provider;

    public AttributeListRequestFactory(AttributeListModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AttributeListRequestFactory create(AttributeListModule module, Provider<ApiService> provider) {
        return new AttributeListRequestFactory(module, provider);
    }

    @Override
    public AttributeListRequest get() {
        // A new request is built around the current ApiService on every call, and a null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.provideAttributeListRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
