package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.UserShowActivity;
import com.cylelin.android.gpstracker.UserShowActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.AlertRepositoryFactory;
import com.cylelin.android.gpstracker.di.module.GeofenceListRequestFactory;
import com.cylelin.android.gpstracker.injection.GeofenceListModule;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.di.module.DriverPresenterFactory;
import com.cylelin.android.gpstracker.di.module.DriverListRequestFactory;
import com.cylelin.android.gpstracker.injection.CalendarModule;
import com.cylelin.android.gpstracker.injection.CalendarPresenterFactory;
import com.cylelin.android.gpstracker.injection.CalendarListRequestFactory;
import com.cylelin.android.gpstracker.di.module.UserModule;
import com.cylelin.android.gpstracker.injection.DeviceListModule;
import com.cylelin.android.gpstracker.injection.DeviceSearchPresenterFactory;
import com.cylelin.android.gpstracker.injection.DeviceListRequestFactory;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.injection.GroupPresenterFactory;
import com.cylelin.android.gpstracker.injection.AttributeListRequestFactory;
import com.cylelin.android.gpstracker.injection.GroupsPresenterFactory;
import com.cylelin.android.gpstracker.di.module.GroupListRequestFactory;
import com.cylelin.android.gpstracker.injection.GroupListModule;
import com.cylelin.android.gpstracker.injection.PointsTransactionPresenterFactory;
import com.cylelin.android.gpstracker.injection.PermissionRequestFactory;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.SendCommandPresenterFactory;
import com.cylelin.android.gpstracker.injection.CommandRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.CommandListPresenterFactory;
import com.cylelin.android.gpstracker.injection.CommandListRequestFactory;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.di.module.UserPresenterFactory;
import com.cylelin.android.gpstracker.di.module.UserRequestFactory;
import com.cylelin.android.gpstracker.injection.VehicleRepositoryFactory;
import com.cylelin.android.gpstracker.injection.UsersRequestFactory;
import com.cylelin.android.gpstracker.injection.UsersModule;
import com.cylelin.android.gpstracker.presenter.AlertRepository;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presenter.GroupPresenter2;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.PointsTransactionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.presenter.VehicleRepository;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.AttributeListRequest;
import com.cylelin.android.gpstracker.request.CalendarListRequest;
import com.cylelin.android.gpstracker.request.CommandListRequest;
import com.cylelin.android.gpstracker.request.CommandRequest;
import com.cylelin.android.gpstracker.request.DeviceListRequest;
import com.cylelin.android.gpstracker.request.DriverListRequest;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;
import com.cylelin.android.gpstracker.request.GroupListRequest;
import com.cylelin.android.gpstracker.request.PermissionRequest;
import com.cylelin.android.gpstracker.request.UserRequest;
import com.cylelin.android.gpstracker.request.UsersRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Component that injects UserShowActivity. Each binding except the API service is wrapped in
 * DoubleCheck, so it is created at most once per component instance and reused on every inject
 * call. A new component yields new objects.
 */
public final class UserShowComponentImpl implements UserShowComponent {
  private ApplicationComponent applicationComponent;

  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Not memoized here. Each get() asks the application component again, so whether the API service
   * is shared is decided there.
   */
  private NetworkServiceProvider networkServiceProvider;

  private Provider<CommandListRequest> preferencesProvider;

  private Provider<CommandListPresenter> userRepositoryProvider;

  private Provider<DeviceListRequest> vehicleRepositoryProvider;

  private Provider<DeviceSearchPresenter> deviceRepositoryProvider;

  private Provider<AttributeListRequest> groupRepositoryProvider;

  private Provider<GroupPresenter2> deviceServiceProvider;

  private Provider<PermissionRequest> driverRepositoryProvider;

  private Provider<PointsTransactionPresenter> driverServiceProvider;

  private Provider<GroupListRequest> geofenceRepositoryProvider;

  private Provider<GroupsPresenter> geofenceServiceProvider;

  private Provider<GeofenceListRequest> attributeRepositoryProvider;

  private Provider<AlertRepository> attributeServiceProvider;

  private Provider<UsersRequest> notificationRepositoryProvider;

  private Provider<VehicleRepository> notificationServiceProvider;

  private Provider<DriverListRequest> reportRepositoryProvider;

  private Provider<DriverPresenter> reportServiceProvider;

  private Provider<CalendarListRequest> commandRepositoryProvider;

  private Provider<CalendarPresenter> commandServiceProvider;

  private Provider<CommandRequest> eventRepositoryProvider;

  private Provider<SendCommandPresenter> eventServiceProvider;

  private Provider<UserRequest> settingsRepositoryProvider;

  private Provider<UserPresenter> settingsServiceProvider;

  /**
   * Reachable only through Builder.build(), which guarantees that every module field is non-null
   * and that the application component is set.
   */
  private UserShowComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider reference it is given at create time. A
   * request provider must therefore be assigned before the presenter provider built from it, or
   * that factory would hold null.
   */
  private void initialize(final Builder builder) {
    // appModule supplies both User and AppStates, but each has its own DoubleCheck, so the two are
    // cached independently.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.appModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.appModule));
    this.networkServiceProvider = new NetworkServiceProvider(builder.applicationComponent);
    // Each pair below follows the same pattern: a request object built from a module plus the
    // shared API service, then a presenter built from that request provider.
    this.preferencesProvider = DoubleCheck.provider(
        CommandListRequestFactory.create(builder.dataModule, networkServiceProvider));
    this.userRepositoryProvider = DoubleCheck.provider(
        CommandListPresenterFactory.create(builder.dataModule, preferencesProvider));
    this.vehicleRepositoryProvider = DoubleCheck.provider(
        DeviceListRequestFactory.create(builder.networkModule, networkServiceProvider));
    this.deviceRepositoryProvider = DoubleCheck.provider(
        DeviceSearchPresenterFactory.create(builder.networkModule, vehicleRepositoryProvider));
    this.groupRepositoryProvider = DoubleCheck.provider(
        AttributeListRequestFactory.create(builder.deviceModule, networkServiceProvider));
    this.deviceServiceProvider = DoubleCheck.provider(
        GroupPresenterFactory.create(builder.deviceModule, groupRepositoryProvider));
    this.driverRepositoryProvider = DoubleCheck.provider(
        PermissionRequestFactory.create(builder.userModule, networkServiceProvider));
    this.driverServiceProvider = DoubleCheck.provider(
        PointsTransactionPresenterFactory.create(builder.userModule, driverRepositoryProvider));
    this.geofenceRepositoryProvider = DoubleCheck.provider(
        GroupListRequestFactory.create(builder.groupModule, networkServiceProvider));
    this.geofenceServiceProvider = DoubleCheck.provider(
        GroupsPresenterFactory.create(builder.groupModule, geofenceRepositoryProvider));
    this.attributeRepositoryProvider = DoubleCheck.provider(
        GeofenceListRequestFactory.create(builder.driverModule, networkServiceProvider));
    this.attributeServiceProvider = DoubleCheck.provider(
        AlertRepositoryFactory.create(builder.driverModule, attributeRepositoryProvider));
    this.notificationRepositoryProvider = DoubleCheck.provider(
        UsersRequestFactory.create(builder.geofenceModule, networkServiceProvider));
    this.notificationServiceProvider = DoubleCheck.provider(
        VehicleRepositoryFactory.create(builder.geofenceModule, notificationRepositoryProvider));
    this.reportRepositoryProvider = DoubleCheck.provider(
        DriverListRequestFactory.create(builder.attributeModule, networkServiceProvider));
    this.reportServiceProvider = DoubleCheck.provider(
        DriverPresenterFactory.create(builder.attributeModule, reportRepositoryProvider));
    this.commandRepositoryProvider = DoubleCheck.provider(
        CalendarListRequestFactory.create(builder.notificationModule, networkServiceProvider));
    this.commandServiceProvider = DoubleCheck.provider(
        CalendarPresenterFactory.create(builder.notificationModule, commandRepositoryProvider));
    this.eventRepositoryProvider = DoubleCheck.provider(
        CommandRequestFactory.create(builder.reportModule, networkServiceProvider));
    this.eventServiceProvider = DoubleCheck.provider(
        SendCommandPresenterFactory.create(builder.reportModule, eventRepositoryProvider));
    this.settingsRepositoryProvider = DoubleCheck.provider(
        UserRequestFactory.create(builder.commandModule, networkServiceProvider));
    this.settingsServiceProvider = DoubleCheck.provider(
        UserPresenterFactory.create(builder.commandModule, settingsRepositoryProvider));
    // Read only later, in injectUserShowActivity, to fetch the gson() value.
    // NetworkServiceProvider keeps its own reference.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * The first injection creates every object. Later injections through the same component receive
   * the same instances. Fields are set in this order, so an exception from any provider leaves the
   * remaining fields uninjected.
   */
  private UserShowActivity injectUserShowActivity(
      UserShowActivity instance) {
    UserShowActivityMembersInjector.injectPresenter(instance, userRepositoryProvider.get());
    UserShowActivityMembersInjector.injectDeviceSearchPresenter(instance, deviceRepositoryProvider.get());
    UserShowActivityMembersInjector.injectGroupPresenter(instance, deviceServiceProvider.get());
    UserShowActivityMembersInjector.injectPointsTransactionPresenter(instance, driverServiceProvider.get());
    UserShowActivityMembersInjector.injectEventPresenter(instance, geofenceServiceProvider.get());
    UserShowActivityMembersInjector.injectAlertRepository(instance, attributeServiceProvider.get());
    UserShowActivityMembersInjector.injectVehicleRepository(instance, notificationServiceProvider.get());
    UserShowActivityMembersInjector.injectDriverPresenter(instance, reportServiceProvider.get());
    UserShowActivityMembersInjector.injectCalendarPresenter(instance, commandServiceProvider.get());
    UserShowActivityMembersInjector.injectSendCommandPresenter(instance, eventServiceProvider.get());
    UserShowActivityMembersInjector.injectUserPresenter(instance, settingsServiceProvider.get());
    UserShowActivityMembersInjector.injectUser(instance, userProvider.get());
    UserShowActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    // Fetched from the application component on every injection rather than cached here. A null
    // result throws NullPointerException with this message instead of being injected.
    UserShowActivityMembersInjector.injectJsonNavigator(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * May be called more than once. Activities injected by the same component share all cached
   * bindings.
   */
  @Override
  public void inject(UserShowActivity activity) {
    injectUserShowActivity(activity);
  }

  /**
   * Every module is optional and defaults to a no-arg instance in build(). Only the application
   * component is mandatory.
   */
  public static final class Builder {
    private SessionModule appModule;

    private PermissionModule userModule;

    private DeviceListModule networkModule;

    private AttributeListModule deviceModule;

    private GroupListModule groupModule;

    private GeofenceListModule driverModule;

    private UsersModule geofenceModule;

    private DriverListModule attributeModule;

    private CalendarModule notificationModule;

    private CommandModule reportModule;

    private CommandListModule dataModule;

    private UserModule commandModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Defaults are filled in before the application component check, so a failed build still
     * leaves this builder's module fields set. Calling build() twice gives two components with
     * separate caches that share the same module instances.
     */
    public UserShowComponent build() {
      if (appModule == null) {
        this.appModule = new SessionModule();
      }
      if (userModule == null) {
        this.userModule = new PermissionModule();
      }
      if (networkModule == null) {
        this.networkModule = new DeviceListModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new AttributeListModule();
      }
      if (driverModule == null) {
        this.driverModule = new GeofenceListModule();
      }
      if (geofenceModule == null) {
        this.geofenceModule = new UsersModule();
      }
      if (attributeModule == null) {
        this.attributeModule = new DriverListModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new CalendarModule();
      }
      if (reportModule == null) {
        this.reportModule = new CommandModule();
      }
      if (dataModule == null) {
        this.dataModule = new CommandListModule();
      }
      if (commandModule == null) {
        this.commandModule = new UserModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupListModule();
      }
      // No default exists because the API service and the gson() value come only from this
      // component.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new UserShowComponentImpl(this);
    }

    /**
     * Each setter rejects null immediately, so build() only has to handle fields that were never
     * set. Calling a setter again replaces the earlier value.
     */
    public Builder setAppModule(SessionModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setUserModule(PermissionModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder setNetworkModule(DeviceListModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setDeviceModule(AttributeListModule deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder setDriverModule(GeofenceListModule driverModule) {
      this.driverModule = Preconditions.checkNotNull(driverModule);
      return this;
    }

    public Builder setGeofenceModule(UsersModule geofenceModule) {
      this.geofenceModule = Preconditions.checkNotNull(geofenceModule);
      return this;
    }

    public Builder setAttributeModule(DriverListModule attributeModule) {
      this.attributeModule = Preconditions.checkNotNull(attributeModule);
      return this;
    }

    public Builder setNotificationModule(CalendarModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder setReportModule(CommandModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder setDataModule(CommandListModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder setCommandModule(UserModule commandModule) {
      this.commandModule = Preconditions.checkNotNull(commandModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder setGroupModule(GroupListModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }
  }

  // Exposes the application component's API service as a provider.
  private static class NetworkServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    NetworkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Checked on every call, since nothing here caches the result.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
