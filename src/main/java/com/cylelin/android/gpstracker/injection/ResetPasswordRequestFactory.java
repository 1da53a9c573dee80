/*
 * A Dagger factory that builds a ResetPasswordRequest on each get(). It resolves an ApiService
 * from its provider and passes it to ResetPasswordModule.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.ResetPasswordRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResetPasswordRequestFactory implements Factory<ResetPasswordRequest> {
    private final ResetPasswordModule module;
    /**
     * Read on every get(), so the factory holds no ApiService of its own between calls.
     */
    private final Provider<ApiService> provider;

    public ResetPasswordRequestFactory(ResetPasswordModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ResetPasswordRequestFactory create(ResetPasswordModule module, Provider<ApiService> provider) {
        return new ResetPasswordRequestFactory(module, provider);
    }

    @Override
    public ResetPasswordRequest get() {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message, instead of returning null.
        return Preconditions.checkNotNull(module.provideResetPasswordRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
