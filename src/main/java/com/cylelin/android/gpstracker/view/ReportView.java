/*
 * Result callbacks for the report screen. Each of the five report kinds (events, positions, stops,
 * summaries and trips) has three callbacks that take the same list type. An implementation must
 * therefore answer all fifteen even if it shows one report, and which of the three is called is
 * decided by the presenter, not by the types.
 */
package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;

import java.util.List;

/**
 * Reports, the view of ReportPresenter. Each report comes through one of three methods, chosen by
 * the presenter's device and group ids (see its callbacks): device ids set and group ids unset
 * gives showEventsByDevice, showGroupPositions, showGroupStops, showGroupSummary and
 * showGroupTrips.
 */
public interface ReportView extends BaseView {

    void showEventsByGroup(List<Event> events);

    void showEventsByDevice(List<Event> events);

    void showEvents(List<Event> events);

    void showDevicePositions(List<Position> positions);

    void showGroupPositions(List<Position> positions);

    void showPositionList(List<Position> positions);

    void showDeviceStops(List<StopReport> stops);

    void showGroupStops(List<StopReport> stops);

    void showStops(List<StopReport> stops);

    void showDeviceSummary(List<SummaryReport> reports);

    void showGroupSummary(List<SummaryReport> reports);

    void showSummary(List<SummaryReport> reports);

    /**
     * The trip group's first callback is named showTripList, not following the Device prefix of
     * the positions, stops and summary groups.
     */
    void showTripList(List<TripReport> trips);

    void showGroupTrips(List<TripReport> trips);

    void showTrips(List<TripReport> trips);
}
