package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.CalendarListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalendarServiceFactory implements Factory<CalendarListRequest> {
    private final CalendarModule module;
    private final Provider<ApiService> provider;

    public CalendarServiceFactory(CalendarModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CalendarServiceFactory create(CalendarModule module, Provider<ApiService> provider) {
        return new CalendarServiceFactory(module, provider);
    }

    @Override
    public CalendarListRequest get() {
        return Preconditions.checkNotNull(module.provideCalendarListRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
