/*
 * Sends the calendar list request for the user id stored on it and routes the answer to one of two
 * CalendarView callbacks. setUser only writes the id into the request, so it must run before a
 * load, and reset writes zero back. Unlike the owner lists there is no all flag: both loads send
 * the identical request.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.CalendarListRequest;
import com.cylelin.android.gpstracker.view.CalendarView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Calendars of the user that was set. Both loads send the same request; they differ in the view
 * callback that gets the answer.
 */
public class CalendarPresenter extends ListPresenter<CalendarView, Calendar> {

    /**
     * Holds the user id between calls. Each load reads the id from here when it sends.
     */
    private CalendarListRequest dataService;

    public CalendarPresenter(CalendarListRequest dataService) {
        this.dataService = dataService;
    }

    public void setUser(User user) {
        // Only the id is kept, in the request; this presenter stores no user of its own.
        dataService.setUserId(user.getId());
    }

    /**
     * The calendars to list or to pick from, answered through onCalendarsLoaded.
     */
    public void loadCalendars() {
        fetch(new ViewErrorSubscriber<List<Calendar>>(view) {
            @Override
            protected void onSuccess(List<Calendar> calendars) {
                view.onCalendarsLoaded(calendars);
            }
        });
    }

    /**
     * The calendars linked to the user, answered through onCalendarsAvailable.
     */
    public void loadLinked() {
        fetch(new ViewErrorSubscriber<List<Calendar>>(view) {
            @Override
            protected void onSuccess(List<Calendar> calendars) {
                view.onCalendarsAvailable(calendars);
            }
        });
    }

    @Override
    protected Observable<List<Calendar>> request() {
        // Called again on each load, so the user id is read when the request is sent.
        return dataService.fetch();
    }

    public void reset() {
        // Writes zero as the user id. What the request then sends for zero is up to
        // CalendarListRequest.
        dataService.setUserId(0);
    }
}
