package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.AccountServiceModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.DriverRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriverRequestFactory implements Factory<DriverRequest> {
    private final AccountServiceModule module;
    private final Provider<ApiService> provider;

    public DriverRequestFactory(AccountServiceModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DriverRequestFactory create(AccountServiceModule module, Provider<ApiService> provider) {
        return new DriverRequestFactory(module, provider);
    }

    @Override
    public DriverRequest get() {
        return Preconditions.checkNotNull(module.provideAccountService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
