package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

import io.reactivex.Observable;

/**
 * userId defaults to 0 and all to false. fetch sends both whether or not they were
 * set.
 */
public class CalendarListRequest implements RequestSource<List<Calendar>> {

    private ApiService api;
    private boolean all;
    private long userId;

    public CalendarListRequest(ApiService api) {
        this.api = api;
    }

    public Observable<List<Calendar>> fetch() {
        return api.getCalendars(all, userId);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setAll(boolean all) {
        this.all = all;
    }
}
