package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Calendar;

import java.util.List;

/**
 * Calendar lists, the view of CalendarPresenter.
 */
public interface CalendarView extends BaseView {

    /**
     * The user's calendars, to list or to pick from.
     */
    void onCalendarsLoaded(List<Calendar> calendars);

    /**
     * The calendars linked to the user.
     */
    void onCalendarsAvailable(List<Calendar> calendars);
}
