package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.GeofenceRequest;
import com.cylelin.android.gpstracker.ui.view.GeofenceListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Creates or updates the geofence that was set.
 */
public class TripRepository implements Presenter<GeofenceListView> {

    private GeofenceRequest dataService;
    private Disposable subscription;
    GeofenceListView view;

    public TripRepository(GeofenceRequest dataService) {
        this.dataService = dataService;
    }

    public void attachView(GeofenceListView view) {
        this.view = view;
    }

    public void setGeofence(Geofence geofence) {
        dataService.setGeofence(geofence);
    }

    /**
     * Answered through onGeofenceAdded.
     */
    public void create() {
        send(dataService.fetch(), new ViewErrorSubscriber<Geofence>(view) {
            @Override
            protected void onSuccess(Geofence geofence) {
                view.onGeofenceAdded(geofence);
            }
        });
    }

    /**
     * Answered through onGeofenceUpdated.
     */
    public void update() {
        send(dataService.update(), new ViewErrorSubscriber<Geofence>(view) {
            @Override
            protected void onSuccess(Geofence geofence) {
                view.onGeofenceUpdated(geofence);
            }
        });
    }

    private void send(Observable<Geofence> request, ViewErrorSubscriber<Geofence> callback) {
        view.showLoading();
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
        subscription = callback;
    }

    public void cancel() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
