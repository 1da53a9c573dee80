package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.request.DeviceRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportPresenterFactory implements Factory<DevicePresenter> {
    private final ReportModule module;
    private final Provider<DeviceRequest> provider;

    public ReportPresenterFactory(ReportModule module, Provider<DeviceRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ReportPresenterFactory create(ReportModule module, Provider<DeviceRequest> provider) {
        return new ReportPresenterFactory(module, provider);
    }

    @Override
    public DevicePresenter get() {
        return Preconditions.checkNotNull(module.provideReportPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
