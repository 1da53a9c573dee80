package com.cylelin.android.gpstracker.ui.presenter;

import com.cylelin.android.gpstracker.mvp.model.PointsTransaction;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.presenter.Presenter;
import com.cylelin.android.gpstracker.request.PointsTransactionsRequest;
import com.cylelin.android.gpstracker.ui.view.TransactionHistoryView;

import org.joda.time.DateTime;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * A user's points transactions over a period. The request's setters are positional: fromTime
 * carries the user id and includeAll the admin flag.
 */
public class TransactionHistoryPresenter implements Presenter<TransactionHistoryView> {

    private PointsTransactionsRequest dataService;
    private Disposable subscription;
    TransactionHistoryView view;
    private DateTime fromDate;
    private DateTime toDate;

    public TransactionHistoryPresenter(PointsTransactionsRequest dataService) {
        this.dataService = dataService;
    }

    public void attachView(TransactionHistoryView view) {
        this.view = view;
    }

    /**
     * The request has no pages, so every fetch answers the whole period; the three paging calls
     * change nothing.
     */
    public void setFirstPage(String page) {
    }

    public void setNextPage(String page) {
    }

    public void resetPaging() {
    }

    public void setUser(User user) {
        dataService.setFromTime(user.getId());
    }

    public void setAdmin(boolean admin) {
        dataService.setIncludeAll(admin);
    }

    public void setFromDate(DateTime fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(DateTime toDate) {
        this.toDate = toDate;
    }

    public void fetchTransactions() {
        dataService.setPeriod(fromDate, toDate);
        view.showLoading();
        ViewErrorSubscriber<List<PointsTransaction>> callback = new ViewErrorSubscriber<List<PointsTransaction>>(view) {
            @Override
            protected void onSuccess(List<PointsTransaction> transactions) {
                view.showTransactionsList(transactions);
            }
        };
        dataService.execute()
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
