package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.DriverRequest;
import com.cylelin.android.gpstracker.ui.view.DriverListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Creates or updates the driver that was set.
 */
public class AccountRepository implements Presenter<DriverListView> {

    private DriverRequest dataService;
    private Disposable subscription;
    DriverListView view;

    public AccountRepository(DriverRequest dataService) {
        this.dataService = dataService;
    }

    public void attachView(DriverListView view) {
        this.view = view;
    }

    public void setDriver(Driver driver) {
        dataService.setDriver(driver);
    }

    /**
     * Answered through onDriverAdded.
     */
    public void create() {
        send(dataService.fetch(), new ViewErrorSubscriber<Driver>(view) {
            @Override
            protected void onSuccess(Driver driver) {
                view.onDriverAdded(driver);
            }
        });
    }

    /**
     * Answered through onDriverRemoved.
     */
    public void update() {
        send(dataService.update(), new ViewErrorSubscriber<Driver>(view) {
            @Override
            protected void onSuccess(Driver driver) {
                view.onDriverRemoved(driver);
            }
        });
    }

    private void send(Observable<Driver> request, ViewErrorSubscriber<Driver> callback) {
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
