/*
 * Wires the dependencies of a MapPerDeviceActivity and injects them through
 * MapPerDeviceActivityMembersInjector. Builder collects eight optional modules and a required
 * ApplicationComponent, and build() supplies defaults and constructs the component, whose
 * initialize links factories once. Most bindings sit behind DoubleCheck, so each object is built
 * on the first get() and then shared by later inject calls on the same component. Request objects
 * for positions, routes, command lists, commands, devices and reports all draw their ApiService
 * from one adapter. Each request object then feeds its presenter. inject pulls those presenters
 * plus User, AppStates and Gson into the activity.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GPSTrackerApplication;
import com.cylelin.android.gpstracker.MapPerDeviceActivity;
import com.cylelin.android.gpstracker.MapPerDeviceActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.CommandListPresenterFactory;
import com.cylelin.android.gpstracker.injection.CommandListRequestFactory;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.CommandRequestFactory;
import com.cylelin.android.gpstracker.injection.DeviceModule;
import com.cylelin.android.gpstracker.di.injection.DevicePositionPresenterFactory;
import com.cylelin.android.gpstracker.injection.DevicePresenterFactory;
import com.cylelin.android.gpstracker.injection.DeviceRequestFactory;
import com.cylelin.android.gpstracker.injection.ReportPresenterFactory;
import com.cylelin.android.gpstracker.injection.ReportRequestFactory;
import com.cylelin.android.gpstracker.injection.ReportModule;
import com.cylelin.android.gpstracker.di.injection.LocationModule;
import com.cylelin.android.gpstracker.di.injection.LocationPresenterFactory;
import com.cylelin.android.gpstracker.di.injection.PositionModule;
import com.cylelin.android.gpstracker.di.injection.PositionRequestFactory;
import com.cylelin.android.gpstracker.di.injection.RxLocationFactory;
import com.cylelin.android.gpstracker.injection.SendCommandPresenterFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.RoutePresenterFactory;
import com.cylelin.android.gpstracker.injection.PositionsRequestFactory;
import com.cylelin.android.gpstracker.injection.PositionsModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.CommandListRequest;
import com.cylelin.android.gpstracker.request.CommandRequest;
import com.cylelin.android.gpstracker.request.DeviceRequest;
import com.cylelin.android.gpstracker.request.PositionRequest;
import com.cylelin.android.gpstracker.request.PositionsRequest;
import com.cylelin.android.gpstracker.request.ReportRequest;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePositionPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.ui.presenter.LocationPresenter;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A dagger component that will make the connection between the injector requester the class
 * responsible for giving the injectable object.
 */
public final class MapPerDeviceComponent implements MapPerDeviceActivityInjector {

  /**
   * Assigned only in initialize. Fields built with DoubleCheck return one cached instance per
   * component after their first get().
   */
  private Provider<AppStates> appStatesProvider;
  private Provider<LocationPresenter> locationPresenterProvider;
  private Provider<User> currentUserProvider;
  /**
   * Concrete adapter type with no cache; its get() asks applicationComponent for networkService()
   * every time.
   */
  private ApiServiceProvider apiServiceProvider;
  private Provider<PositionRequest> positionRequestProvider;
  private Provider<DevicePositionPresenter> devicePositionPresenterProvider;
  private Provider<DeviceRequest> deviceRequestProvider;
  private Provider<DevicePresenter> devicePresenterProvider;
  /**
   * Wraps applicationComponent.application() for RxLocationFactory.
   */
  private GpsTrackerApplicationProvider gpsTrackerApplicationProvider;
  private Provider<com.patloew.rxlocation.RxLocation> rxLocationProvider;
  /**
   * Read only by inject, to fetch gson(). It is assigned last in initialize.
   */
  private ApplicationComponent applicationComponent;
  private Provider<PositionsRequest> positionsRequestProvider;
  private Provider<RoutePresenter> routePresenterProvider;
  private Provider<CommandListRequest> commandListRequestProvider;
  private Provider<CommandListPresenter> commandListPresenterProvider;
  private Provider<CommandRequest> commandRequestProvider;
  private Provider<SendCommandPresenter> sendCommandPresenterProvider;
  private Provider<ReportRequest> reportRequestProvider;
  private Provider<ReportPresenter> reportPresenterProvider;

  /**
   * Only Builder.build() can call this, so builder.applicationComponent is already known to be
   * non-null here.
   */
  private MapPerDeviceComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Every build() produces an independent component with its own set of memoized objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps a reference to the provider passed in at creation time, so every dependency
   * must be assigned on an earlier line. For example, gpsTrackerApplicationProvider comes before
   * rxLocationProvider, which comes before locationPresenterProvider. A reordering would pass null,
   * and the error would only appear on the first get().
   */
  private void initialize(final Builder builder) {

    // Session bindings take nothing but the module, so nothing has to be assigned before them.
    this.currentUserProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    this.gpsTrackerApplicationProvider =
        new GpsTrackerApplicationProvider(builder.applicationComponent);
    this.rxLocationProvider =
        DoubleCheck.provider(RxLocationFactory.create(builder.locationModule, gpsTrackerApplicationProvider));
    // LocationPresenter depends on the memoized RxLocation, which in turn depends on the
    // application adapter; that chain fixes the order of these three statements.
    this.locationPresenterProvider = DoubleCheck.provider(LocationPresenterFactory.create(builder.locationModule, rxLocationProvider));
    // This single ApiServiceProvider feeds six request factories: position, positions, command
    // list, command, device and report. Because those are memoized, networkService() runs at most
    // six times per component.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    // Request providers here each capture apiServiceProvider, and each presenter provider after
    // them captures its request provider. A request must be assigned before the presenter that
    // takes it.
    this.positionRequestProvider = DoubleCheck.provider(PositionRequestFactory.create(builder.positionModule, apiServiceProvider));
    this.devicePositionPresenterProvider = DoubleCheck.provider(DevicePositionPresenterFactory.create(builder.positionModule, positionRequestProvider));
    // Positions and route form a separate pair with their own module, unrelated to the single
    // PositionRequest above.
    this.positionsRequestProvider = DoubleCheck.provider(PositionsRequestFactory.create(builder.positionsModule, apiServiceProvider));
    this.routePresenterProvider =
        DoubleCheck.provider(RoutePresenterFactory.create(builder.positionsModule, positionsRequestProvider));
    // The command list request feeds the CommandListPresenter, and both are built from the same
    // CommandListModule.
    this.commandListRequestProvider =
        DoubleCheck.provider(CommandListRequestFactory.create(builder.commandListModule, apiServiceProvider));
    this.commandListPresenterProvider =
        DoubleCheck.provider(CommandListPresenterFactory.create(
            builder.commandListModule, commandListRequestProvider));
    // CommandModule supplies both the CommandRequest and the SendCommandPresenter built on top of
    // it.
    this.commandRequestProvider =
        DoubleCheck.provider(CommandRequestFactory.create(builder.commandModule, apiServiceProvider));
    this.sendCommandPresenterProvider =
        DoubleCheck.provider(SendCommandPresenterFactory.create(builder.commandModule, commandRequestProvider));
    // DeviceModule's request backs the DevicePresenter that inject later places in the parking
    // controller field.
    this.deviceRequestProvider = DoubleCheck.provider(DeviceRequestFactory.create(builder.deviceModule, apiServiceProvider));
    this.devicePresenterProvider =
        DoubleCheck.provider(DevicePresenterFactory.create(builder.deviceModule, deviceRequestProvider));
    this.reportRequestProvider = DoubleCheck.provider(ReportRequestFactory.create(builder.reportModule, apiServiceProvider));
    this.reportPresenterProvider =
        DoubleCheck.provider(ReportPresenterFactory.create(builder.reportModule, reportRequestProvider));
    // Position does not matter for the providers: none of them reads this field, because they
    // reach applicationComponent through the two adapters instead.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * The first call builds each memoized object in the order of these calls. A factory that throws
   * aborts injection, and members set by earlier lines remain assigned.
   */
  private MapPerDeviceActivity injectMapPerDeviceActivity(MapPerDeviceActivity instance) {
    MapPerDeviceActivityMembersInjector.injectLocationPresenter(instance, locationPresenterProvider.get());
    MapPerDeviceActivityMembersInjector.injectMapPresenter(instance, devicePositionPresenterProvider.get());
    // The command fetcher gets the CommandListPresenter, and the command sender on the next line
    // gets the SendCommandPresenter.
    MapPerDeviceActivityMembersInjector.injectCommandFetcher(instance, commandListPresenterProvider.get());
    MapPerDeviceActivityMembersInjector.injectCommandSender(instance, sendCommandPresenterProvider.get());
    // The parking controller slot is filled with the DevicePresenter instance.
    MapPerDeviceActivityMembersInjector.injectParkingController(instance, devicePresenterProvider.get());
    MapPerDeviceActivityMembersInjector.injectRoutePresenter(instance, routePresenterProvider.get());
    // The report loader slot receives the ReportPresenter.
    MapPerDeviceActivityMembersInjector.injectReportLoader(instance, reportPresenterProvider.get());
    MapPerDeviceActivityMembersInjector.injectUser(instance, currentUserProvider.get());
    // gson() is fetched on every injection and not stored in a provider. A null result throws
    // NullPointerException with this message.
    MapPerDeviceActivityMembersInjector.injectGson(instance,
        Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    MapPerDeviceActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    // Returned unchanged; inject does not use the result.
    return instance;
  }

  /**
   * Every activity passed here receives the same cached presenters, User and AppStates, since the
   * caches belong to this component and not to the activity.
   */
  @Override
  public void inject(MapPerDeviceActivity activity) {
    injectMapPerDeviceActivity(activity);
  }

  /**
   * Eight module fields are optional and get no-argument defaults in build(); applicationComponent
   * must be set or build() fails.
   */
  public static final class Builder {
    private SessionModule sessionModule;
    private LocationModule locationModule;
    private PositionModule positionModule;
    private PositionsModule positionsModule;
    private CommandListModule commandListModule;
    private CommandModule commandModule;
    private DeviceModule deviceModule;
    private ReportModule reportModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Fills in each missing module, keeping any set through a setter. It then throws
     * IllegalStateException if applicationComponent is still null, at which point the defaults are
     * already stored in the builder.
     */
    public MapPerDeviceActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (positionModule == null) {
        this.positionModule = new PositionModule();
      }
      if (positionsModule == null) {
        this.positionsModule = new PositionsModule();
      }
      if (commandListModule == null) {
        this.commandListModule = new CommandListModule();
      }
      if (commandModule == null) {
        this.commandModule = new CommandModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (reportModule == null) {
        this.reportModule = new ReportModule();
      }
      if (applicationComponent == null) {
        // The message is the canonical name of ApplicationComponent plus " must be set".
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new MapPerDeviceComponent(this);
    }

    /**
     * Setters fail fast with NullPointerException on null, so a null can never reach build() and
     * silently become a default. Each returns the builder for chaining.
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

    public Builder positionsModule(PositionsModule positionsModule) {
      this.positionsModule = Preconditions.checkNotNull(positionsModule);
      return this;
    }

    public Builder commandListModule(CommandListModule commandListModule) {
      this.commandListModule = Preconditions.checkNotNull(commandListModule);
      return this;
    }

    public Builder commandModule(CommandModule commandModule) {
      this.commandModule = Preconditions.checkNotNull(commandModule);
      return this;
    }

    public Builder deviceModule(DeviceModule deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder reportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    /**
     * Required source of networkService(), application() and gson() for this component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Wraps applicationComponent.networkService() as a Provider and turns a null return into
   * NullPointerException when a request binding is first created.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // A fresh networkService() call on each get(); the memoized request providers are what limit
      // how often this runs.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts applicationComponent.application() to a Provider. A null result throws
   * NullPointerException when the RxLocation factory first asks for it.
   */
  private static class GpsTrackerApplicationProvider
      implements Provider<GPSTrackerApplication> {
    private final ApplicationComponent applicationComponent;

    GpsTrackerApplicationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GPSTrackerApplication get() {
      // No cache here; application() is read on each call.
      return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
