/*
 * Receives the event report and picks a layout for it from the filters the ReportPresenter used to
 * make the request.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.utils.EmptyChecks;

import java.util.List;

class EventsCallback extends ViewErrorSubscriber<List<Event>> {

    final ReportPresenter presenter;

    EventsCallback(ReportPresenter presenter, BaseView view) {
        super(view);

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<Event> events) {
        // The checks run in order, so an empty deviceIds picks the grouped view whatever groupIds
        // holds. The plain list is shown only when neither list is empty.
        if (EmptyChecks.isEmpty(presenter.deviceIds)) {
            presenter.view.showEventsByGroup(events);
        } else if (EmptyChecks.isEmpty(presenter.groupIds)) {
            presenter.view.showEventsByDevice(events);
        } else {
            presenter.view.showEvents(events);
        }
    }

}
