/*
 * Observer for calls that only manage the loading indicator. Like ViewErrorSubscriber, it holds
 * the view weakly and hides loading before calling onSuccess for each item, but on error it shows
 * no message. Besides hiding loading, its only error reaction is onUnauthorized for an HTTP 401.
 */
package com.cylelin.android.gpstracker.network;

import com.cylelin.android.gpstracker.view.BaseView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class ViewLoadingSubscriber<T> extends io.reactivex.observers.DisposableObserver<T> {

    private WeakReference<BaseView> viewRef;


    public ViewLoadingSubscriber(BaseView view) {
        viewRef = new WeakReference<>(view);
    }

    protected abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        BaseView baseView = viewRef.get();
        if (e instanceof HttpException) {
            int code = ((HttpException) e).response().code();

            if (code == 401 && baseView != null) {
                baseView.onUnauthorized();
            }
        } else if (e instanceof SocketTimeoutException) {
        } else if (e instanceof IOException) {
        } else {
            String message = e.getMessage();
        }
        // Hides loading for every error kind, after any 401 handling above.
        if (baseView != null) {
            baseView.hideLoading();
        }
    }

    @Override
    public void onNext(T t) {
        if (viewRef.get() != null) {
            viewRef.get().hideLoading();
        }
        onSuccess(t);
    }

    @Override
    public void onComplete() {

    }

}
