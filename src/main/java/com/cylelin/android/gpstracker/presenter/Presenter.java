package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.view.BaseView;

/**
 * T ties a presenter to its BaseView subtype. A detached presenter has no view to report to.
 */
public interface Presenter<T extends BaseView> {

    void attachView(T view);

    default void detachView() {
        attachView(null);
    }
}
