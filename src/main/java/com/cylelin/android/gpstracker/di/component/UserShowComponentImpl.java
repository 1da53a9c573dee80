/*
 * Injects UserShowActivity, using a parent ApplicationComponent for its API service and Gson. The
 * Builder gathers twelve modules, each defaulted to a new instance when unset, plus a required
 * parent. initialize then builds eleven request and presenter pairs: each request provider reads
 * the shared NetworkServiceProvider, and each presenter provider reads its own request provider
 * from the same module. inject hands the activity all eleven presenters, the session's user and
 * app states, and the parent's Gson. Every local provider caches with DoubleCheck, so objects are
 * created on the first injection and reused by later injections through this component.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.UserShowActivity;
import com.cylelin.android.gpstracker.UserShowActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.GeofencePresenterFactory;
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
import com.cylelin.android.gpstracker.injection.AttributePresenterFactory;
import com.cylelin.android.gpstracker.injection.AttributeListRequestFactory;
import com.cylelin.android.gpstracker.injection.GroupsPresenterFactory;
import com.cylelin.android.gpstracker.di.module.GroupListRequestFactory;
import com.cylelin.android.gpstracker.injection.GroupListModule;
import com.cylelin.android.gpstracker.injection.PermissionPresenterFactory;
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
import com.cylelin.android.gpstracker.injection.UserListPresenterFactory;
import com.cylelin.android.gpstracker.injection.UsersRequestFactory;
import com.cylelin.android.gpstracker.injection.UsersModule;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.presenter.UserListPresenter;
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

public final class UserShowComponentImpl implements UserShowComponent {
  /**
   * This field is stored last in initialize and read only in injectUserShowActivity, to fetch
   * Gson.
   */
  private ApplicationComponent applicationComponent;

  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * One instance is shared by all eleven request factories. It does not cache anything itself, so
   * whenever a request factory asks it for the service, the call goes through to the parent's
   * networkService().
   */
  private NetworkServiceProvider networkServiceProvider;

  /**
   * Fields come in request and presenter pairs. Each presenter factory captures its request
   * provider object, so the request field must be assigned before its presenter field, or the
   * presenter factory would hold null.
   */
  private Provider<CommandListRequest> commandListRequestProvider;

  private Provider<CommandListPresenter> commandListPresenterProvider;

  private Provider<DeviceListRequest> deviceListRequestProvider;

  private Provider<DeviceSearchPresenter> deviceSearchPresenterProvider;

  private Provider<AttributeListRequest> attributeListRequestProvider;

  private Provider<AttributePresenter> attributePresenterProvider;

  private Provider<PermissionRequest> permissionRequestProvider;

  private Provider<PermissionPresenter> permissionPresenterProvider;

  private Provider<GroupListRequest> groupListRequestProvider;

  private Provider<GroupsPresenter> groupsPresenterProvider;

  private Provider<GeofenceListRequest> geofenceListRequestProvider;

  private Provider<GeofencePresenter> geofencePresenterProvider;

  private Provider<UsersRequest> usersRequestProvider;

  private Provider<UserListPresenter> userListPresenterProvider;

  private Provider<DriverListRequest> driverListRequestProvider;

  private Provider<DriverPresenter> driverPresenterProvider;

  private Provider<CalendarListRequest> calendarListRequestProvider;

  private Provider<CalendarPresenter> calendarPresenterProvider;

  private Provider<CommandRequest> commandRequestProvider;

  private Provider<SendCommandPresenter> sendCommandPresenterProvider;

  private Provider<UserRequest> userRequestProvider;

  private Provider<UserPresenter> userPresenterProvider;

  /**
   * The constructor is reachable only through Builder.build(). That method guarantees every module
   * is non-null and the parent is set before initialize dereferences them.
   */
  private UserShowComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // sessionModule supplies both User and AppStates, but each has its own DoubleCheck, so the two
    // are cached independently.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // This is created before any request factory because all eleven capture this object. Assigning
    // it later would hand each of them null.
    this.networkServiceProvider = new NetworkServiceProvider(builder.applicationComponent);
    this.commandListRequestProvider = DoubleCheck.provider(
        CommandListRequestFactory.create(builder.commandListModule, networkServiceProvider));
    // Each pair shares one module. Here commandListModule supplies both the request and the
    // presenter, so setting a different module in the builder changes both.
    this.commandListPresenterProvider = DoubleCheck.provider(
        CommandListPresenterFactory.create(builder.commandListModule, commandListRequestProvider));
    this.deviceListRequestProvider = DoubleCheck.provider(
        DeviceListRequestFactory.create(builder.deviceListModule, networkServiceProvider));
    this.deviceSearchPresenterProvider = DoubleCheck.provider(
        DeviceSearchPresenterFactory.create(builder.deviceListModule, deviceListRequestProvider));
    // The wiring matches AttributeCollectionComponentImpl, but these DoubleCheck caches belong to
    // this component and are separate from that component's caches.
    this.attributeListRequestProvider = DoubleCheck.provider(
        AttributeListRequestFactory.create(builder.attributeListModule, networkServiceProvider));
    this.attributePresenterProvider = DoubleCheck.provider(
        AttributePresenterFactory.create(builder.attributeListModule, attributeListRequestProvider));
    // Permission request and presenter follow the same pattern: the network service feeds the
    // request, and the cached request feeds the presenter.
    this.permissionRequestProvider = DoubleCheck.provider(
        PermissionRequestFactory.create(builder.permissionModule, networkServiceProvider));
    this.permissionPresenterProvider = DoubleCheck.provider(
        PermissionPresenterFactory.create(builder.permissionModule, permissionRequestProvider));
    this.groupListRequestProvider = DoubleCheck.provider(
        GroupListRequestFactory.create(builder.groupListModule, networkServiceProvider));
    // GroupsPresenter comes from a different package than most presenters here, but it is wired in
    // the same way, from groupListModule and its request provider.
    this.groupsPresenterProvider = DoubleCheck.provider(
        GroupsPresenterFactory.create(builder.groupListModule, groupListRequestProvider));
    this.geofenceListRequestProvider = DoubleCheck.provider(
        GeofenceListRequestFactory.create(builder.geofenceListModule, networkServiceProvider));
    this.geofencePresenterProvider = DoubleCheck.provider(
        GeofencePresenterFactory.create(builder.geofenceListModule, geofenceListRequestProvider));
    this.usersRequestProvider = DoubleCheck.provider(
        UsersRequestFactory.create(builder.usersModule, networkServiceProvider));
    this.userListPresenterProvider = DoubleCheck.provider(
        UserListPresenterFactory.create(builder.usersModule, usersRequestProvider));
    this.driverListRequestProvider = DoubleCheck.provider(
        DriverListRequestFactory.create(builder.driverListModule, networkServiceProvider));
    this.driverPresenterProvider = DoubleCheck.provider(
        DriverPresenterFactory.create(builder.driverListModule, driverListRequestProvider));
    this.calendarListRequestProvider = DoubleCheck.provider(
        CalendarListRequestFactory.create(builder.calendarModule, networkServiceProvider));
    this.calendarPresenterProvider = DoubleCheck.provider(
        CalendarPresenterFactory.create(builder.calendarModule, calendarListRequestProvider));
    // commandModule and commandListModule are distinct modules. This pair feeds
    // SendCommandPresenter; the first pair feeds CommandListPresenter.
    this.commandRequestProvider = DoubleCheck.provider(
        CommandRequestFactory.create(builder.commandModule, networkServiceProvider));
    this.sendCommandPresenterProvider = DoubleCheck.provider(
        SendCommandPresenterFactory.create(builder.commandModule, commandRequestProvider));
    // userModule is distinct from sessionModule, which supplies the User injected separately
    // below.
    this.userRequestProvider = DoubleCheck.provider(
        UserRequestFactory.create(builder.userModule, networkServiceProvider));
    this.userPresenterProvider = DoubleCheck.provider(
        UserPresenterFactory.create(builder.userModule, userRequestProvider));
    // This is assigned after all providers because nothing in the wiring needs it; it is used only
    // at injection time.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Each get here creates its object on first use. For example, the first command presenter get
   * creates the command list request, which asks NetworkServiceProvider for the parent's
   * ApiService, and then creates the presenter. A second activity injected by this component
   * receives the same presenters, user and app states.
   */
  private UserShowActivity injectUserShowActivity(
      UserShowActivity instance) {
    UserShowActivityMembersInjector.injectCommandPresenter(instance, commandListPresenterProvider.get());
    UserShowActivityMembersInjector.injectDevicePresenter(instance, deviceSearchPresenterProvider.get());
    UserShowActivityMembersInjector.injectAttributePresenter(instance, attributePresenterProvider.get());
    UserShowActivityMembersInjector.injectPermissionPresenter(instance, permissionPresenterProvider.get());
    UserShowActivityMembersInjector.injectGroupPresenter(instance, groupsPresenterProvider.get());
    UserShowActivityMembersInjector.injectGeofencePresenter(instance, geofencePresenterProvider.get());
    UserShowActivityMembersInjector.injectUsersPresenter(instance, userListPresenterProvider.get());
    UserShowActivityMembersInjector.injectDriverPresenter(instance, driverPresenterProvider.get());
    UserShowActivityMembersInjector.injectCalendarPresenter(instance, calendarPresenterProvider.get());
    UserShowActivityMembersInjector.injectSendCommandPresenter(instance, sendCommandPresenterProvider.get());
    UserShowActivityMembersInjector.injectUserPresenter(instance, userPresenterProvider.get());
    // User and app states come from the cached sessionModule providers and are injected after all
    // presenters. No presenter factory takes these providers, so the presenters are built without
    // them.
    UserShowActivityMembersInjector.injectUser(instance, userProvider.get());
    UserShowActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    // Gson is fetched from the parent on every injection. A null result throws
    // NullPointerException with the message shown instead of reaching the activity.
    UserShowActivityMembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(UserShowActivity activity) {
    injectUserShowActivity(activity);
  }

  public static final class Builder {
    private SessionModule sessionModule;

    private PermissionModule permissionModule;

    private DeviceListModule deviceListModule;

    private AttributeListModule attributeListModule;

    private GroupListModule groupListModule;

    private GeofenceListModule geofenceListModule;

    private UsersModule usersModule;

    private DriverListModule driverListModule;

    private CalendarModule calendarModule;

    private CommandModule commandModule;

    private CommandListModule commandListModule;

    private UserModule userModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Each of the twelve modules falls back to a fresh instance when unset. Only the parent has no
     * default: without it, build() throws IllegalStateException, after the defaults have already
     * been stored in this builder.
     */
    public UserShowComponent build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      if (deviceListModule == null) {
        this.deviceListModule = new DeviceListModule();
      }
      if (attributeListModule == null) {
        this.attributeListModule = new AttributeListModule();
      }
      if (geofenceListModule == null) {
        this.geofenceListModule = new GeofenceListModule();
      }
      if (usersModule == null) {
        this.usersModule = new UsersModule();
      }
      if (driverListModule == null) {
        this.driverListModule = new DriverListModule();
      }
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (commandModule == null) {
        this.commandModule = new CommandModule();
      }
      if (commandListModule == null) {
        this.commandListModule = new CommandListModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (groupListModule == null) {
        this.groupListModule = new GroupListModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new UserShowComponentImpl(this);
    }

    /**
     * Every setter rejects null at once with NullPointerException and returns this for chaining. A
     * repeated call overwrites the earlier module.
     */
    public Builder setSessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder setPermissionModule(PermissionModule permissionModule) {
      this.permissionModule = Preconditions.checkNotNull(permissionModule);
      return this;
    }

    public Builder setDeviceListModule(DeviceListModule deviceListModule) {
      this.deviceListModule = Preconditions.checkNotNull(deviceListModule);
      return this;
    }

    public Builder setAttributeListModule(AttributeListModule attributeListModule) {
      this.attributeListModule = Preconditions.checkNotNull(attributeListModule);
      return this;
    }

    public Builder setGeofenceListModule(GeofenceListModule geofenceListModule) {
      this.geofenceListModule = Preconditions.checkNotNull(geofenceListModule);
      return this;
    }

    public Builder setUsersModule(UsersModule usersModule) {
      this.usersModule = Preconditions.checkNotNull(usersModule);
      return this;
    }

    public Builder setDriverListModule(DriverListModule driverListModule) {
      this.driverListModule = Preconditions.checkNotNull(driverListModule);
      return this;
    }

    public Builder setCalendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder setCommandModule(CommandModule commandModule) {
      this.commandModule = Preconditions.checkNotNull(commandModule);
      return this;
    }

    public Builder setCommandListModule(CommandListModule commandListModule) {
      this.commandListModule = Preconditions.checkNotNull(commandListModule);
      return this;
    }

    public Builder setUserModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * This is the one mandatory input. Without it, build() fails even if every module was set.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * This setter works like the other module setters. Left unset, groupListModule is defaulted in
     * build() before the parent check.
     */
    public Builder setGroupListModule(GroupListModule groupListModule) {
      this.groupListModule = Preconditions.checkNotNull(groupListModule);
      return this;
    }
  }

  // Exposes the application component's API service as a provider.
  private static class NetworkServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    NetworkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // Delegates to the parent on every call, with no caching here. A null service fails with the
      // message shown instead of reaching a request factory.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
