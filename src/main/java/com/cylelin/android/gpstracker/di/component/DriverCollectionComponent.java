/*
 * Builds the objects a DriverCollectionActivity needs and hands them over when inject is called.
 * The Builder collects the modules and the required application component, build fills in default
 * modules, and the private constructor wires every provider once through initialize. Two request
 * and presenter chains, driver list and driver edit, both get network access from the shared
 * apiServiceProvider, while User and AppStates come from the session module. Wrapped providers
 * cache their first result, so every activity injected by one component instance receives the same
 * presenters, user and app states.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.DriverCollectionActivity;
import com.cylelin.android.gpstracker.DriverCollectionInjector;
import com.cylelin.android.gpstracker.injection.DriverEditPresenterFactory;
import com.cylelin.android.gpstracker.injection.DriverModule;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.di.module.DriverListRequestFactory;
import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.di.module.DriverPresenterFactory;
import com.cylelin.android.gpstracker.di.module.DriverRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.DriverEditPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.request.DriverListRequest;
import com.cylelin.android.gpstracker.request.DriverRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DriverCollectionComponent implements DriverCollectionActivityInjector {
  /**
   * Set at the end of initialize and read on each injection to fetch Gson. The factories reach the
   * API service through apiServiceProvider, not through this field.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the User and later calls on this component
   * return that same object.
   */
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Held as the concrete nested type and not wrapped in DoubleCheck, so every get() asks the
   * application component again instead of caching.
   */
  private ApiServiceProvider apiServiceProvider;

  private Provider<DriverListRequest> driverListRequestProvider;

  private Provider<DriverPresenter> driverPresenterProvider;

  private Provider<DriverRequest> driverRequestProvider;

  private Provider<DriverEditPresenter> driverEditPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, which has already filled in default
   * modules and checked the application component.
   */
  private DriverCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory keeps the provider reference it is given at creation, so a
   * provider must be assigned before any factory that takes it. Moving apiServiceProvider below
   * driverListRequestProvider would hand the factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    this.driverListRequestProvider =
        DoubleCheck.provider(DriverListRequestFactory.create(builder.driverListModule, apiServiceProvider));
    this.driverPresenterProvider =
        DoubleCheck.provider(DriverPresenterFactory.create(builder.driverListModule, driverListRequestProvider));
    // Note the field types: driverRequestProvider yields DriverRequest, and
    // driverEditPresenterProvider yields the DriverEditPresenter built from it. Both come from
    // driverModule.
    this.driverRequestProvider =
        DoubleCheck.provider(DriverRequestFactory.create(builder.driverModule, apiServiceProvider));
    this.driverEditPresenterProvider =
        DoubleCheck.provider(DriverEditPresenterFactory.create(builder.driverModule, driverRequestProvider));
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Memoized providers create their object on first get() and return the cached one afterwards, so
   * injecting two activities through one component gives both the same DriverPresenter. Gson is
   * not cached here: it is requested on every call, and a null throws NullPointerException with
   * the message shown.
   */
  private DriverCollectionActivity injectDriverCollectionActivity(DriverCollectionActivity instance) {
    // The first get() here runs the presenter's factory, which was handed
    // driverListRequestProvider during initialize.
    DriverCollectionInjector.injectDependency(instance, driverPresenterProvider.get());
    DriverCollectionInjector.injectDependency(instance, driverEditPresenterProvider.get());
    DriverCollectionInjector.injectUser(instance, userProvider.get());
    DriverCollectionInjector.injectDependency(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    DriverCollectionInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  @Override
  public void inject(DriverCollectionActivity activity) {
    injectDriverCollectionActivity(activity);
  }

  // Exposes the application component's API service as a provider.
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // Preconditions.checkNotNull turns a null service into NullPointerException with this
      // message at the point of use.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Obtained only through DriverCollectionComponent.builder(). Every setter rejects null with
   * NullPointerException and returns this for chaining.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private DriverListModule driverListModule;

    private DriverModule driverModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Unset modules fall back to fresh instances, but the application component has no default,
     * and its absence throws IllegalStateException. Each call creates a new component, so two
     * builds share module objects but cache their presenters separately.
     */
    public DriverCollectionActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (driverListModule == null) {
        this.driverListModule = new DriverListModule();
      }
      if (driverModule == null) {
        this.driverModule = new DriverModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DriverCollectionComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder driverModule(DriverModule driverModule) {
      this.driverModule = Preconditions.checkNotNull(driverModule);
      return this;
    }

    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder driverListModule(DriverListModule driverListModule) {
      this.driverListModule = Preconditions.checkNotNull(driverListModule);
      return this;
    }
  }
}
