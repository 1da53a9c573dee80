package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

class StringCallback extends ViewErrorSubscriber<String> {

    final ReportRepository presenter;
    /**
     * Fixed at construction: true hands the returned contact to callManager, false to
     * onManagerContactLoaded.
     */
    final boolean isError;

    StringCallback(ReportRepository presenter, BaseView view, boolean isError) {
        super(view);

        this.presenter = presenter;
        this.isError = isError;
    }

    @Override
    public void onSuccess(String number) {
        // The string is shown unchanged in both branches.
        if (isError) {
            presenter.view.callManager(number);
        } else {
            presenter.view.onManagerContactLoaded(number);
        }
    }
}
