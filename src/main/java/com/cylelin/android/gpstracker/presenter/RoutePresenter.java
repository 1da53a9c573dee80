/*
 * Loads a device's positions for a period and turns them into a route with stop markers, or loads
 * positions by id as a plain list. loadRoute and loadPositions run the same fetch on the shared
 * PositionsRequest and differ only in the callback: RouteCallback calls buildStopMarkers and reads
 * positions, stopMarkers, drawRoute, user and device back from the package fields, while
 * PositionListCallback passes the list straight to the view. attachView must come first, since it
 * supplies both the view and the Context used to build marker icons.
 */
package com.cylelin.android.gpstracker.presenter;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.MarkerItem;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StopInfoWindowData;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.RouteView;
import com.cylelin.android.gpstracker.request.PositionsRequest;
import com.cylelin.android.gpstracker.utils.BitmapUtils;
import com.cylelin.android.gpstracker.utils.MarkerIconResolver;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

public class RoutePresenter implements Presenter<RouteView> {

    /**
     * 240000, four minutes in milliseconds; a stationary span at least this long becomes a stop.
     */
    private long stopIntervalMillis = 4 * 60000;
    private PositionsRequest positionService;
    private Disposable subscription;
    private Context context;

    RouteView view;
    Device device;
    User user;

    /**
     * The route as thinned by buildStopMarkers: every moving position plus the first position of
     * each stationary run.
     */
    List<Position> positions;
    List<Position> routePositions;
    List<MarkerItem> stopMarkers;
    boolean drawRoute;

    public RoutePresenter(PositionsRequest positionService)
    {
        this.positionService = positionService;
    }

    /**
     * Both getMillis() values must share the unit of stopIntervalMillis for the comparisons in
     * buildStopMarkers to hold.
     */
    private long timeDifference(Position current, Position last){
        return current.getFixTime().getMillis() - last.getFixTime().getMillis();
    }

    MarkerOptions createFlagMarker(Position position, String flag){
        // Anchor (0, 1) puts the icon's bottom-left corner on the position, and the concatenation
        // turns a null address into the text "null".
        return new MarkerOptions()
                .position(new LatLng(position.getLatitude(), position.getLongitude()))
                .anchor(0.0f, 1.0f)
                .icon(BitmapUtils.createMarkerIcon(context, flag, 24, 42))
                .title(position.getAddress() + "");
    }

    MarkerOptions createImageMarker(String icon, Position position) {
        System.out.println("Image Name: " + icon);
        if(position == null) return null;
        float rotation = MarkerIconResolver.getCourseRotation(icon, position);
        return new MarkerOptions()
                .position(new LatLng(position.getLatitude(), position.getLongitude()))
                .anchor(0.5f, 0.5f)
                .rotation(rotation)
                .icon(BitmapUtils.createMarkerIcon(context, icon, 24, 42));
    }

    /**
     * The pin goes at to, the first position of the stationary run, and diff is the time from
     * there to the moving position that closed it.
     */
    private MarkerItem createStopMarker(Position from, Position to, long diff){
        StopInfoWindowData data = new StopInfoWindowData("Stop", to, from,
                UnitFormatter.getUserTimeZone(user), diff);
        return new MarkerItem<>(
                new MarkerOptions()
                .position(new LatLng(to.getLatitude(), to.getLongitude()))
                .anchor(0.5f, 1.0f)
                .icon(BitmapUtils.createMarkerIcon(context, "pin", 32, 42)), data);
    }

    final List<LatLng> toLatLngs(List<Position> data){
        List<LatLng> latLngs = new ArrayList<>();
        for (Position p : data){
            latLngs.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        return latLngs;
    }

    private ViewErrorSubscriber<List<Position>> createRouteCallback(){
        return new RouteCallback(this, view);
    }

    private ViewErrorSubscriber<List<Position>> createPositionsCallback(){
        return new PositionListCallback(this, view);
    }

    public void loadRoute() {
        view.showLoading();
        Observable<List<Position>> request = positionService.fetch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        ViewErrorSubscriber<List<Position>> callback = createRouteCallback();
        request.subscribe(callback);
        this.subscription = callback;
    }

    public void attachView(RouteView view) {
        this.view = view;
        // The view must also be a Context or this cast throws; detachView passes null, which casts
        // to a null context.
        this.context = (Context) view;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    /**
     * Writes the device id and period before fetching; a bare loadRoute fetches with whatever the
     * request already holds.
     */
    public void loadDeviceRoute(Device device, DateTime from, DateTime to) {
        positionService.setDeviceId(device.getId());
        positionService.setPeriod(from, to);
        loadRoute();
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * A moving position is always kept and closes the stationary run before it; in a run only the
     * first position is kept. A stop marker is added when any later point of the run, or the
     * closing moving point, is at least stopIntervalMillis after the run's first point. A run
     * still open at the end adds none. Example in minutes: stationary at 0, 2, 5 and moving at 6
     * gives positions [p0, p6] and one 6-minute stop pinned at p0; stationary at 0, 2 closed at 3
     * adds no stop.
     */
    public void buildStopMarkers(List<Position> routePositions) {
        positions = new ArrayList<>();
        stopMarkers = new ArrayList<>();

        Position lastPosition = null;
        Position stopPosition = null;

        for (Position p : routePositions){
            if(p.getBooleanValue("motion")){
                if(lastPosition != null){
                    long diff = timeDifference(p, lastPosition);
                    if(diff >= stopIntervalMillis){
                        stopPosition = p;
                    }
                    if(stopPosition != null){
                        stopMarkers.add(createStopMarker(stopPosition, lastPosition, diff));
                    }
                }
                positions.add(p);
                // a moving position ends the current stop segment
                lastPosition = null;
                stopPosition = null;
            } else {
                if(lastPosition == null){
                    lastPosition = p;
                    positions.add(p);
                }
                // For a run's first point diff is zero, so only later points can set stopPosition.
                long diff = timeDifference(p, lastPosition);
                if(diff >= stopIntervalMillis) stopPosition = p;
            }
        }
    }

    public void setDrawRoute(boolean drawRoute) {
        this.drawRoute = drawRoute;
    }

    public void loadPositions() {
        view.showLoading();
        Observable<List<Position>> request = positionService.fetch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        ViewErrorSubscriber<List<Position>> callback = createPositionsCallback();
        request.subscribe(callback);
        this.subscription = callback;
    }

    /**
     * Nothing here clears a device id or period written by an earlier loadDeviceRoute.
     */
    public void loadPositionsByIds(List<Long> ids){
        positionService.setPositionIds(ids);
        loadPositions();
    }

    public void cancel() {
        if(subscription == null || subscription.isDisposed()) return;
        subscription.dispose();
    }
}
