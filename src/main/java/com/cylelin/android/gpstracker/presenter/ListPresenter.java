/*
 * Lets the list presenters share one path. A subclass supplies request(), and each load passes its
 * own callback to fetch.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The list presenters: a load sends the request's single call through the given callback.
 */
public abstract class ListPresenter<V extends BaseView, T> extends BasePresenter<V> {

    /**
     * The request's single call (fetch or execute).
     */
    protected abstract Observable<List<T>> request();

    /**
     * Calls request() anew on each load, so the request's settings are read when it is sent.
     */
    protected void fetch(ViewErrorSubscriber<List<T>> callback) {
        send(request(), callback);
    }
}
