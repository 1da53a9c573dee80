/*
 * Builds a PointsTransactionsRequest from an ApiService and a TransactionHistoryPresenter from
 * that request. The presenter comes from the ui.presenter package, unlike the presenter package
 * used by most other modules here.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.PointsTransactionsRequest;
import com.cylelin.android.gpstracker.ui.presenter.TransactionHistoryPresenter;

/**
 * Points-transaction requests and the history presenter built on them. Each call builds a new
 * instance.
 */
public class PointsTransactionModule {

    public PointsTransactionsRequest providePointsTransactionsRequest(ApiService apiService) {
        return new PointsTransactionsRequest(apiService);
    }

    /**
     * The request goes to the constructor unchecked.
     */
    public TransactionHistoryPresenter provideTransactionHistoryPresenter(PointsTransactionsRequest pointsTransactionsRequest) {
        return new TransactionHistoryPresenter(pointsTransactionsRequest);
    }
}
