/*
 * Loads one user's points transactions for a chosen period and passes them to the view. Callers
 * set the user, the admin flag and both dates before fetching. fetchTransactions copies the dates
 * into the shared request and sends it through BasePresenter.send. A ViewErrorSubscriber built on
 * the view handles the answer, and its onSuccess passes the list to showTransactionsList.
 */
package com.cylelin.android.gpstracker.ui.presenter;

import com.cylelin.android.gpstracker.mvp.model.PointsTransaction;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.presenter.BasePresenter;
import com.cylelin.android.gpstracker.request.PointsTransactionsRequest;
import com.cylelin.android.gpstracker.ui.view.TransactionHistoryView;

import org.joda.time.DateTime;

import java.util.List;

/**
 * A user's points transactions over a period. The request's setters are positional: fromTime
 * carries the user id and includeAll the admin flag.
 */
public class TransactionHistoryPresenter extends BasePresenter<TransactionHistoryView> {

    /**
     * One request object is reused for every fetch. setUser and setAdmin write into it at once,
     * while the dates wait in the fields below until a fetch.
     */
    private PointsTransactionsRequest dataService;
    private DateTime fromDate;
    private DateTime toDate;

    public TransactionHistoryPresenter(PointsTransactionsRequest dataService) {
        this.dataService = dataService;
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
        dataService.setUserId(user.getId());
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
        // The dates are applied here rather than in their setters, so a date changed after a fetch
        // counts from the next fetch. Dates that were never set reach setPeriod as null.
        dataService.setPeriod(fromDate, toDate);
        send(dataService.execute(), new ViewErrorSubscriber<List<PointsTransaction>>(view) {
            @Override
            protected void onSuccess(List<PointsTransaction> transactions) {
                view.showTransactionsList(transactions);
            }
        });
    }
}
