/*
 * Holds shared report filters and offers one fetch method per report kind; each fetch passes its
 * own subset of the fields to a matching service call. Fields stay set between calls, so one
 * instance can fetch several reports with the same filters. The from and to bounds are kept as
 * caller-supplied strings.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

public class ReportRequest {
    private ApiService service;
    private List<Long> deviceIds, groupIds;
    private List<String> types;
    private String from, to, timeSlot;

    public ReportRequest(ApiService service) {
        this.service = service;
    }

    /**
     * The only fetch that sends types; the positions, stop, summary and trip calls leave it out.
     */
    public io.reactivex.Observable<List<Event>> fetchEvents() {
        return service.getEvents(deviceIds, groupIds, types, from, to);
    }

    /**
     * Taken as a ready-made string and sent unchanged; no formatting happens here.
     */
    public void setFrom(String from) {
        this.from = from;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public io.reactivex.Observable<List<Position>> fetchPositions() {
        return service.getPositionsReport(deviceIds, groupIds, from, to);
    }

    /**
     * timeSlot is read only by fetchSummary; the other reports ignore it.
     */
    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setGroupIds(List<Long> groupIds) {
        this.groupIds = groupIds;
    }

    public io.reactivex.Observable<List<StopReport>> fetchStops() {
        return service.getStopReports(deviceIds, groupIds, from, to);
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    public io.reactivex.Observable<List<SummaryReport>> fetchSummary() {
        return service.getSummaryReports(deviceIds, groupIds, from, to, timeSlot);
    }

    public io.reactivex.Observable<List<TripReport>> fetchTrips() {
        return service.getTripReports(deviceIds, groupIds, from, to);
    }
}
