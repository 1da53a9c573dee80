/*
 * Streams the phone's location from RxLocation to LocationView.showLocation. start subscribes, and
 * cancel disposes of the latest subscription. The view is attached separately and is read by the
 * callback when each update arrives.
 */
package com.cylelin.android.gpstracker.ui.presenter;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.patloew.rxlocation.RxLocation;
import com.cylelin.android.gpstracker.network.ViewLoadingSubscriber;
import com.cylelin.android.gpstracker.presenter.Presenter;
import com.cylelin.android.gpstracker.view.LocationView;

import io.reactivex.disposables.Disposable;

/**
 * The phone's own location updates. start needs the location permission. It does not call
 * showLoading, because the map screens cancel this presenter from there.
 */
public class LocationPresenter implements Presenter<LocationView> {

    private RxLocation rxLocation;
    private Disposable subscription;
    /**
     * Package-private, unlike the protected field in BasePresenter; the callback reads it for
     * every update.
     */
    LocationView view;

    public LocationPresenter(RxLocation rxLocation) {
        this.rxLocation = rxLocation;
    }

    public void attachView(LocationView view) {
        this.view = view;
    }

    public void start() {
        LocationRequest request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10000);
        // ViewLoadingSubscriber is used in place of ViewErrorSubscriber; no send is involved, so
        // nothing calls showLoading first.
        ViewLoadingSubscriber<Location> callback = new ViewLoadingSubscriber<Location>(view) {
            @Override
            protected void onSuccess(Location location) {
                view.showLocation(location);
            }
        };
        rxLocation.location().updates(request).subscribe(callback);
        // Overwrites any earlier subscription, so cancel reaches only the stream of the latest
        // start.
        subscription = callback;
    }

    /**
     * The field is null until start runs, so cancel before start does nothing.
     */
    public void cancel() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
