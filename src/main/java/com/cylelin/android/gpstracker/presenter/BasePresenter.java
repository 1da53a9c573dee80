/*
 * Holds the attached view and the one disposable that cancel reaches, and every request of a
 * subclass goes through send. A view must be attached before send, because send calls showLoading
 * on it directly.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Request handling shared by the presenters: a request shows the loading state, is sent and
 * answers through the given callback; cancel drops the latest call, and so does a detach, so that
 * no answer reaches a view that is gone.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter<V> {

    private Disposable subscription;
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    protected <R> void send(Observable<R> request, ViewErrorSubscriber<R> callback) {
        view.showLoading();
        // The request runs on an io thread and the answer arrives on the Android main thread, so
        // callbacks may touch the view.
        request.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(callback);
        // Overwritten on each request, so cancel only reaches the latest one.
        subscription = callback;
    }

    @Override
    public void detachView() {
        cancel();
        // Cancel runs first, so the disposed callback cannot answer after the view has been
        // cleared to null.
        attachView(null);
    }

    public void cancel() {
        // The field is null until the first send, so cancel before any request does nothing.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
