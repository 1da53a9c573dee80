/*
 * Supplies CalendarPresenter by taking a CalendarListRequest from its provider and passing it to
 * CalendarModule.provideCalendarPresenter, which completes the chain from ApiService.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.request.CalendarListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalendarPresenterFactory implements Factory<CalendarPresenter> {
    private final CalendarModule module;
    private final Provider<CalendarListRequest> provider;

    public CalendarPresenterFactory(CalendarModule module, Provider<CalendarListRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static CalendarPresenterFactory create(CalendarModule module, Provider<CalendarListRequest> provider) {
        return new CalendarPresenterFactory(module, provider);
    }

    @Override
    public CalendarPresenter get() {
        // The request is obtained before the module runs, so a provider failure surfaces before
        // any presenter is built. A null presenter throws NullPointerException.
        return Preconditions.checkNotNull(module.provideCalendarPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
