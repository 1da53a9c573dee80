package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.UserActivity;
import com.cylelin.android.gpstracker.UserActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.AlertRepositoryFactory;
import com.cylelin.android.gpstracker.injection.GeofenceListModule;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.di.module.UserModule;
import com.cylelin.android.gpstracker.di.module.UserPresenterFactory;
import com.cylelin.android.gpstracker.injection.CalendarModule;
import com.cylelin.android.gpstracker.injection.CalendarPresenterFactory;
import com.cylelin.android.gpstracker.injection.CalendarListRequestFactory;
import com.cylelin.android.gpstracker.injection.DeviceListModule;
import com.cylelin.android.gpstracker.injection.DeviceSearchPresenterFactory;
import com.cylelin.android.gpstracker.injection.DeviceListRequestFactory;
import com.cylelin.android.gpstracker.di.module.DriverListRequestFactory;
import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.di.module.DriverPresenterFactory;
import com.cylelin.android.gpstracker.di.module.GeofenceListRequestFactory;
import com.cylelin.android.gpstracker.di.module.GroupListRequestFactory;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.injection.GroupPresenterFactory;
import com.cylelin.android.gpstracker.injection.AttributeListRequestFactory;
import com.cylelin.android.gpstracker.di.module.NotificationPresenterFactory;
import com.cylelin.android.gpstracker.di.module.NotificationsRequestFactory;
import com.cylelin.android.gpstracker.injection.GroupsPresenterFactory;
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
import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.di.module.UserRequestFactory;
import com.cylelin.android.gpstracker.injection.VehicleRepositoryFactory;
import com.cylelin.android.gpstracker.injection.UsersRequestFactory;
import com.cylelin.android.gpstracker.injection.UsersModule;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.AttributeListRequest;
import com.cylelin.android.gpstracker.request.CalendarListRequest;
import com.cylelin.android.gpstracker.request.DeviceListRequest;
import com.cylelin.android.gpstracker.request.DriverListRequest;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;
import com.cylelin.android.gpstracker.request.GroupListRequest;
import com.cylelin.android.gpstracker.request.NotificationsRequest;
import com.cylelin.android.gpstracker.request.PermissionRequest;
import com.cylelin.android.gpstracker.request.CommandRequest;
import com.cylelin.android.gpstracker.request.CommandListRequest;
import com.cylelin.android.gpstracker.request.UserRequest;
import com.cylelin.android.gpstracker.request.UsersRequest;
import com.cylelin.android.gpstracker.presenter.AlertRepository;
import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presenter.GroupPresenter2;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.PointsTransactionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presenter.VehicleRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injector for UserActivity. Each binding is wrapped in DoubleCheck, so one component instance
 * gives the same object for a binding to every inject call. A new component gives new ones.
 */
public final class UserActivityComponent implements UserActivityInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * The ApiService provider is not memoised. Every get asks the ApplicationComponent again. Only
   * the request providers built on it cache what they receive.
   */
  private com_cylelin_android_gpstracker_di_component_ApplicationComponent_repository repositoryProvider;

  private Provider<UserRequest> userRequestProvider;

  private Provider<UserPresenter> authRepositoryProvider;

  private Provider<CommandListRequest> stateWiseServiceProvider;

  private Provider<CommandListPresenter> commandListPresenterProvider;

  private Provider<DeviceListRequest> deviceListRequestProvider;

  private Provider<DeviceSearchPresenter> deviceSearchPresenterProvider;

  private Provider<AttributeListRequest> attributeListRequestProvider;

  private Provider<GroupPresenter2> groupPresenterProvider;

  private Provider<PermissionRequest> permissionRequestProvider;

  private Provider<PointsTransactionPresenter> pointsTransactionPresenterProvider;

  private Provider<GroupListRequest> groupListRequestProvider;

  private Provider<GroupsPresenter> poiRepositoryProvider;

  private Provider<GeofenceListRequest> geofenceListRequestProvider;

  private Provider<AlertRepository> alertRepositoryProvider;

  private Provider<NotificationsRequest> notificationsRequestProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<UsersRequest> vehicleServiceProvider;

  private Provider<VehicleRepository> vehicleRepositoryProvider;

  private Provider<DriverListRequest> driverListRequestProvider;

  private Provider<DriverPresenter> driverPresenterProvider;

  private Provider<CalendarListRequest> calendarListRequestProvider;

  private Provider<CalendarPresenter> calendarPresenterProvider;

  private Provider<CommandRequest> resetServiceProvider;

  private Provider<SendCommandPresenter> resetPresenterProvider;

  /**
   * Kept only for the gson lookup in injectUserActivity. Every other value comes through the
   * providers set up in initialize.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Reachable only through Builder.build, which has already filled every module and checked that
   * the ApplicationComponent is present.
   */
  private UserActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider reference it is handed at create time.
   * A provider must therefore be assigned before any line that passes it on, or the factory holds
   * null and fails on its first get. Nothing is created yet: DoubleCheck defers each factory until
   * the first get.
   */
  private void initialize(final Builder builder) {
    // User and AppStates both come from the same SessionModule. Their cached values stay separate,
    // one per provider.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.appModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.appModule));
    // Must be assigned before the request and service factories below, since every one of them
    // takes it.
    this.repositoryProvider = new com_cylelin_android_gpstracker_di_component_ApplicationComponent_repository(builder.applicationComponent);
    // The request is built from the ApiService. The repository on the next line is then built from
    // this cached request, so each repository sees one shared request object.
    this.userRequestProvider = DoubleCheck.provider(UserRequestFactory.create(builder.authModule, repositoryProvider));
    this.authRepositoryProvider = DoubleCheck.provider(UserPresenterFactory.create(builder.authModule, userRequestProvider));
    this.stateWiseServiceProvider = DoubleCheck.provider(CommandListRequestFactory.create(builder.stateWiseModule, repositoryProvider));
    this.commandListPresenterProvider = DoubleCheck.provider(CommandListPresenterFactory.create(builder.stateWiseModule, stateWiseServiceProvider));
    this.deviceListRequestProvider = DoubleCheck.provider(DeviceListRequestFactory.create(builder.deviceModule, repositoryProvider));
    this.deviceSearchPresenterProvider = DoubleCheck.provider(DeviceSearchPresenterFactory.create(builder.deviceModule, deviceListRequestProvider));
    // Pairs the alarm module with the attribute request, as named. The presenter on the next line
    // depends on this provider and must stay after it.
    this.attributeListRequestProvider = DoubleCheck.provider(AttributeListRequestFactory.create(builder.alarmModule, repositoryProvider));
    this.groupPresenterProvider = DoubleCheck.provider(GroupPresenterFactory.create(builder.alarmModule, attributeListRequestProvider));
    this.permissionRequestProvider = DoubleCheck.provider(PermissionRequestFactory.create(builder.groupModule, repositoryProvider));
    this.pointsTransactionPresenterProvider = DoubleCheck.provider(PointsTransactionPresenterFactory.create(builder.groupModule, permissionRequestProvider));
    this.groupListRequestProvider = DoubleCheck.provider(GroupListRequestFactory.create(builder.poiServiceModule, repositoryProvider));
    this.poiRepositoryProvider = DoubleCheck.provider(GroupsPresenterFactory.create(builder.poiServiceModule, groupListRequestProvider));
    this.geofenceListRequestProvider = DoubleCheck.provider(GeofenceListRequestFactory.create(builder.alertServiceModule, repositoryProvider));
    this.alertRepositoryProvider = DoubleCheck.provider(AlertRepositoryFactory.create(builder.alertServiceModule, geofenceListRequestProvider));
    this.notificationsRequestProvider = DoubleCheck.provider(NotificationsRequestFactory.create(builder.userModule, repositoryProvider));
    this.notificationPresenterProvider = DoubleCheck.provider(NotificationPresenterFactory.create(builder.userModule, notificationsRequestProvider));
    this.vehicleServiceProvider = DoubleCheck.provider(UsersRequestFactory.create(builder.vehicleServiceModule, repositoryProvider));
    this.vehicleRepositoryProvider = DoubleCheck.provider(VehicleRepositoryFactory.create(builder.vehicleServiceModule, vehicleServiceProvider));
    this.driverListRequestProvider = DoubleCheck.provider(DriverListRequestFactory.create(builder.driverModule, repositoryProvider));
    this.driverPresenterProvider = DoubleCheck.provider(DriverPresenterFactory.create(builder.driverModule, driverListRequestProvider));
    this.calendarListRequestProvider = DoubleCheck.provider(CalendarListRequestFactory.create(builder.calendarModule, repositoryProvider));
    this.calendarPresenterProvider = DoubleCheck.provider(CalendarPresenterFactory.create(builder.calendarModule, calendarListRequestProvider));
    this.resetServiceProvider = DoubleCheck.provider(CommandRequestFactory.create(builder.resetModule, repositoryProvider));
    this.resetPresenterProvider = DoubleCheck.provider(SendCommandPresenterFactory.create(builder.resetModule, resetServiceProvider));
    // Assigned last because only injectUserActivity reads it, and that cannot run until the
    // constructor returns.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * The get calls run lazily, so the first inject builds the whole graph. A later inject on the
   * same component reuses those objects. Each named setter writes the field it is paired with.
   */
  private UserActivity injectUserActivity(UserActivity instance) {
    UserActivityMembersInjector.injectNavigator(instance, authRepositoryProvider.get());
    UserActivityMembersInjector.injectDialogHelper(instance, commandListPresenterProvider.get());
    UserActivityMembersInjector.injectLocationHelper(instance, deviceSearchPresenterProvider.get());
    UserActivityMembersInjector.injectRouter(instance, groupPresenterProvider.get());
    UserActivityMembersInjector.injectAnalytics(instance, pointsTransactionPresenterProvider.get());
    UserActivityMembersInjector.injectDataManager(instance, poiRepositoryProvider.get());
    UserActivityMembersInjector.injectPreferences(instance, alertRepositoryProvider.get());
    UserActivityMembersInjector.injectCache(instance, notificationPresenterProvider.get());
    UserActivityMembersInjector.injectApiService(instance, vehicleRepositoryProvider.get());
    UserActivityMembersInjector.injectRepository(instance, driverPresenterProvider.get());
    UserActivityMembersInjector.injectMapper(instance, calendarPresenterProvider.get());
    UserActivityMembersInjector.injectSendCommandPresenter(instance, resetPresenterProvider.get());
    UserActivityMembersInjector.injectUser(instance, userProvider.get());
    UserActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    // gson is fetched again on every inject and not cached here. A null result throws
    // NullPointerException with this message instead of being stored in the activity.
    UserActivityMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(UserActivity activity) {
    injectUserActivity(activity);
  }

  /**
   * Each module setter is optional; build supplies a default for any left unset. The
   * ApplicationComponent is the one required input.
   */
  public static final class Builder {
    private SessionModule appModule;

    private UserModule authModule;

    private CommandListModule stateWiseModule;

    private DeviceListModule deviceModule;

    private AttributeListModule alarmModule;

    private PermissionModule groupModule;

    private GroupListModule poiServiceModule;

    private GeofenceListModule alertServiceModule;

    private NotificationsModule userModule;

    private UsersModule vehicleServiceModule;

    private DriverListModule driverModule;

    private CalendarModule calendarModule;

    private CommandModule resetModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * A null argument throws NullPointerException at once. Leaving the call out instead makes
     * build throw IllegalStateException.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder appModule(SessionModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder alertServiceModule(GeofenceListModule alertServiceModule) {
      this.alertServiceModule = Preconditions.checkNotNull(alertServiceModule);
      return this;
    }

    public Builder vehicleServiceModule(UsersModule vehicleServiceModule) {
      this.vehicleServiceModule = Preconditions.checkNotNull(vehicleServiceModule);
      return this;
    }

    public Builder poiServiceModule(GroupListModule poiServiceModule) {
      this.poiServiceModule = Preconditions.checkNotNull(poiServiceModule);
      return this;
    }

    public Builder authModule(UserModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder alarmModule(AttributeListModule alarmModule) {
      this.alarmModule = Preconditions.checkNotNull(alarmModule);
      return this;
    }

    public Builder calendarModule2(DriverListModule driverModule) {
      this.driverModule = Preconditions.checkNotNull(driverModule);
      return this;
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder stateWiseModule(CommandListModule stateWiseModule) {
      this.stateWiseModule = Preconditions.checkNotNull(stateWiseModule);
      return this;
    }

    public Builder userModule(NotificationsModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder resetModule(CommandModule resetModule) {
      this.resetModule = Preconditions.checkNotNull(resetModule);
      return this;
    }

    public Builder deviceModule(DeviceListModule deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder groupModule(PermissionModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    /**
     * The fallbacks are written into this builder. A second build reuses the same module instances
     * but still gets a new component with its own cached objects.
     */
    public UserActivityInjector build() {
      if (appModule == null) {
        this.appModule = new SessionModule();
      }
      if (authModule == null) {
        this.authModule = new UserModule();
      }
      if (stateWiseModule == null) {
        this.stateWiseModule = new CommandListModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceListModule();
      }
      if (alarmModule == null) {
        this.alarmModule = new AttributeListModule();
      }
      if (groupModule == null) {
        this.groupModule = new PermissionModule();
      }
      if (poiServiceModule == null) {
        this.poiServiceModule = new GroupListModule();
      }
      if (alertServiceModule == null) {
        this.alertServiceModule = new GeofenceListModule();
      }
      if (userModule == null) {
        this.userModule = new NotificationsModule();
      }
      if (vehicleServiceModule == null) {
        this.vehicleServiceModule = new UsersModule();
      }
      if (driverModule == null) {
        this.driverModule = new DriverListModule();
      }
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (resetModule == null) {
        this.resetModule = new CommandModule();
      }
      // Checked after the defaults because it has no fallback. Without it, every ApiService lookup
      // and the gson injection would fail later.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new UserActivityComponent(this);
    }
  }

  /**
   * Adapts the ApplicationComponent's networkService to a Provider so it can be passed to the
   * factories. It does not cache.
   */
  private static class com_cylelin_android_gpstracker_di_component_ApplicationComponent_repository implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    com_cylelin_android_gpstracker_di_component_ApplicationComponent_repository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // A null network service fails here, at first use by a dependent factory, and not at build
      // time.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
