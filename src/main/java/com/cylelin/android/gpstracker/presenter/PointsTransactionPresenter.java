package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.PermissionRequest;
import com.cylelin.android.gpstracker.view.PermissionView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

/**
 * Links and unlinks the owner and property of a permission. The view gets the same permission
 * back: attachPermission after a link, detachPermission after an unlink.
 */
public class PointsTransactionPresenter implements Presenter<PermissionView> {

    private PermissionRequest dataService;
    private Disposable subscription;
    PermissionView view;

    public PointsTransactionPresenter(PermissionRequest dataService) {
        this.dataService = dataService;
    }

    public void attachView(PermissionView view) {
        this.view = view;
    }

    public void addPermission(Permission permission) {
        dataService.setPermission(permission);
        send(dataService.execute(), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
                view.attachPermission(permission);
            }
        });
    }

    public void removePermission(Permission permission) {
        dataService.setPermission(permission);
        send(dataService.unlink(), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
                view.detachPermission(permission);
            }
        });
    }

    private void send(Observable<Response<Void>> request, ViewErrorSubscriber<Response<Void>> callback) {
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
