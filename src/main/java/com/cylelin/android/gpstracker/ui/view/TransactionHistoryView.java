/*
 * One callback that receives the whole transaction list of a fetch, because the presenter has no
 * paging; loading and errors come through BaseView.
 */
package com.cylelin.android.gpstracker.ui.view;

import com.cylelin.android.gpstracker.mvp.model.PointsTransaction;
import com.cylelin.android.gpstracker.view.BaseView;

import java.util.List;

/**
 * Points transactions, the view of TransactionHistoryPresenter.
 */
public interface TransactionHistoryView extends BaseView {

    void showTransactionsList(List<PointsTransaction> transactions);
}
