package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.AccountRepository;
import com.cylelin.android.gpstracker.request.DriverRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountRepository> {
    private final DriverModule module;
    private final Provider<DriverRequest> provider;

    public AccountRepositoryFactory(DriverModule driverModule, Provider<DriverRequest> provider) {
        this.module = driverModule;
        this.provider = provider;
    }

    public static AccountRepositoryFactory create(DriverModule driverModule, Provider<DriverRequest> provider) {
        return new AccountRepositoryFactory(driverModule, provider);
    }

    /**
     * Each get() takes a DriverRequest from the provider and builds the repository through the
     * module. A null result makes checkNotNull throw a NullPointerException with the message
     * shown.
     */
    @Override
    public AccountRepository get() {
        return Preconditions.checkNotNull(this.module.provideAccountRepository(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
