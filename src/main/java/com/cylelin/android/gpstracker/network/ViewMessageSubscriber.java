/*
 * Variant of ViewErrorSubscriber that keeps its weak view reference and onNext but supplies its
 * own onError. It maps errors to the same titles and messages, yet a 401 only shows the permission
 * message and never calls onUnauthorized.
 */
package com.cylelin.android.gpstracker.network;

import com.cylelin.android.gpstracker.view.BaseView;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class ViewMessageSubscriber<T> extends ViewErrorSubscriber<T> {

    public ViewMessageSubscriber(BaseView view) {
        super(view);
    }

    /**
     * Replaces the parent's handler without calling super, so later changes to
     * ViewErrorSubscriber.onError are not inherited here.
     */
    @Override
    public void onError(Throwable e) {

        // The view comes from the parent's WeakReference and may already be null.
        BaseView baseView = getViewRef().get();

        String errorMessage = "Something wrong happened";
        String title = "Error";
        if (e instanceof HttpException) {
            int code = ((HttpException) e).response().code();

            // No onUnauthorized call here, so a 401 only reports the error and leaves the view
            // where it is.
            if (code == 401) {
                errorMessage = "You don't have permission to access this resource";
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
            // Any other Throwable shows its own message, which can be null.
            errorMessage = e.getMessage();
        }
        if (baseView != null) {
            baseView.hideLoading();
            baseView.showError(title, errorMessage);
        }
    }
}
