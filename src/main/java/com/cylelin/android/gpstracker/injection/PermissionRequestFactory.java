/*
 * Supplies PermissionRequest objects. Each get() asks the ApiService provider for a service and
 * passes it to PermissionModule, which wraps it in a new request.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.PermissionRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionRequestFactory implements Factory<PermissionRequest> {
    private final PermissionModule module;
    /**
     * Only read inside get(), once per call.
     */
    private final Provider<ApiService> provider;

    public PermissionRequestFactory(PermissionModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Static twin of the constructor, with the same arguments and no checks.
     */
    public static PermissionRequestFactory create(PermissionModule module, Provider<ApiService> provider) {
        return new PermissionRequestFactory(module, provider);
    }

    @Override
    public PermissionRequest get() {
        // checkNotNull passes a non-null result straight through.
        return Preconditions.checkNotNull(module.providePermissionRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
