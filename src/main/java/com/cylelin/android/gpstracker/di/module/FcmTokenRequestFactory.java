/*
 * Supplies an FcmTokenRequest by taking an ApiService from its provider and passing it to
 * FcmTokenModule.provideFcmTokenRequest.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.FcmTokenModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.FcmTokenRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FcmTokenRequestFactory implements Factory<FcmTokenRequest> {
    private final FcmTokenModule module;
    private final Provider<ApiService> provider;

    public FcmTokenRequestFactory(FcmTokenModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Works the same as the constructor. The provider is not touched until get, so creating the
     * factory builds no request.
     */
    public static FcmTokenRequestFactory create(FcmTokenModule module, Provider<ApiService> provider) {
        return new FcmTokenRequestFactory(module, provider);
    }

    @Override
    public FcmTokenRequest get() {
        // A null from FcmTokenModule throws NullPointerException with this message rather than
        // being returned.
        return Preconditions.checkNotNull(module.provideFcmTokenRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
