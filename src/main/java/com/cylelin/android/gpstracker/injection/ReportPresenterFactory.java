/*
 * Supplies ReportPresenter objects. ReportModule wraps each ReportRequest from the provider in a
 * new presenter, so two get() calls never return the same object.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.request.ReportRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportPresenterFactory implements Factory<ReportPresenter> {
    private final ReportModule module;
    /**
     * Not touched in the constructor; get() asks it for a request every time.
     */
    private final Provider<ReportRequest> provider;

    public ReportPresenterFactory(ReportModule reportModule, Provider<ReportRequest> provider) {
        this.module = reportModule;
        this.provider = provider;
    }

    /**
     * Static twin of the constructor; neither validates its arguments.
     */
    public static ReportPresenterFactory create(ReportModule reportModule, Provider<ReportRequest> provider) {
        return new ReportPresenterFactory(reportModule, provider);
    }

    /**
     * Each get() takes a ReportRequest from the provider and builds the presenter through the
     * module. A null result makes checkNotNull throw a NullPointerException with the message
     * shown.
     */
    @Override
    public ReportPresenter get() {
        return Preconditions.checkNotNull(this.module.provideReportPresenter(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
