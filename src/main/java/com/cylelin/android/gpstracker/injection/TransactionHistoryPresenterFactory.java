/*
 * A Dagger factory for TransactionHistoryPresenter. On each get() it resolves a
 * PointsTransactionsRequest and has PointsTransactionModule wrap it in a presenter.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.request.PointsTransactionsRequest;
import com.cylelin.android.gpstracker.ui.presenter.TransactionHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionHistoryPresenterFactory implements Factory<TransactionHistoryPresenter> {
    /**
     * The module that owns both the points-transaction request and this presenter's provide
     * method.
     */
    private final PointsTransactionModule module;
    /**
     * Read once per get(), before the module is asked for the presenter.
     */
    private final Provider<PointsTransactionsRequest> provider;

    public TransactionHistoryPresenterFactory(PointsTransactionModule module, Provider<PointsTransactionsRequest> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static TransactionHistoryPresenterFactory create(PointsTransactionModule module, Provider<PointsTransactionsRequest> provider) {
        return new TransactionHistoryPresenterFactory(module, provider);
    }

    @Override
    public TransactionHistoryPresenter get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of returning it.
        return Preconditions.checkNotNull(module.provideTransactionHistoryPresenter(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
