/*
 * Base observer for calls whose outcome is shown on a BaseView. Each item hides the loading
 * indicator and is then passed to the subclass's onSuccess, while an error is turned into a title
 * and message for showError. The view is held through a WeakReference, so every callback checks it
 * for null and leaves the view alone once it is gone.
 */
package com.cylelin.android.gpstracker.network;

import com.cylelin.android.gpstracker.view.BaseView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class ViewErrorSubscriber<T> extends io.reactivex.observers.DisposableObserver<T> {

    private WeakReference<BaseView> viewRef;

    public ViewErrorSubscriber(BaseView view) {
        viewRef = new WeakReference<>(view);
    }

    protected abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        BaseView baseView = viewRef.get();

        String errorMessage = "Something wrong happened";
        String title = "Error";
        if (e instanceof HttpException) {
            // For example, 401 sets the permission message and also calls onUnauthorized, 404
            // gives the during-call message, and 503 the server message. Any code outside 400 to
            // 599 keeps the default message.
            int code = ((HttpException) e).response().code();

            if (code == 401) {
                errorMessage = "You don't have permission to access this resource";
                if (baseView != null) {
                    baseView.onUnauthorized();
                }
            } else if (code >= 400 && code < 500) {
                errorMessage = "Something wrong happened during call";
            } else if (code >= 500 && code < 600) {
                errorMessage = "Something wrong happened in the server";
            }
        } else if (e instanceof SocketTimeoutException) {
            errorMessage = "It's taking too time to get the response";
            title = "Timeout";
        } else if (e instanceof IOException) {
            errorMessage = "Unable to make Network call";
            title = "Network error";
        } else {
            errorMessage = e.getMessage();
        }
        if (baseView != null) {
            baseView.hideLoading();
            baseView.showError(title, errorMessage);
        }
    }

    @Override
    public void onNext(T t) {
        BaseView baseView = viewRef.get();
        if (baseView != null) {
            baseView.hideLoading();
        }
        onSuccess(t);
    }

    @Override
    public void onComplete() {

    }

    public WeakReference<BaseView> getViewRef() {
        return viewRef;
    }
}
