/*
 * Builds the objects a MapAllDevicesActivity needs and hands them over through
 * MapAllDevicesActivityMembersInjector. Builder collects optional modules and a required
 * ApplicationComponent, and build() fills in default modules before the constructor runs
 * initialize once. initialize links factories into a graph of providers, most wrapped in
 * DoubleCheck, so each object is made on its first get() and reused afterwards. inject pulls from
 * that graph: location, position, dashboard, report, search and route presenters, the User,
 * AppStates and a Gson. Two small adapters expose ApplicationComponent methods as Providers so
 * factories can depend on them lazily.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GPSTrackerApplication;
import com.cylelin.android.gpstracker.MapAllDevicesActivity;
import com.cylelin.android.gpstracker.MapAllDevicesActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.DeviceListModule;
import com.cylelin.android.gpstracker.injection.DeviceListRequestFactory;
import com.cylelin.android.gpstracker.di.injection.DevicePositionPresenterFactory;
import com.cylelin.android.gpstracker.injection.DeviceSearchPresenterFactory;
import com.cylelin.android.gpstracker.injection.ReportPresenterFactory;
import com.cylelin.android.gpstracker.injection.ReportRequestFactory;
import com.cylelin.android.gpstracker.injection.ReportModule;
import com.cylelin.android.gpstracker.di.injection.LocationModule;
import com.cylelin.android.gpstracker.di.injection.LocationPresenterFactory;
import com.cylelin.android.gpstracker.di.injection.PositionModule;
import com.cylelin.android.gpstracker.di.injection.PositionRequestFactory;
import com.cylelin.android.gpstracker.di.injection.RxLocationFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.RoutePresenterFactory;
import com.cylelin.android.gpstracker.injection.PositionsRequestFactory;
import com.cylelin.android.gpstracker.injection.PositionsModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.injection.DashboardPresenterFactory;
import com.cylelin.android.gpstracker.injection.UserDevicesRequestFactory;
import com.cylelin.android.gpstracker.injection.UserDevicesModule;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.DeviceListRequest;
import com.cylelin.android.gpstracker.request.PositionRequest;
import com.cylelin.android.gpstracker.request.PositionsRequest;
import com.cylelin.android.gpstracker.request.ReportRequest;
import com.cylelin.android.gpstracker.request.UserDevicesRequest;
import com.cylelin.android.gpstracker.presenter.DevicePositionPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.ui.presenter.LocationPresenter;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.presenter.DashboardPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A dagger component that will make the connection between the injector requester the class
 * responsible for giving the injectable object.
 */
public final class MapAllDevicesComponent implements MapAllDevicesActivityInjector {

  /**
   * Every provider field is written once in initialize and only read after that. Those wrapped by
   * DoubleCheck keep the first value get() returns, so each bound object exists at most once per
   * component.
   */
  private Provider<AppStates> appStatesProvider;
  private Provider<LocationPresenter> locationPresenterProvider;
  private Provider<User> currentUserProvider;
  private Provider<ReportRequest> reportRequestProvider;
  private Provider<ReportPresenter> reportPresenterProvider;
  /**
   * Kept as the concrete adapter type. It does no caching, so each get() on it calls
   * networkService() again.
   */
  private ApiServiceProvider apiServiceProvider;
  private Provider<PositionRequest> positionRequestProvider;
  private Provider<DevicePositionPresenter> devicePositionPresenterProvider;
  private Provider<UserDevicesRequest> userDevicesRequestProvider;
  private Provider<DashboardPresenter> dashboardPresenterProvider;
  /**
   * Adapter over applicationComponent.application(). In this component only the RxLocation factory
   * consumes it.
   */
  private GpsTrackerApplicationProvider gpsTrackerApplicationProvider;
  private Provider<com.patloew.rxlocation.RxLocation> rxLocationProvider;
  private ApplicationComponent applicationComponent;
  private Provider<PositionsRequest> positionsRequestProvider;
  private Provider<RoutePresenter> routePresenterProvider;
  private Provider<DeviceListRequest> deviceListRequestProvider;
  private Provider<DeviceSearchPresenter> deviceSearchPresenterProvider;

  /**
   * Private so instances come only from Builder.build(), which has already supplied default
   * modules and checked applicationComponent.
   */
  private MapAllDevicesComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each builder that reaches build() yields a separate component, and each component has its own
   * cached presenters. Two components never share a presenter instance.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters: each factory captures the provider object it is given at creation time. A
   * line moved above the line that assigns its dependency would pass null in, and the failure
   * would only show when get() is first called. For example, rxLocationProvider must exist before
   * locationPresenterProvider, and apiServiceProvider before the five request providers.
   */
  private void initialize(final Builder builder) {

    // Both session bindings come from the same SessionModule object and take no other provider, so
    // they can be wired first.
    this.currentUserProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // Must exist before rxLocationProvider, which captures it on the next statement.
    this.gpsTrackerApplicationProvider =
        new GpsTrackerApplicationProvider(builder.applicationComponent);
    this.rxLocationProvider =
        DoubleCheck.provider(RxLocationFactory.create(builder.locationModule, gpsTrackerApplicationProvider));
    // The presenter factory captures the memoized RxLocation provider, so the presenter is built
    // on top of one RxLocation instance for this component.
    this.locationPresenterProvider = DoubleCheck.provider(LocationPresenterFactory.create(builder.locationModule, rxLocationProvider));
    // One ApiServiceProvider is shared by five request factories. Each request binding is
    // memoized, so networkService() is called at most once per request binding: up to five calls in
    // total, all at first use.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    // This presenter factory and the others paired with a request below share their module with
    // the matching request factory. Each one receives the memoized request provider, so every
    // presenter in this component is backed by a single request object.
    this.positionRequestProvider = DoubleCheck.provider(PositionRequestFactory.create(builder.positionModule, apiServiceProvider));
    this.devicePositionPresenterProvider = DoubleCheck.provider(DevicePositionPresenterFactory.create(builder.positionModule, positionRequestProvider));
    this.userDevicesRequestProvider = DoubleCheck.provider(UserDevicesRequestFactory.create(builder.userDevicesModule, apiServiceProvider));
    this.dashboardPresenterProvider = DoubleCheck.provider(DashboardPresenterFactory.create(builder.userDevicesModule, userDevicesRequestProvider));
    this.reportRequestProvider = DoubleCheck.provider(ReportRequestFactory.create(builder.reportModule, apiServiceProvider));
    this.reportPresenterProvider = DoubleCheck.provider(ReportPresenterFactory.create(builder.reportModule, reportRequestProvider));
    // This field is kept only so inject can read gson(). All other uses of
    // applicationComponent go through the nested providers.
    this.applicationComponent = builder.applicationComponent;
    // The device list request feeds the DeviceSearchPresenter on the next statement. It is
    // assigned first because the presenter factory captures it at creation.
    this.deviceListRequestProvider =
        DoubleCheck.provider(DeviceListRequestFactory.create(builder.deviceListModule, apiServiceProvider));
    this.deviceSearchPresenterProvider =
        DoubleCheck.provider(DeviceSearchPresenterFactory.create(builder.deviceListModule, deviceListRequestProvider));
    // Same pairing for routes: the memoized PositionsRequest backs the RoutePresenter.
    this.positionsRequestProvider =
        DoubleCheck.provider(PositionsRequestFactory.create(builder.positionsModule, apiServiceProvider));
    this.routePresenterProvider =
        DoubleCheck.provider(RoutePresenterFactory.create(builder.positionsModule, positionsRequestProvider));
  }

  /**
   * Calls get() on each provider in turn, so the first call builds every memoized object in this
   * order. If any factory throws, for example because networkService() returned null, injection
   * stops part way and fields set by earlier lines stay set.
   */
  private MapAllDevicesActivity injectMapAllDevicesActivity(MapAllDevicesActivity instance) {
    MapAllDevicesActivityMembersInjector.injectLocationPresenter(instance, locationPresenterProvider.get());
    // The map presenter slot receives the DevicePositionPresenter, and the device-state slot on
    // the next line receives the DashboardPresenter.
    MapAllDevicesActivityMembersInjector.injectMapPresenter(instance, devicePositionPresenterProvider.get());
    MapAllDevicesActivityMembersInjector.injectDevicesStatePresenter(instance, dashboardPresenterProvider.get());
    MapAllDevicesActivityMembersInjector.injectReportPresenter(instance, reportPresenterProvider.get());
    // currentUserProvider is memoized, so every activity injected by this component gets the same
    // User object.
    MapAllDevicesActivityMembersInjector.injectUser(instance, currentUserProvider.get());
    // gson() is not cached here; it is fetched again on every injection. A null result throws
    // NullPointerException with this message instead of leaving the field null.
    MapAllDevicesActivityMembersInjector.injectGson(instance,
        Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    MapAllDevicesActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    MapAllDevicesActivityMembersInjector.injectDeviceSearchPresenter(instance, deviceSearchPresenterProvider.get());
    MapAllDevicesActivityMembersInjector.injectRoutePresenter(instance, routePresenterProvider.get());
    // Returns the instance it was given; inject ignores the return value.
    return instance;
  }

  /**
   * May be called for several activities over the component's life. Each of them receives the same
   * memoized presenters, User and AppStates, because the caches live in this component.
   */
  @Override
  public void inject(MapAllDevicesActivity activity) {
    injectMapAllDevicesActivity(activity);
  }

  /**
   * Collects inputs before construction. The seven module fields fall back to no-argument
   * instances in build(); applicationComponent has no default.
   */
  public static final class Builder {
    private SessionModule sessionModule;
    private LocationModule locationModule;
    private PositionModule positionModule;
    private UserDevicesModule userDevicesModule;
    private ReportModule reportModule;
    private DeviceListModule deviceListModule;
    private PositionsModule positionsModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only null fields get a default module, so any module passed through a setter is kept. The
     * required check runs after the defaults are filled in, so a failed build() still leaves those
     * defaults in the builder for a later retry.
     */
    public MapAllDevicesActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (positionModule == null) {
        this.positionModule = new PositionModule();
      }
      if (userDevicesModule == null) {
        this.userDevicesModule = new UserDevicesModule();
      }
      if (reportModule == null) {
        this.reportModule = new ReportModule();
      }
      if (deviceListModule == null) {
        this.deviceListModule = new DeviceListModule();
      }
      if (positionsModule == null) {
        this.positionsModule = new PositionsModule();
      }
      if (applicationComponent == null) {
        // Message text is the canonical class name followed by " must be set".
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new MapAllDevicesComponent(this);
    }

    /**
     * Each setter rejects null at once with NullPointerException, rather than letting build()
     * replace it with a default, and returns this for chaining.
     */
    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder positionModule(PositionModule positionModule) {
      this.positionModule = Preconditions.checkNotNull(positionModule);
      return this;
    }

    public Builder userDevicesModule(UserDevicesModule userDevicesModule) {
      this.userDevicesModule = Preconditions.checkNotNull(userDevicesModule);
      return this;
    }

    public Builder reportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder deviceListModule(DeviceListModule deviceListModule) {
      this.deviceListModule = Preconditions.checkNotNull(deviceListModule);
      return this;
    }

    public Builder positionsModule(PositionsModule positionsModule) {
      this.positionsModule = Preconditions.checkNotNull(positionsModule);
      return this;
    }

    /**
     * The one required input. The component reads networkService(), application() and gson() from
     * it.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts applicationComponent.networkService() to a Provider so module factories can depend on it.
   * It converts a null return into NullPointerException at the point of use.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Reads networkService() again on every call. Caching comes only from the DoubleCheck wrappers
     * around the request factories that consume this provider.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the application instance that RxLocationFactory needs. A null from
   * application() fails on the first rxLocationProvider.get().
   */
  private static class GpsTrackerApplicationProvider
      implements Provider<GPSTrackerApplication> {
    private final ApplicationComponent applicationComponent;

    GpsTrackerApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GPSTrackerApplication get() {
      // Not cached here; each call reads application() again.
      return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
