package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.PointsTransactionPresenter;
import com.cylelin.android.gpstracker.request.PermissionRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PointsTransactionPresenterFactory implements Factory<PointsTransactionPresenter> {
    private final PermissionModule module;
    private final Provider<PermissionRequest> provider;

    public PointsTransactionPresenterFactory(PermissionModule module, Provider<PermissionRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PointsTransactionPresenterFactory create(PermissionModule module, Provider<PermissionRequest> provider) {
        return new PointsTransactionPresenterFactory(module, provider);
    }

    @Override
    public PointsTransactionPresenter get() {
        return Preconditions.checkNotNull(module.providePointsTransactionPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
