/*
 * Builds everything a UserActivity needs and injects it. Builder.build supplies a default for each
 * of the thirteen modules left unset, requires an ApplicationComponent, and hands itself to the
 * constructor. initialize wires cached User and AppStates providers from sessionModule, plus
 * twelve request-and-presenter pairs. In each pair the request comes from its module and one
 * shared uncached ApiService provider, and the presenter from the same module and that request's
 * cached provider. inject writes all twelve presenters, the user, the app states and Gson into the
 * activity through UserActivityMembersInjector.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.UserActivity;
import com.cylelin.android.gpstracker.UserActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.GeofencePresenterFactory;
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
import com.cylelin.android.gpstracker.injection.AttributePresenterFactory;
import com.cylelin.android.gpstracker.injection.AttributeListRequestFactory;
import com.cylelin.android.gpstracker.di.module.NotificationPresenterFactory;
import com.cylelin.android.gpstracker.di.module.NotificationsRequestFactory;
import com.cylelin.android.gpstracker.injection.GroupsPresenterFactory;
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
import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.di.module.UserRequestFactory;
import com.cylelin.android.gpstracker.injection.UserListPresenterFactory;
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
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presenter.UserListPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every provider field except apiServiceProvider is wrapped in DoubleCheck, 26 in all. Each object
 * is built on first request and then shared by every activity injected through this component; a
 * separately built component keeps its own copies.
 */
public final class UserActivityComponent implements UserActivityInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Not cached; twelve request factories receive this one provider, and each get reaches
   * applicationComponent.networkService() anew.
   */
  private ApiServiceProvider apiServiceProvider;

  private Provider<UserRequest> userRequestProvider;

  private Provider<UserPresenter> userPresenterProvider;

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

  private Provider<NotificationsRequest> notificationsRequestProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<UsersRequest> usersRequestProvider;

  private Provider<UserListPresenter> userListPresenterProvider;

  private Provider<DriverListRequest> driverListRequestProvider;

  private Provider<DriverPresenter> driverPresenterProvider;

  private Provider<CalendarListRequest> calendarListRequestProvider;

  private Provider<CalendarPresenter> calendarPresenterProvider;

  private Provider<CommandRequest> commandRequestProvider;

  private Provider<SendCommandPresenter> sendCommandPresenterProvider;

  /**
   * Read only by injectUserActivity to fetch Gson. Because no provider reads this field, assigning
   * it last in initialize is harmless.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private, so construction goes through Builder.build, which guarantees no module field is null
   * and the ApplicationComponent is set.
   */
  private UserActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Both session values come from the same SessionModule instance. With DoubleCheck there is one
    // User and one AppStates per component, whichever activity asks for them.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // Must come before every request provider below: each factory captures this field's current
    // value, and before this line it is still null.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    // The request is built from the ApiService. The presenter on the next line is then built from
    // this cached request, so each presenter sees one shared request object.
    this.userRequestProvider = DoubleCheck.provider(UserRequestFactory.create(builder.userModule, apiServiceProvider));
    this.userPresenterProvider = DoubleCheck.provider(UserPresenterFactory.create(builder.userModule, userRequestProvider));
    // Command list pair: CommandListPresenter is built on the cached CommandListRequest provider,
    // and both take commandListModule.
    this.commandListRequestProvider = DoubleCheck.provider(CommandListRequestFactory.create(builder.commandListModule, apiServiceProvider));
    this.commandListPresenterProvider = DoubleCheck.provider(CommandListPresenterFactory.create(builder.commandListModule, commandListRequestProvider));
    // Device list pair: DeviceSearchPresenter is built on the cached DeviceListRequest provider,
    // and both take deviceListModule.
    this.deviceListRequestProvider = DoubleCheck.provider(DeviceListRequestFactory.create(builder.deviceListModule, apiServiceProvider));
    this.deviceSearchPresenterProvider = DoubleCheck.provider(DeviceSearchPresenterFactory.create(builder.deviceListModule, deviceListRequestProvider));
    // Pairs the attribute list module with the attribute request. The presenter on the next line
    // depends on this provider and must stay after it.
    this.attributeListRequestProvider = DoubleCheck.provider(AttributeListRequestFactory.create(builder.attributeListModule, apiServiceProvider));
    this.attributePresenterProvider = DoubleCheck.provider(AttributePresenterFactory.create(builder.attributeListModule, attributeListRequestProvider));
    // Permission pair, wired in the same request-then-presenter order as the others; swapping
    // these two lines would pass a null request provider to the presenter factory.
    this.permissionRequestProvider = DoubleCheck.provider(PermissionRequestFactory.create(builder.permissionModule, apiServiceProvider));
    this.permissionPresenterProvider = DoubleCheck.provider(PermissionPresenterFactory.create(builder.permissionModule, permissionRequestProvider));
    // Each pair reads one module from the builder, so supplying a custom GroupListModule through
    // its setter affects both the request and the presenter on these two lines.
    this.groupListRequestProvider = DoubleCheck.provider(GroupListRequestFactory.create(builder.groupListModule, apiServiceProvider));
    this.groupsPresenterProvider = DoubleCheck.provider(GroupsPresenterFactory.create(builder.groupListModule, groupListRequestProvider));
    // Geofence pair: the presenter is fed the cached geofence request provider, and both use
    // geofenceListModule.
    this.geofenceListRequestProvider = DoubleCheck.provider(GeofenceListRequestFactory.create(builder.geofenceListModule, apiServiceProvider));
    this.geofencePresenterProvider = DoubleCheck.provider(GeofencePresenterFactory.create(builder.geofenceListModule, geofenceListRequestProvider));
    // Notifications pair: notificationsModule feeds both NotificationsRequest and
    // NotificationPresenter.
    this.notificationsRequestProvider = DoubleCheck.provider(NotificationsRequestFactory.create(builder.notificationsModule, apiServiceProvider));
    this.notificationPresenterProvider = DoubleCheck.provider(NotificationPresenterFactory.create(builder.notificationsModule, notificationsRequestProvider));
    // usersModule is a separate module from userModule above. This pair feeds UserListPresenter,
    // while that one feeds UserPresenter, and the two requests are distinct objects.
    this.usersRequestProvider = DoubleCheck.provider(UsersRequestFactory.create(builder.usersModule, apiServiceProvider));
    this.userListPresenterProvider = DoubleCheck.provider(UserListPresenterFactory.create(builder.usersModule, usersRequestProvider));
    // Driver pair: driverListModule backs both DriverListRequest and DriverPresenter.
    this.driverListRequestProvider = DoubleCheck.provider(DriverListRequestFactory.create(builder.driverListModule, apiServiceProvider));
    this.driverPresenterProvider = DoubleCheck.provider(DriverPresenterFactory.create(builder.driverListModule, driverListRequestProvider));
    // Calendar pair: calendarModule backs both CalendarListRequest and CalendarPresenter.
    this.calendarListRequestProvider = DoubleCheck.provider(CalendarListRequestFactory.create(builder.calendarModule, apiServiceProvider));
    this.calendarPresenterProvider = DoubleCheck.provider(CalendarPresenterFactory.create(builder.calendarModule, calendarListRequestProvider));
    // CommandModule builds its own CommandRequest, separate from the CommandListRequest above, so
    // the send-command presenter and the command list presenter never share a request.
    this.commandRequestProvider = DoubleCheck.provider(CommandRequestFactory.create(builder.commandModule, apiServiceProvider));
    this.sendCommandPresenterProvider = DoubleCheck.provider(SendCommandPresenterFactory.create(builder.commandModule, commandRequestProvider));
    // Assigned after all providers; only injectUserActivity reads it, so the position is free.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * The get calls run lazily, so the first inject builds the whole graph. A later inject on the
   * same component reuses those objects. Each named setter writes the field it is paired with.
   */
  private UserActivity injectUserActivity(UserActivity instance) {
    // The presenters are written first, then user, app states and Gson. If a presenter's
    // construction throws, every field after it in this method stays unset.
    UserActivityMembersInjector.injectUserPresenter(instance, userPresenterProvider.get());
    UserActivityMembersInjector.injectCommandsPresenter(instance, commandListPresenterProvider.get());
    UserActivityMembersInjector.injectDevicesPresenter(instance, deviceSearchPresenterProvider.get());
    UserActivityMembersInjector.injectAttributesPresenter(instance, attributePresenterProvider.get());
    UserActivityMembersInjector.injectPermissionsPresenter(instance, permissionPresenterProvider.get());
    UserActivityMembersInjector.injectGroupsPresenter(instance, groupsPresenterProvider.get());
    UserActivityMembersInjector.injectGeofencesPresenter(instance, geofencePresenterProvider.get());
    UserActivityMembersInjector.injectNotificationsPresenter(instance, notificationPresenterProvider.get());
    UserActivityMembersInjector.injectUsersPresenter(instance, userListPresenterProvider.get());
    UserActivityMembersInjector.injectDriversPresenter(instance, driverPresenterProvider.get());
    UserActivityMembersInjector.injectCalendarsPresenter(instance, calendarPresenterProvider.get());
    UserActivityMembersInjector.injectSendCommandPresenter(instance, sendCommandPresenterProvider.get());
    // The same User instance goes to every activity this component injects, because userProvider
    // is cached.
    UserActivityMembersInjector.injectUser(instance, userProvider.get());
    UserActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    // Fetched anew on every inject. A null throws NullPointerException after the other fourteen
    // fields are already set.
    UserActivityMembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(UserActivity activity) {
    // Delegates to injectUserActivity; the activity is filled in place and nothing is returned.
    injectUserActivity(activity);
  }

  /**
   * Holds thirteen optional module slots plus the required ApplicationComponent. Setter order does
   * not matter, since no field is read until build.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private UserModule userModule;

    private CommandListModule commandListModule;

    private DeviceListModule deviceListModule;

    private AttributeListModule attributeListModule;

    private PermissionModule permissionModule;

    private GroupListModule groupListModule;

    private GeofenceListModule geofenceListModule;

    private NotificationsModule notificationsModule;

    private UsersModule usersModule;

    private DriverListModule driverListModule;

    private CalendarModule calendarModule;

    private CommandModule commandModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with NullPointerException, so a missing component is caught here
     * or, if the setter is never called, in build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Like every module setter here, this is optional; if it is never called, build creates a new
     * SessionModule.
     */
    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder geofenceListModule(GeofenceListModule geofenceListModule) {
      this.geofenceListModule = Preconditions.checkNotNull(geofenceListModule);
      return this;
    }

    public Builder usersModule(UsersModule usersModule) {
      this.usersModule = Preconditions.checkNotNull(usersModule);
      return this;
    }

    public Builder groupListModule(GroupListModule groupListModule) {
      this.groupListModule = Preconditions.checkNotNull(groupListModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder attributeListModule(AttributeListModule attributeListModule) {
      this.attributeListModule = Preconditions.checkNotNull(attributeListModule);
      return this;
    }

    public Builder driverListModule(DriverListModule driverListModule) {
      this.driverListModule = Preconditions.checkNotNull(driverListModule);
      return this;
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder commandListModule(CommandListModule commandListModule) {
      this.commandListModule = Preconditions.checkNotNull(commandListModule);
      return this;
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    public Builder commandModule(CommandModule commandModule) {
      this.commandModule = Preconditions.checkNotNull(commandModule);
      return this;
    }

    public Builder deviceListModule(DeviceListModule deviceListModule) {
      this.deviceListModule = Preconditions.checkNotNull(deviceListModule);
      return this;
    }

    public Builder permissionModule(PermissionModule permissionModule) {
      this.permissionModule = Preconditions.checkNotNull(permissionModule);
      return this;
    }

    /**
     * Example: setting applicationComponent and only calendarModule leaves twelve nulls, each
     * replaced by a fresh default module, and then the component is created. Omitting
     * applicationComponent throws IllegalStateException whatever modules are set.
     */
    public UserActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (commandListModule == null) {
        this.commandListModule = new CommandListModule();
      }
      if (deviceListModule == null) {
        this.deviceListModule = new DeviceListModule();
      }
      if (attributeListModule == null) {
        this.attributeListModule = new AttributeListModule();
      }
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      if (groupListModule == null) {
        this.groupListModule = new GroupListModule();
      }
      if (geofenceListModule == null) {
        this.geofenceListModule = new GeofenceListModule();
      }
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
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
      // Runs after the thirteen defaults are filled in, so those defaults are created even when
      // this throws.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Calling build again returns a new component that reuses the same module instances but
      // builds its own cached presenters and requests.
      return new UserActivityComponent(this);
    }
  }

  /**
   * Adapts the ApplicationComponent's networkService() to the Provider<ApiService> the request
   * factories take.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // No caching at this level: each call asks the ApplicationComponent again, and a null result
      // throws NullPointerException with the quoted message.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
