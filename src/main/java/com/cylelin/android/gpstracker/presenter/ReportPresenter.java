/*
 * Keeps the report filters set through its setters. Each fetch copies the filters it needs into
 * the ReportRequest, shows loading, runs the request on the io scheduler and delivers the result
 * on the main thread. The result goes to a callback that reads view, deviceIds and groupIds back
 * from this presenter. attachView must come before any fetch. Only the latest subscription is
 * kept, so cancelRequests reaches only the most recent fetch.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.ReportRequest;
import com.cylelin.android.gpstracker.view.ReportView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

public class ReportPresenter implements Presenter<ReportView> {

    /**
     * Package-private so that the callbacks can reach the view when results arrive.
     */
    ReportView view;
    /**
     * The callbacks read deviceIds and groupIds to choose how to display results, so they should
     * still match the last request when its reply comes back.
     */
    List<Long> deviceIds;
    List<Long> groupIds;
    /**
     * Each fetch overwrites this, so an earlier request still in flight can no longer be cancelled
     * from here.
     */
    private Disposable disposable;
    private ReportRequest service;
    /**
     * Only fetchEvents sends types.
     */
    private List<String> types;
    private String from;
    private String to;
    /**
     * Only fetchSummary sends timeSlot.
     */
    private String timeSlot;

    public ReportPresenter(ReportRequest service) {
        this.service = service;
    }

    private ViewErrorSubscriber<List<Event>> createEventsCallback() {
        return new EventsCallback(this, view);
    }

    private ViewErrorSubscriber<List<Position>> createPositionsCallback() {
        return new PositionReportCallback(this, view);
    }

    private ViewErrorSubscriber<List<StopReport>> createStopsCallback() {
        return new StopReportCallback(this, view);
    }

    private ViewErrorSubscriber<List<SummaryReport>> createSummaryCallback() {
        return new SummaryReportCallback(this, view);
    }

    private ViewErrorSubscriber<List<TripReport>> createTripsCallback() {
        return new TripReportCallback(this, view);
    }

    /**
     * Unlike the other fetches, this one also pushes types.
     */
    public void fetchEvents() {
        this.service.setDeviceIds(deviceIds);
        this.service.setGroupIds(groupIds);
        this.service.setTypes(types);
        this.service.setFrom(from);
        this.service.setTo(to);

        // view must be set before any fetch, or showLoading throws.
        view.showLoading();
        // subscribeOn moves the network call to the io scheduler, and observeOn returns results to
        // the main thread so the callback can touch the view.
        final Observable<List<Event>> observable = service.fetchEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        ViewErrorSubscriber<List<Event>> subscriber = createEventsCallback();
        observable.subscribe(subscriber);
        // The subscriber doubles as the Disposable, which lets cancelRequests cut it off.
        disposable = subscriber;
    }

    public void attachView(ReportView view) {
        this.view = view;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setDeviceIds(List<Long> deviceIds) {
        this.deviceIds = deviceIds;
    }

    /**
     * Only devices, groups and the date range are passed, and types and timeSlot are not.
     */
    public void fetchPositions() {
        this.service.setDeviceIds(deviceIds);
        this.service.setGroupIds(groupIds);
        this.service.setFrom(from);
        this.service.setTo(to);

        view.showLoading();
        final Observable<List<Position>> observable = service.fetchPositions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        ViewErrorSubscriber<List<Position>> subscriber = createPositionsCallback();
        observable.subscribe(subscriber);
        disposable = subscriber;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    /**
     * Pushes the same four filters as fetchPositions and fetchTrips.
     */
    public void fetchStops() {
        this.service.setDeviceIds(deviceIds);
        this.service.setGroupIds(groupIds);
        this.service.setFrom(from);
        this.service.setTo(to);

        view.showLoading();
        final Observable<List<StopReport>> observable = service.fetchStops()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        ViewErrorSubscriber<List<StopReport>> subscriber = createStopsCallback();
        observable.subscribe(subscriber);
        disposable = subscriber;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * Five filters are pushed here, the date range and lists plus timeSlot.
     */
    public void fetchSummary() {
        this.service.setDeviceIds(deviceIds);
        this.service.setGroupIds(groupIds);
        this.service.setFrom(from);
        this.service.setTo(to);
        // timeSlot reaches the request only here.
        this.service.setTimeSlot(timeSlot);

        view.showLoading();
        final Observable<List<SummaryReport>> observable = service.fetchSummary()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        ViewErrorSubscriber<List<SummaryReport>> subscriber = createSummaryCallback();
        observable.subscribe(subscriber);
        disposable = subscriber;
    }

    /**
     * Like fetchStops, but the result goes to the trips callback.
     */
    public void fetchTrips() {
        this.service.setDeviceIds(deviceIds);
        this.service.setGroupIds(groupIds);
        this.service.setFrom(from);
        this.service.setTo(to);

        view.showLoading();
        final Observable<List<TripReport>> observable = service.fetchTrips()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        ViewErrorSubscriber<List<TripReport>> subscriber = createTripsCallback();
        observable.subscribe(subscriber);
        disposable = subscriber;
    }

    /**
     * Disposes only the last subscription, and does nothing if there is none yet or it already
     * finished.
     */
    public void cancelRequests() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Resets only the presenter's copies. The request keeps its values until the next fetch pushes
     * these nulls into it. Requests in flight are not cancelled.
     */
    public void clearFilters() {
        deviceIds= null;
        groupIds= null;
        types= null;
        from= null;
        to= null;
        timeSlot= null;
    }
}
