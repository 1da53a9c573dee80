/*
 * Assembles a smaller graph than DeviceActivityComponent and fills a DeviceShowActivity with it.
 * It uses eight modules (session, device, geofence list, driver list, command list, attribute
 * list, permission, command) plus a required ApplicationComponent. initialize links each request
 * provider to the uncached network bridge and each presenter provider to its request provider, and
 * wraps all of these in DoubleCheck. inject pulls seven presenters, the User, the AppStates and
 * the gson() result, and passes each to a static helper on
 * com.cylelin.android.gpstracker.DeviceShowActivityInjector.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.DeviceShowActivity;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.GeofencePresenterFactory;
import com.cylelin.android.gpstracker.injection.GeofenceListModule;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.AttributeListRequestFactory;
import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.injection.CommandListPresenterFactory;
import com.cylelin.android.gpstracker.injection.CommandListRequestFactory;
import com.cylelin.android.gpstracker.injection.CommandRequestFactory;
import com.cylelin.android.gpstracker.di.module.DriverListRequestFactory;
import com.cylelin.android.gpstracker.di.module.DriverPresenterFactory;
import com.cylelin.android.gpstracker.di.module.GeofenceListRequestFactory;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.injection.AttributePresenterFactory;
import com.cylelin.android.gpstracker.injection.PermissionPresenterFactory;
import com.cylelin.android.gpstracker.injection.PermissionRequestFactory;
import com.cylelin.android.gpstracker.injection.DeviceModule;
import com.cylelin.android.gpstracker.injection.DevicePresenterFactory;
import com.cylelin.android.gpstracker.injection.DeviceRequestFactory;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.SendCommandPresenterFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.request.AttributeListRequest;
import com.cylelin.android.gpstracker.request.CommandListRequest;
import com.cylelin.android.gpstracker.request.CommandRequest;
import com.cylelin.android.gpstracker.request.DriverListRequest;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;
import com.cylelin.android.gpstracker.request.PermissionRequest;
import com.cylelin.android.gpstracker.request.DeviceRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every provider except networkServiceProvider is wrapped in DoubleCheck, which caches the first
 * get() result. Each component instance therefore builds at most one object per type; a new
 * component is needed to get fresh presenters.
 */
public final class DeviceShowActivityComponent implements DeviceShowActivityInjector {
  /**
   * UserFactory receives only sessionModule, the same module that appStatesProvider uses.
   */
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * This provider is not cached, so each get() calls networkService() again. The cached request
   * providers that use it call it once each.
   */
  private NetworkServiceProvider networkServiceProvider;

  private Provider<DeviceRequest> deviceRequestProvider;

  private Provider<DevicePresenter> devicePresenterProvider;

  private Provider<GeofenceListRequest> geofenceListRequestProvider;

  private Provider<GeofencePresenter> geofencePresenterProvider;

  private Provider<DriverListRequest> driverListRequestProvider;

  private Provider<DriverPresenter> driverPresenterProvider;

  private Provider<CommandListRequest> commandListRequestProvider;

  private Provider<CommandListPresenter> commandListPresenterProvider;

  private Provider<AttributeListRequest> attributeListRequestProvider;

  private Provider<AttributePresenter> attributePresenterProvider;

  private Provider<PermissionRequest> permissionRequestProvider;

  private Provider<PermissionPresenter> permissionPresenterProvider;

  private Provider<CommandRequest> commandRequestProvider;

  private Provider<SendCommandPresenter> sendCommandPresenterProvider;

  /**
   * Read only in injectDeviceShowActivity for gson(); it stays null until initialize finishes.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private, so instances come only from Builder.build(), after the defaults and the
   * applicationComponent check have run.
   */
  private DeviceShowActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way for outside code to get a Builder, because the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory's create() receives the current value of the provider fields passed to it.
   * networkServiceProvider must therefore precede every request line, and each request line must
   * precede its presenter line, or a factory would be handed null. Nothing is constructed here;
   * objects appear on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // Reads builder.applicationComponent because this.applicationComponent is still null at this
    // point.
    this.networkServiceProvider = new NetworkServiceProvider(builder.applicationComponent);
    this.deviceRequestProvider =
        DoubleCheck.provider(DeviceRequestFactory.create(builder.deviceModule, networkServiceProvider));
    this.devicePresenterProvider =
        DoubleCheck.provider(DevicePresenterFactory.create(builder.deviceModule, deviceRequestProvider));
    this.geofenceListRequestProvider =
        DoubleCheck.provider(GeofenceListRequestFactory.create(builder.geofenceListModule, networkServiceProvider));
    this.geofencePresenterProvider =
        DoubleCheck.provider(GeofencePresenterFactory.create(builder.geofenceListModule, geofenceListRequestProvider));
    this.driverListRequestProvider =
        DoubleCheck.provider(DriverListRequestFactory.create(builder.driverListModule, networkServiceProvider));
    this.driverPresenterProvider =
        DoubleCheck.provider(DriverPresenterFactory.create(builder.driverListModule, driverListRequestProvider));
    // Start of the command-list chain, built from commandListModule. It shares no provider with
    // the send-command chain built from commandModule below.
    this.commandListRequestProvider =
        DoubleCheck.provider(CommandListRequestFactory.create(builder.commandListModule, networkServiceProvider));
    this.commandListPresenterProvider =
        DoubleCheck.provider(CommandListPresenterFactory.create(builder.commandListModule, commandListRequestProvider));
    this.attributeListRequestProvider =
        DoubleCheck.provider(AttributeListRequestFactory.create(builder.attributeListModule, networkServiceProvider));
    this.attributePresenterProvider =
        DoubleCheck.provider(AttributePresenterFactory.create(builder.attributeListModule, attributeListRequestProvider));
    this.permissionRequestProvider =
        DoubleCheck.provider(PermissionRequestFactory.create(builder.permissionModule, networkServiceProvider));
    this.permissionPresenterProvider =
        DoubleCheck.provider(PermissionPresenterFactory.create(builder.permissionModule, permissionRequestProvider));
    this.commandRequestProvider =
        DoubleCheck.provider(CommandRequestFactory.create(builder.commandModule, networkServiceProvider));
    this.sendCommandPresenterProvider =
        DoubleCheck.provider(SendCommandPresenterFactory.create(builder.commandModule, commandRequestProvider));
    // Assigned last because only injectDeviceShowActivity reads it, after construction.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * The first get() on each provider builds that presenter and its request. If a get() throws, the
   * injections above it have already run and those below it have not.
   */
  private DeviceShowActivity injectDeviceShowActivity(DeviceShowActivity instance) {
    // The fully qualified name is needed because the interface this class implements is also named
    // DeviceShowActivityInjector, in this package. Every call passes a value of a different static
    // type, so the compiler resolves injectDependency separately for each one.
    com.cylelin.android.gpstracker.DeviceShowActivityInjector.injectDependency(instance, devicePresenterProvider.get());
    com.cylelin.android.gpstracker.DeviceShowActivityInjector.injectDependency(instance, geofencePresenterProvider.get());
    com.cylelin.android.gpstracker.DeviceShowActivityInjector.injectDependency(instance, driverPresenterProvider.get());
    com.cylelin.android.gpstracker.DeviceShowActivityInjector.injectDependency(instance, commandListPresenterProvider.get());
    com.cylelin.android.gpstracker.DeviceShowActivityInjector.injectDependency(instance, attributePresenterProvider.get());
    com.cylelin.android.gpstracker.DeviceShowActivityInjector.injectDependency(instance, permissionPresenterProvider.get());
    com.cylelin.android.gpstracker.DeviceShowActivityInjector.injectDependency(instance, sendCommandPresenterProvider.get());
    // User and AppStates use separately named helpers, unlike the presenters, and are injected
    // after all seven presenters are built.
    com.cylelin.android.gpstracker.DeviceShowActivityInjector.injectUser(instance, userProvider.get());
    com.cylelin.android.gpstracker.DeviceShowActivityInjector.injectAppStates(instance, appStatesProvider.get());
    // The parser is fetched from applicationComponent on each inject and is not cached here. A
    // null result throws NullPointerException with this message after every other member is
    // already set.
    com.cylelin.android.gpstracker.DeviceShowActivityInjector.injectDependency(instance, Preconditions.checkNotNull(applicationComponent.gson(),
        "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(DeviceShowActivity activity) {
    // The return value of injectDeviceShowActivity is dropped; the activity passed in is the
    // object that gets filled.
    injectDeviceShowActivity(activity);
  }

  /**
   * Holds eight optional modules and the required ApplicationComponent. Each setter rejects null
   * immediately, so only an uncalled setter leaves a field null.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private DeviceModule deviceModule;

    private GeofenceListModule geofenceListModule;

    private DriverListModule driverListModule;

    private CommandListModule commandListModule;

    private AttributeListModule attributeListModule;

    private PermissionModule permissionModule;

    private CommandModule commandModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules get default instances, which are stored back on this Builder. A second
     * build() therefore yields a component that shares these modules but keeps its own cached
     * presenters.
     */
    public DeviceShowActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (geofenceListModule == null) {
        this.geofenceListModule = new GeofenceListModule();
      }
      if (driverListModule == null) {
        this.driverListModule = new DriverListModule();
      }
      if (commandListModule == null) {
        this.commandListModule = new CommandListModule();
      }
      if (attributeListModule == null) {
        this.attributeListModule = new AttributeListModule();
      }
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      if (commandModule == null) {
        this.commandModule = new CommandModule();
      }
      // Without this check, NetworkServiceProvider would hold null and fail only at the first
      // get(). The check runs after the defaults are stored.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DeviceShowActivityComponent(this);
    }

    /**
     * Required. A null argument throws NullPointerException here rather than reaching build().
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * The module given here feeds both userProvider and appStatesProvider. Each setter returns
     * this for chaining, and a later call overwrites an earlier one.
     */
    public Builder sessionModule(SessionModule sessionModule) {
      Preconditions.checkNotNull(sessionModule);
      this.sessionModule = sessionModule;
      return this;
    }

    public Builder geofenceListModule(GeofenceListModule geofenceListModule) {
      Preconditions.checkNotNull(geofenceListModule);
      this.geofenceListModule = geofenceListModule;
      return this;
    }

    public Builder attributeListModule(AttributeListModule attributeListModule) {
      Preconditions.checkNotNull(attributeListModule);
      this.attributeListModule = attributeListModule;
      return this;
    }

    /**
     * Feeds the command-list request and presenter only.
     */
    public Builder commandListModule(CommandListModule commandListModule) {
      Preconditions.checkNotNull(commandListModule);
      this.commandListModule = commandListModule;
      return this;
    }

    /**
     * Feeds CommandRequest and SendCommandPresenter only; commandListModule is separate.
     */
    public Builder commandModule(CommandModule commandModule) {
      Preconditions.checkNotNull(commandModule);
      this.commandModule = commandModule;
      return this;
    }

    public Builder permissionModule(PermissionModule permissionModule) {
      Preconditions.checkNotNull(permissionModule);
      this.permissionModule = permissionModule;
      return this;
    }

    public Builder driverListModule(DriverListModule driverListModule) {
      Preconditions.checkNotNull(driverListModule);
      this.driverListModule = driverListModule;
      return this;
    }

    public Builder deviceModule(DeviceModule deviceModule) {
      Preconditions.checkNotNull(deviceModule);
      this.deviceModule = deviceModule;
      return this;
    }
  }

  /**
   * Bridges applicationComponent.networkService() into a Provider<ApiService>. A null repository fails
   * with NullPointerException on get(), not at construction.
   */
  private static class NetworkServiceProvider implements Provider<ApiService> {
    /**
     * Taken straight from the Builder and not checked here; build() guarantees it is non-null.
     */
    private final ApplicationComponent applicationComponent;

    NetworkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Calls networkService() and checks the result for null on every invocation; the DoubleCheck
     * request providers are what limit how often this runs.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(applicationComponent.networkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
