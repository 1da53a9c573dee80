package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Request handling shared by the list presenters: a load shows the loading state, sends the
 * request and answers through the given callback; cancel drops the latest call.
 */
public abstract class ListPresenter<V extends BaseView, T> implements Presenter<V> {

    private Disposable subscription;
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    /**
     * The request's single call (fetch or execute).
     */
    protected abstract Observable<List<T>> request();

    protected void fetch(ViewErrorSubscriber<List<T>> callback) {
        view.showLoading();
        request()
                .observeOn(AndroidSchedulers.mainThread())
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
