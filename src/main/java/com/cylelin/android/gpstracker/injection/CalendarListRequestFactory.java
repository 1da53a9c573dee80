/*
 * Supplies CalendarListRequest by passing the ApiService from its provider to
 * CalendarModule.provideCalendarListRequest. CalendarPresenterFactory consumes this type through
 * its provider.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.CalendarListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalendarListRequestFactory implements Factory<CalendarListRequest> {
    private final CalendarModule module;
    private final Provider<ApiService> provider;

    public CalendarListRequestFactory(CalendarModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CalendarListRequestFactory create(CalendarModule module, Provider<ApiService> provider) {
        return new CalendarListRequestFactory(module, provider);
    }

    @Override
    public CalendarListRequest get() {
        // Each call builds a new request around whatever ApiService the provider returns, and a
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideCalendarListRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
