package com.cylelin.android.gpstracker.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.cylelin.android.gpstracker.BaseActivity;
import com.cylelin.android.gpstracker.request.PositionRequest;
import com.cylelin.android.gpstracker.view.BaseView;
import com.cylelin.android.gpstracker.view.DeviceView;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.network.ViewLoadingSubscriber;
import com.cylelin.android.gpstracker.utils.BitmapUtils;
import com.cylelin.android.gpstracker.utils.MarkerIconResolver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import retrofit2.HttpException;

import java.util.concurrent.TimeUnit;

/**
 * Tracks one device's position, either as a single fetch (loadDevice) or as a 10 s polling loop
 * (startPositionUpdates). Only the latest subscription is kept in disposable.
 */
public class DevicePositionPresenter extends MapMarkerPresenter {

    Device device;
    User user;
    DeviceView view;
    boolean following;
    private Disposable disposable;
    private PositionRequest service;

    public DevicePositionPresenter(PositionRequest service) {
        this.service = service;
    }

    /**
     * Returns null when position is null, so callers must check before adding the marker. Rotation
     * comes from MarkerIconResolver, and the icon is drawn by BitmapUtils at 24 by 42.
     */
    final MarkerOptions createMarker(String imageName, Position position) {

        System.out.println("Image Name: " + imageName);
        if (position == null) {
            return null;
        }

        float rotation = MarkerIconResolver.getCourseRotation(imageName, position);
        return new MarkerOptions().position(new LatLng(position.getLatitude(), position.getLongitude()))
                .anchor(0.5f, 0.5f)
                .rotation(rotation)
                .icon(BitmapUtils.createMarkerIcon(getContext(), imageName, 24, 42));
    }

    private ViewErrorSubscriber<Position> createPositionCallback() {
        return new LivePositionCallback(this, view);
    }

    private ViewLoadingSubscriber<Position> createPositionObserver() {
        return new IdleTimePositionCallback(this, view);
    }

    public void setDeviceId(long deviceId) {
        this.service.setDeviceId(deviceId);

        // Stops the running loop first, because startPositionUpdates overwrites disposable and an
        // older loop could then no longer be cancelled from here.
        stopPositionUpdates();
        startPositionUpdates();
    }

    /**
     * Must run before any fetch, since every fetch calls view.showLoading. The view must also be
     * a BaseActivity, or the cast throws.
     */
    public void attachView(DeviceView view) {
        this.view = view;
        setContext((BaseActivity) this.view);
    }

    public void loadDevice(Device device) {
        this.service.setDeviceId(device.getId());
        // As in setDeviceId, a running loop is stopped before disposable is overwritten.
        stopPositionUpdates();

        view.showLoading();
        Observable<Position> observable = service.fetch()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        ViewErrorSubscriber<Position> subscriber = createPositionCallback();
        observable.subscribe(subscriber);
        // The subscriber itself is kept as the handle that stopPositionUpdates cancels.
        disposable = subscriber;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void startPositionUpdates() {
        view.showLoading();
        // Repeats every 10 seconds and retries after errors, except on HTTP 401 while a view is attached
        Observable<Position> observable = service.fetch()
                .observeOn(AndroidSchedulers.mainThread())
                .repeatWhen(completions -> completions.delay(10L, TimeUnit.SECONDS))
                .retryWhen(errors -> errors.flatMap(error -> {
                    if (error instanceof HttpException && ((HttpException) error).response().code() == 401) {
                        // view is read when the error arrives, so a 401 with no attached view
                        // falls through to the 10 s retry.
                        BaseView baseView = view;
                        if (baseView != null) {
                            baseView.onUnauthorized();
                            return Observable.empty();
                        }
                    }

                    return Observable.timer(10L, TimeUnit.SECONDS);
                }))
                .subscribeOn(Schedulers.io());
        ViewLoadingSubscriber<Position> subscriber = createPositionObserver();
        observable.subscribe(subscriber);
        disposable = subscriber;
    }

    public void stopPositionUpdates() {
        // Does nothing if no fetch has started yet.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
