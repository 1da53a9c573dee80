/*
 * Assembles the objects GeofenceCollectionActivity needs and injects them on request. The Builder
 * gathers four modules plus the application component, and build supplies defaults for missing
 * modules but fails without the component. initialize creates each provider in dependency order:
 * three request chains draw on one apiServiceProvider, and the user and app states come from the
 * session module. On each inject call the activity receives three presenters, the user, Gson and
 * app states, and all but Gson are reused across calls on one component.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GeofenceCollectionActivity;
import com.cylelin.android.gpstracker.GeofenceCollectionInjector;
import com.cylelin.android.gpstracker.injection.GeofencePresenterFactory;
import com.cylelin.android.gpstracker.injection.GeofenceListModule;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.CalendarModule;
import com.cylelin.android.gpstracker.injection.CalendarPresenterFactory;
import com.cylelin.android.gpstracker.injection.CalendarListRequestFactory;
import com.cylelin.android.gpstracker.di.module.GeofenceListRequestFactory;
import com.cylelin.android.gpstracker.di.module.GeofenceRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.GeofenceEditPresenterFactory;
import com.cylelin.android.gpstracker.injection.GeofenceModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.GeofenceEditPresenter;
import com.cylelin.android.gpstracker.request.CalendarListRequest;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;
import com.cylelin.android.gpstracker.request.GeofenceRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for GeofenceCollectionActivity, with three request/presenter pairs, each built from
 * a single module: geofence list, geofence and calendar. Memoized bindings are shared for the
 * life of this component instance.
 */
public final class GeofenceCollectionComponent implements GeofenceCollectionActivityInjector {
  /**
   * Assigned last in initialize, since nothing there reads it; inject uses it each time to fetch
   * Gson.
   */
  private ApplicationComponent applicationComponent;

  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Not wrapped in DoubleCheck and caching nothing itself, so the three request factories share
   * one object that queries the application component on each get().
   */
  private ApiServiceProvider apiServiceProvider;

  private Provider<GeofenceListRequest> geofenceListRequestProvider;

  private Provider<GeofencePresenter> geofencePresenterProvider;

  private Provider<GeofenceRequest> geofenceRequestProvider;

  private Provider<GeofenceEditPresenter> geofenceEditPresenterProvider;

  /**
   * Feeds calendarPresenterProvider. Its DoubleCheck wrapper hands out one CalendarListRequest per
   * component.
   */
  private Provider<CalendarListRequest> calendarListRequestProvider;

  private Provider<CalendarPresenter> calendarPresenterProvider;

  /**
   * Private; reached only through Builder.build after defaults are filled and the application
   * component is checked.
   */
  private GeofenceCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment follows dependencies. Factories keep the provider reference passed in, so
   * apiServiceProvider comes first, and each request provider precedes the presenter that takes
   * it.
   */
  private void initialize(final Builder builder) {
    // User and AppStates both come from sessionModule, but each has its own DoubleCheck wrapper,
    // so each caches independently on first get().
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    this.geofenceListRequestProvider =
        DoubleCheck.provider(
            GeofenceListRequestFactory.create(builder.geofenceListModule, apiServiceProvider));
    this.geofencePresenterProvider =
        DoubleCheck.provider(
            GeofencePresenterFactory.create(builder.geofenceListModule, geofenceListRequestProvider));
    // GeofenceRequest is built from geofenceModule and feeds GeofenceEditPresenter.
    // GeofenceListRequest comes from geofenceListModule and feeds GeofencePresenter.
    this.geofenceRequestProvider =
        DoubleCheck.provider(GeofenceRequestFactory.create(builder.geofenceModule, apiServiceProvider));
    this.geofenceEditPresenterProvider =
        DoubleCheck.provider(GeofenceEditPresenterFactory.create(builder.geofenceModule, geofenceRequestProvider));
    // CalendarListRequestFactory yields the CalendarListRequest that CalendarPresenter is built on.
    this.calendarListRequestProvider =
        DoubleCheck.provider(CalendarListRequestFactory.create(builder.calendarModule, apiServiceProvider));
    this.calendarPresenterProvider =
        DoubleCheck.provider(CalendarPresenterFactory.create(builder.calendarModule, calendarListRequestProvider));
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Presenters are fetched first, and the first get() on each runs its factory with the matching
   * request provider. A second activity injected through the same component receives the same
   * three presenter instances. Gson is fetched anew on every call.
   */
  private GeofenceCollectionActivity injectGeofenceCollectionActivity(
      GeofenceCollectionActivity instance) {
    GeofenceCollectionInjector.injectDependency(instance, geofencePresenterProvider.get());
    GeofenceCollectionInjector.injectDependency(instance, geofenceEditPresenterProvider.get());
    GeofenceCollectionInjector.injectDependency(instance, calendarPresenterProvider.get());
    GeofenceCollectionInjector.injectUser(instance, userProvider.get());
    // A null Gson from the application component throws NullPointerException here, after the three
    // presenters have already been set on the instance.
    GeofenceCollectionInjector.injectDependency(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    GeofenceCollectionInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * Public entry point; the helper's returned instance is dropped.
   */
  @Override
  public void inject(GeofenceCollectionActivity activity) {
    injectGeofenceCollectionActivity(activity);
  }

  // Exposes the application component's API service as a provider.
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // Each call re-queries the application component, and a null service throws
      // NullPointerException with this message.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Created only by GeofenceCollectionComponent.builder(). Setters reject null and return this, so
   * calls can chain in any order, and a repeated setter keeps the last value.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private GeofenceListModule geofenceListModule;

    private GeofenceModule geofenceModule;

    private CalendarModule calendarModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * sessionModule, geofenceListModule, geofenceModule and calendarModule each default to a new
     * instance when unset. Only applicationComponent is required, and its absence throws
     * IllegalStateException. Each call builds a separate component with its own cached objects,
     * sharing only the module instances.
     */
    public GeofenceCollectionActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (geofenceListModule == null) {
        this.geofenceListModule = new GeofenceListModule();
      }
      if (geofenceModule == null) {
        this.geofenceModule = new GeofenceModule();
      }
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new GeofenceCollectionComponent(this);
    }

    /**
     * Stored after a null check, so the IllegalStateException in build fires only when this setter
     * was never called.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder geofenceListModule(GeofenceListModule geofenceListModule) {
      this.geofenceListModule = Preconditions.checkNotNull(geofenceListModule);
      return this;
    }

    public Builder geofenceModule(GeofenceModule geofenceModule) {
      this.geofenceModule = Preconditions.checkNotNull(geofenceModule);
      return this;
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }
  }
}
