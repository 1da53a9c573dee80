package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.view.BaseView;

class StringCallback extends ViewErrorSubscriber<String> {

    final ReportRepository presenter;
    /**
     * Fixed at construction and decides whether the returned string is shown as an error or as
     * plain text.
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
            presenter.view.showErrorText(number);
        } else {
            presenter.view.showText(number);
        }
    }
}
