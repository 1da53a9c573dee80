/*
 * Builds the object graph for PointsTransactionActivity and fills its fields. A Builder collects a
 * SessionModule, a PointsTransactionModule and a required ApplicationComponent, then passes itself
 * to the private constructor, where initialize wires factories into providers. The API service
 * flows from the application component through ApiServiceProvider into the request provider, and
 * the request provider flows into the presenter provider. inject takes one value from each
 * provider, plus gson from the application component, and hands them to
 * PointsTransactionActivityMembersInjector. Providers wrapped in DoubleCheck keep their first
 * value for the life of this component instance, so repeated injections share it.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.PointsTransactionActivity;
import com.cylelin.android.gpstracker.PointsTransactionActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.PointsTransactionModule;
import com.cylelin.android.gpstracker.injection.TransactionHistoryPresenterFactory;
import com.cylelin.android.gpstracker.injection.PointsTransactionsRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.ui.presenter.TransactionHistoryPresenter;
import com.cylelin.android.gpstracker.request.PointsTransactionsRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PointsTransactionComponent implements PointsTransactionActivityInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private ApiServiceProvider apiServiceProvider;

  private Provider<PointsTransactionsRequest> pointsTransactionsRequestProvider;

  private Provider<TransactionHistoryPresenter> transactionHistoryPresenterProvider;

  /**
   * Only injectActivity reads this, to fetch gson(); it is the same application component that
   * ApiServiceProvider wraps.
   */
  private ApplicationComponent component;

  private PointsTransactionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The request provider must be assigned before the presenter provider, because
   * TransactionHistoryPresenterFactory receives it. Both factories use the same
   * pointsTransactionModule.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck caches the first User, so every activity injected by this component instance
    // receives the same one.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // It is not memoized, so each get() reaches networkService() on the application component
    // again.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    this.pointsTransactionsRequestProvider =
        DoubleCheck.provider(
            PointsTransactionsRequestFactory.create(
                builder.pointsTransactionModule, apiServiceProvider));
    this.transactionHistoryPresenterProvider =
        DoubleCheck.provider(
            TransactionHistoryPresenterFactory.create(
                builder.pointsTransactionModule, pointsTransactionsRequestProvider));
    this.component = builder.applicationComponent;
  }

  @Override
  public void inject(PointsTransactionActivity activity) {
    injectActivity(activity);
  }

  /**
   * Fields are set in a fixed order, so if a provider's get() throws, the fields before it stay
   * set and the later ones stay unset.
   */
  private PointsTransactionActivity injectActivity(PointsTransactionActivity instance) {
    // injectPresenter receives the cached TransactionHistoryPresenter from
    // transactionHistoryPresenterProvider.
    PointsTransactionActivityMembersInjector.injectPresenter(instance, transactionHistoryPresenterProvider.get());
    PointsTransactionActivityMembersInjector.injectUser(instance, userProvider.get());
    // The value from component.gson() goes to injectGson. A null here throws
    // NullPointerException after the adapter and user are set, leaving appStates unset.
    PointsTransactionActivityMembersInjector.injectGson(
        instance, Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method"));
    PointsTransactionActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * Holds the modules until build() is called. Each setter rejects null with NullPointerException,
   * so an unset module can only be filled by the defaults in build().
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private PointsTransactionModule pointsTransactionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder setSessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder setPointsTransactionModule(PointsTransactionModule pointsTransactionModule) {
      this.pointsTransactionModule = Preconditions.checkNotNull(pointsTransactionModule);
      return this;
    }

    /**
     * SessionModule and PointsTransactionModule fall back to new default instances when unset. The
     * ApplicationComponent has no default, and a missing one fails with IllegalStateException
     * naming that class.
     */
    public PointsTransactionActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (pointsTransactionModule == null) {
        this.pointsTransactionModule = new PointsTransactionModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The builder passes itself, and initialize reads its fields directly, so the builder's
      // state at this moment fixes the graph.
      return new PointsTransactionComponent(this);
    }
  }

  /**
   * Adapts the application component's networkService() method to the Provider interface, so
   * factories can take it like any other provider.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // A null networkService() fails here with NullPointerException carrying this message.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
