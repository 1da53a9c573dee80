/*
 * Supplies ReportRequest objects. ReportModule wraps each ApiService from the provider in a new
 * request, so every get() returns a fresh instance that this factory does not keep.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.ReportRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportRequestFactory implements Factory<ReportRequest> {
    private final ReportModule module;
    /**
     * Stored only, then read once per get() call.
     */
    private final Provider<ApiService> provider;

    public ReportRequestFactory(ReportModule reportModule, Provider<ApiService> provider) {
        this.module = reportModule;
        this.provider = provider;
    }

    /**
     * Static twin of the constructor, with identical arguments and no checks.
     */
    public static ReportRequestFactory create(ReportModule reportModule, Provider<ApiService> provider) {
        return new ReportRequestFactory(reportModule, provider);
    }

    /**
     * Each get() takes an ApiService from the provider and passes it to the module. A null result
     * makes checkNotNull throw a NullPointerException carrying the message shown.
     */
    @Override
    public ReportRequest get() {
        return Preconditions.checkNotNull(this.module.provideReportRequest(this.provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
