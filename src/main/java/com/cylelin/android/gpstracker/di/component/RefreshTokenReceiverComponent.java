package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.FcmTokenPresenterFactory;
import com.cylelin.android.gpstracker.injection.FcmTokenModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.di.module.FcmTokenRequestFactory;
import com.cylelin.android.gpstracker.fcm.RefreshTokenReceiver;
import com.cylelin.android.gpstracker.fcm.RefreshTokenReceiver_MembersInjector;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.FcmTokenPresenter;
import com.cylelin.android.gpstracker.request.FcmTokenRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for RefreshTokenReceiver. Memoized bindings live as long as this component, so
 * receivers injected by one component share the same User, AppStates and FcmTokenPresenter.
 */
public final class RefreshTokenReceiverComponent implements RefreshTokenReceiverInjector {
  private ApplicationComponent applicationComponent;

  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private ApiServiceProvider apiServiceProvider;

  private Provider<FcmTokenRequest> fcmTokenRequestProvider;

  private Provider<FcmTokenPresenter> fcmTokenPresenterProvider;

  private RefreshTokenReceiverComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before the factory that receives it, because factories keep the
   * reference given at creation. fcmTokenModule feeds both the FcmTokenRequest and the
   * FcmTokenPresenter built on it.
   */
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    this.applicationComponent = builder.applicationComponent;
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    this.fcmTokenRequestProvider =
        DoubleCheck.provider(
            FcmTokenRequestFactory.create(builder.fcmTokenModule, apiServiceProvider));
    this.fcmTokenPresenterProvider =
        DoubleCheck.provider(FcmTokenPresenterFactory.create(builder.fcmTokenModule, fcmTokenRequestProvider));
  }

  /**
   * Gson is fetched from the application component on every call, and a null there throws
   * NullPointerException. The FCM token presenter is created on the first injection only.
   */
  private RefreshTokenReceiver injectRefreshTokenReceiver(RefreshTokenReceiver instance) {
    RefreshTokenReceiver_MembersInjector.injectUser(instance, userProvider.get());
    RefreshTokenReceiver_MembersInjector.injectAppStates(instance, appStatesProvider.get());
    RefreshTokenReceiver_MembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    RefreshTokenReceiver_MembersInjector.injectTokenPresenter(instance, fcmTokenPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RefreshTokenReceiver receiver) {
    injectRefreshTokenReceiver(receiver);
  }

  // Exposes the application component's API service as a provider.
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // Not memoized: each get() re-reads networkService() and throws if it is null.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private SessionModule sessionModule;

    private FcmTokenModule fcmTokenModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The session and user-password modules default to new instances when unset. The application
     * component has no default, and its absence throws IllegalStateException.
     */
    public RefreshTokenReceiverInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (fcmTokenModule == null) {
        this.fcmTokenModule = new FcmTokenModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new RefreshTokenReceiverComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Null is rejected immediately; the last value set wins.
     */
    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder fcmTokenModule(FcmTokenModule fcmTokenModule) {
      this.fcmTokenModule = Preconditions.checkNotNull(fcmTokenModule);
      return this;
    }
  }
}
