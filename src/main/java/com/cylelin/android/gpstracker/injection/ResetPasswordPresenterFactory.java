/*
 * A Dagger factory that builds a ResetPasswordPresenter on each get(). It first resolves a
 * ResetPasswordRequest from its provider and then hands it to ResetPasswordModule.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.ResetPasswordPresenter;
import com.cylelin.android.gpstracker.request.ResetPasswordRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResetPasswordPresenterFactory implements Factory<ResetPasswordPresenter> {
    private final ResetPasswordModule module;
    /**
     * Asked once per get(). Whether each presenter gets its own request depends on how this
     * provider was bound.
     */
    private final Provider<ResetPasswordRequest> provider;

    public ResetPasswordPresenterFactory(ResetPasswordModule module, Provider<ResetPasswordRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ResetPasswordPresenterFactory create(ResetPasswordModule module, Provider<ResetPasswordRequest> provider) {
        return new ResetPasswordPresenterFactory(module, provider);
    }

    @Override
    public ResetPasswordPresenter get() {
        // The request is resolved before the module runs, so a failure in the request chain
        // surfaces here. A null presenter throws rather than reaching the injection site.
        return Preconditions.checkNotNull(module.provideResetPasswordPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
