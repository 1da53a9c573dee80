/*
 * Chains ApiService to CalendarListRequest to CalendarPresenter: the request wraps the network
 * service, and the presenter takes a request built first.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.request.CalendarListRequest;

/**
 * Calendar-list requests and the presenter built on them. Each call builds a new instance.
 */
public class CalendarModule {

    public CalendarListRequest provideCalendarListRequest(ApiService apiService) {
        return new CalendarListRequest(apiService);
    }

    public CalendarPresenter provideCalendarPresenter(CalendarListRequest calendarListRequest) {
        return new CalendarPresenter(calendarListRequest);
    }
}
