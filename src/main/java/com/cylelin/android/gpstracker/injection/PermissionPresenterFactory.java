/*
 * Supplies PermissionPresenter objects. Each get() draws a PermissionRequest from the provider and
 * passes it to PermissionModule, which builds a new presenter around it.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.request.PermissionRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionPresenterFactory implements Factory<PermissionPresenter> {
    private final PermissionModule module;
    /**
     * Consulted per get(); the factory never caches its result.
     */
    private final Provider<PermissionRequest> provider;

    public PermissionPresenterFactory(PermissionModule module, Provider<PermissionRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PermissionPresenterFactory create(PermissionModule module, Provider<PermissionRequest> provider) {
        return new PermissionPresenterFactory(module, provider);
    }

    @Override
    public PermissionPresenter get() {
        // A null from the module ends in a NullPointerException with the message given.
        return Preconditions.checkNotNull(module.providePermissionPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
