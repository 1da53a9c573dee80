/*
 * Assembles the presenters for a device screen and writes them into a DeviceActivity. A Builder
 * collects twelve modules and one ApplicationComponent. build() fills in default modules, insists
 * on the ApplicationComponent, and constructs the component, whose initialize only links providers
 * together. Every request provider takes the network bridge, and every presenter provider takes
 * its module and that request provider. inject() then pulls eleven presenters, the User and the
 * AppStates from those providers, plus the parser from applicationComponent.gson(). Objects are
 * built on the first pull, not at build time.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.DeviceActivity;
import com.cylelin.android.gpstracker.DeviceActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.GeofencePresenterFactory;
import com.cylelin.android.gpstracker.injection.GeofenceListModule;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.AttributeListRequestFactory;
import com.cylelin.android.gpstracker.injection.CalendarListRequestFactory;
import com.cylelin.android.gpstracker.injection.CalendarModule;
import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.injection.CalendarPresenterFactory;
import com.cylelin.android.gpstracker.injection.CommandListPresenterFactory;
import com.cylelin.android.gpstracker.injection.CommandListRequestFactory;
import com.cylelin.android.gpstracker.injection.CommandRequestFactory;
import com.cylelin.android.gpstracker.di.injection.DevicePositionPresenterFactory;
import com.cylelin.android.gpstracker.di.module.DriverListRequestFactory;
import com.cylelin.android.gpstracker.di.module.DriverPresenterFactory;
import com.cylelin.android.gpstracker.di.module.GeofenceListRequestFactory;
import com.cylelin.android.gpstracker.injection.GroupsPresenterFactory;
import com.cylelin.android.gpstracker.di.module.GroupListRequestFactory;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.injection.AttributePresenterFactory;
import com.cylelin.android.gpstracker.di.module.NotificationPresenterFactory;
import com.cylelin.android.gpstracker.di.module.NotificationsRequestFactory;
import com.cylelin.android.gpstracker.injection.GroupListModule;
import com.cylelin.android.gpstracker.injection.PermissionPresenterFactory;
import com.cylelin.android.gpstracker.injection.PermissionRequestFactory;
import com.cylelin.android.gpstracker.di.injection.PositionModule;
import com.cylelin.android.gpstracker.di.injection.PositionRequestFactory;
import com.cylelin.android.gpstracker.injection.DeviceModule;
import com.cylelin.android.gpstracker.injection.DevicePresenterFactory;
import com.cylelin.android.gpstracker.injection.DeviceRequestFactory;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.SendCommandPresenterFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePositionPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.request.AttributeListRequest;
import com.cylelin.android.gpstracker.request.CalendarListRequest;
import com.cylelin.android.gpstracker.request.CommandListRequest;
import com.cylelin.android.gpstracker.request.CommandRequest;
import com.cylelin.android.gpstracker.request.DriverListRequest;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;
import com.cylelin.android.gpstracker.request.GroupListRequest;
import com.cylelin.android.gpstracker.request.NotificationsRequest;
import com.cylelin.android.gpstracker.request.PermissionRequest;
import com.cylelin.android.gpstracker.request.PositionRequest;
import com.cylelin.android.gpstracker.request.DeviceRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the object graph for DeviceActivity and fills its fields in inject. Every provider except
 * networkServiceProvider is wrapped in DoubleCheck, which caches the first get() result. Each
 * component instance therefore hands out one shared object per type for as long as it lives.
 */
public final class DeviceActivityComponent implements DeviceActivityInjector {
  /**
   * UserFactory receives only sessionModule, so this chain never touches networkServiceProvider or
   * applicationComponent.
   */
  private Provider<User> userProvider;

  /**
   * Built from the same sessionModule instance as userProvider, so one module passed to
   * Builder.sessionModule supplies both values.
   */
  private Provider<AppStates> appStatesProvider;

  /**
   * This provider is not cached, so every get() asks the application component for the ApiService
   * again. Each request provider that consumes it is cached, so networkService() runs once per
   * request type.
   */
  private NetworkServiceProvider networkServiceProvider;

  /**
   * Only DevicePresenterFactory receives this provider, so it is first asked for a value while the
   * device presenter is being built, not by inject directly.
   */
  private Provider<DeviceRequest> deviceRequestProvider;

  private Provider<DevicePresenter> devicePresenterProvider;

  /**
   * Shares positionModule with devicePositionPresenterProvider; no other chain reads this request
   * provider.
   */
  private Provider<PositionRequest> positionRequestProvider;

  private Provider<DevicePositionPresenter> devicePositionPresenterProvider;

  private Provider<GeofenceListRequest> geofenceListRequestProvider;

  private Provider<GeofencePresenter> geofencePresenterProvider;

  private Provider<DriverListRequest> driverListRequestProvider;

  private Provider<DriverPresenter> driverPresenterProvider;

  /**
   * Belongs to the command-list chain, built from commandListModule; the send-command chain has
   * its own commandRequestProvider and shares nothing with this one.
   */
  private Provider<CommandListRequest> commandListRequestProvider;

  private Provider<CommandListPresenter> commandListPresenterProvider;

  private Provider<NotificationsRequest> notificationsRequestProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<AttributeListRequest> attributeListRequestProvider;

  private Provider<AttributePresenter> attributePresenterProvider;

  private Provider<PermissionRequest> permissionRequestProvider;

  private Provider<PermissionPresenter> permissionPresenterProvider;

  /**
   * Comes from commandModule, not commandListModule, and feeds only sendCommandPresenterProvider.
   */
  private Provider<CommandRequest> commandRequestProvider;

  private Provider<SendCommandPresenter> sendCommandPresenterProvider;

  private Provider<GroupListRequest> groupListRequestProvider;

  private Provider<GroupsPresenter> groupsPresenterProvider;

  private Provider<CalendarListRequest> calendarListRequestProvider;

  private Provider<CalendarPresenter> calendarPresenterProvider;

  /**
   * Read only in injectDeviceActivity for gson(). The network bridge holds its own reference taken
   * straight from the builder, because this field is still null while initialize builds the
   * providers.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private, so callers outside this class get an instance only through Builder.build(), which has
   * already filled the default modules and checked applicationComponent.
   */
  private DeviceActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The Builder constructor is private, so this is the entry point for code outside this class;
   * each call returns an independent Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory's create() receives the current value of the provider field
   * passed to it. A provider must be assigned before any line that passes it on. For example,
   * moving the devicePresenterProvider line above deviceRequestProvider would hand a null provider
   * to DevicePresenterFactory. Nothing is built here; objects are created on the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These two providers depend on no other provider field, so they could sit anywhere in
    // initialize. They only need builder.sessionModule to be non-null, and build() guarantees
    // that.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // Every request factory below receives this object, so this line must stay ahead of all eleven
    // of them. It reads builder.applicationComponent because this.applicationComponent is not
    // assigned until the end of the method.
    this.networkServiceProvider = new NetworkServiceProvider(builder.applicationComponent);
    // Each pair below uses one module twice: the request factory gets it with the network bridge,
    // then the presenter factory gets it with that request provider. A custom module set on the
    // Builder therefore changes both halves of its pair.
    this.deviceRequestProvider =
        DoubleCheck.provider(DeviceRequestFactory.create(builder.deviceModule, networkServiceProvider));
    this.devicePresenterProvider =
        DoubleCheck.provider(DevicePresenterFactory.create(builder.deviceModule, deviceRequestProvider));
    this.positionRequestProvider =
        DoubleCheck.provider(PositionRequestFactory.create(builder.positionModule, networkServiceProvider));
    this.devicePositionPresenterProvider =
        DoubleCheck.provider(DevicePositionPresenterFactory.create(builder.positionModule, positionRequestProvider));
    this.geofenceListRequestProvider =
        DoubleCheck.provider(GeofenceListRequestFactory.create(builder.geofenceListModule, networkServiceProvider));
    this.geofencePresenterProvider =
        DoubleCheck.provider(GeofencePresenterFactory.create(builder.geofenceListModule, geofenceListRequestProvider));
    this.driverListRequestProvider =
        DoubleCheck.provider(DriverListRequestFactory.create(builder.driverListModule, networkServiceProvider));
    this.driverPresenterProvider =
        DoubleCheck.provider(DriverPresenterFactory.create(builder.driverListModule, driverListRequestProvider));
    this.commandListRequestProvider =
        DoubleCheck.provider(CommandListRequestFactory.create(builder.commandListModule, networkServiceProvider));
    this.commandListPresenterProvider =
        DoubleCheck.provider(CommandListPresenterFactory.create(builder.commandListModule, commandListRequestProvider));
    // The notifications pair follows the same pattern: NotificationsRequest and
    // NotificationPresenter both come from the one notificationsModule.
    this.notificationsRequestProvider =
        DoubleCheck.provider(NotificationsRequestFactory.create(builder.notificationsModule, networkServiceProvider));
    this.notificationPresenterProvider =
        DoubleCheck.provider(NotificationPresenterFactory.create(builder.notificationsModule, notificationsRequestProvider));
    this.attributeListRequestProvider =
        DoubleCheck.provider(AttributeListRequestFactory.create(builder.attributeListModule, networkServiceProvider));
    this.attributePresenterProvider =
        DoubleCheck.provider(AttributePresenterFactory.create(builder.attributeListModule, attributeListRequestProvider));
    this.permissionRequestProvider =
        DoubleCheck.provider(PermissionRequestFactory.create(builder.permissionModule, networkServiceProvider));
    this.permissionPresenterProvider =
        DoubleCheck.provider(PermissionPresenterFactory.create(builder.permissionModule, permissionRequestProvider));
    // Start of the send-command chain, kept apart from the command-list chain above. Swapping
    // commandModule and commandListModule here would mix the two chains' modules.
    this.commandRequestProvider =
        DoubleCheck.provider(CommandRequestFactory.create(builder.commandModule, networkServiceProvider));
    this.sendCommandPresenterProvider =
        DoubleCheck.provider(SendCommandPresenterFactory.create(builder.commandModule, commandRequestProvider));
    this.groupListRequestProvider =
        DoubleCheck.provider(GroupListRequestFactory.create(builder.groupListModule, networkServiceProvider));
    this.groupsPresenterProvider =
        DoubleCheck.provider(GroupsPresenterFactory.create(builder.groupListModule, groupListRequestProvider));
    this.calendarListRequestProvider =
        DoubleCheck.provider(CalendarListRequestFactory.create(builder.calendarModule, networkServiceProvider));
    this.calendarPresenterProvider =
        DoubleCheck.provider(CalendarPresenterFactory.create(builder.calendarModule, calendarListRequestProvider));
    // Assigned last because nothing in initialize reads it; only injectDeviceActivity does, after
    // construction.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * The first get() on each provider builds that object and its chain. For example,
   * DevicePresenter triggers DeviceRequest, which triggers one networkService() call. Later
   * injections through the same component reuse the cached objects, so two activities injected by
   * one component share presenters.
   */
  private DeviceActivity injectDeviceActivity(DeviceActivity instance) {
    // Calls run strictly in this order. If any get() throws, every injection above it has already
    // run and none below it has.
    DeviceActivityMembersInjector.injectDevicePresenter(instance, devicePresenterProvider.get());
    DeviceActivityMembersInjector.injectDevicePositionPresenter(instance, devicePositionPresenterProvider.get());
    DeviceActivityMembersInjector.injectGeofencePresenter(instance, geofencePresenterProvider.get());
    DeviceActivityMembersInjector.injectDriverPresenter(instance, driverPresenterProvider.get());
    // The command-list presenter goes through injectCommandPresenter. The send-command presenter
    // is a separate object, injected four lines below through injectSendCommandPresenter.
    DeviceActivityMembersInjector.injectCommandPresenter(instance, commandListPresenterProvider.get());
    DeviceActivityMembersInjector.injectNotificationPresenter(instance, notificationPresenterProvider.get());
    DeviceActivityMembersInjector.injectAttributePresenter(instance, attributePresenterProvider.get());
    DeviceActivityMembersInjector.injectPermissionPresenter(instance, permissionPresenterProvider.get());
    DeviceActivityMembersInjector.injectSendCommandPresenter(instance, sendCommandPresenterProvider.get());
    DeviceActivityMembersInjector.injectGroupsPresenter(instance, groupsPresenterProvider.get());
    DeviceActivityMembersInjector.injectCalendarPresenter(instance, calendarPresenterProvider.get());
    // User and AppStates come from the sessionModule providers; they are injected after every
    // presenter has been built.
    DeviceActivityMembersInjector.injectUser(instance, userProvider.get());
    DeviceActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    // Unlike the other values, the parser is not cached by this component: gson() is asked again
    // on each inject. A null result throws NullPointerException with the message below, after
    // every other member has already been set.
    DeviceActivityMembersInjector.injectJsonParser(
        instance, Preconditions.checkNotNull(applicationComponent.gson(),
            "Cannot return null from a non-@Nullable component method"));
    // inject discards this return value; the caller's own activity reference is the object that
    // was filled.
    return instance;
  }

  @Override
  public void inject(DeviceActivity activity) {
    // All of the work happens in injectDeviceActivity. Repeated calls reuse this component's
    // cached presenters and fetch only the parser again.
    injectDeviceActivity(activity);
  }

  /**
   * Every setter rejects null at once, so a field left null here can only mean its setter was
   * never called; build() then supplies a default or fails.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private DeviceModule deviceModule;

    private PositionModule positionModule;

    private GeofenceListModule geofenceListModule;

    private DriverListModule driverListModule;

    private CommandListModule commandListModule;

    private NotificationsModule notificationsModule;

    private AttributeListModule attributeListModule;

    private PermissionModule permissionModule;

    private CommandModule commandModule;

    private GroupListModule groupListModule;

    private CalendarModule calendarModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Defaults are written back into this Builder. Calling build() twice therefore yields two
     * components that share the same module objects, while each has its own DoubleCheck caches and
     * so its own presenters.
     */
    public DeviceActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (positionModule == null) {
        this.positionModule = new PositionModule();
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
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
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
      if (groupListModule == null) {
        this.groupListModule = new GroupListModule();
      }
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      // Without this check, NetworkServiceProvider would hold null and fail only at the first
      // get(). The check runs after the defaults are stored, so those defaults stay on the Builder
      // even when this throws.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DeviceActivityComponent(this);
    }

    /**
     * This is the one required input. checkNotNull throws NullPointerException immediately on
     * null, before build() is reached.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    /**
     * Optional. The module given here replaces the default and feeds both userProvider and
     * appStatesProvider. Setters return this so calls can chain, and a second call for the same
     * module overwrites the first.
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

    public Builder groupListModule(GroupListModule groupListModule) {
      Preconditions.checkNotNull(groupListModule);
      this.groupListModule = groupListModule;
      return this;
    }

    public Builder attributeListModule(AttributeListModule attributeListModule) {
      Preconditions.checkNotNull(attributeListModule);
      this.attributeListModule = attributeListModule;
      return this;
    }

    /**
     * Supplies the command-list chain only; the send-command chain reads commandModule instead.
     */
    public Builder commandListModule(CommandListModule commandListModule) {
      Preconditions.checkNotNull(commandListModule);
      this.commandListModule = commandListModule;
      return this;
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      Preconditions.checkNotNull(calendarModule);
      this.calendarModule = calendarModule;
      return this;
    }

    /**
     * Supplies CommandRequest and SendCommandPresenter; it has no effect on
     * commandListPresenterProvider.
     */
    public Builder commandModule(CommandModule commandModule) {
      Preconditions.checkNotNull(commandModule);
      this.commandModule = commandModule;
      return this;
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      Preconditions.checkNotNull(notificationsModule);
      this.notificationsModule = notificationsModule;
      return this;
    }

    public Builder permissionModule(PermissionModule permissionModule) {
      Preconditions.checkNotNull(permissionModule);
      this.permissionModule = permissionModule;
      return this;
    }

    /**
     * Supplies both PositionRequest and DevicePositionPresenter.
     */
    public Builder positionModule(PositionModule positionModule) {
      Preconditions.checkNotNull(positionModule);
      this.positionModule = positionModule;
      return this;
    }

    public Builder driverListModule(DriverListModule driverListModule) {
      Preconditions.checkNotNull(driverListModule);
      this.driverListModule = driverListModule;
      return this;
    }

    /**
     * Supplies both DeviceRequest and DevicePresenter.
     */
    public Builder deviceModule(DeviceModule deviceModule) {
      Preconditions.checkNotNull(deviceModule);
      this.deviceModule = deviceModule;
      return this;
    }
  }

  /**
   * Adapts applicationComponent.networkService() to a Provider<ApiService> so factories can take it
   * like any other dependency. A null repository throws NullPointerException, with the given
   * message, on the first get() from a consumer.
   */
  private static class NetworkServiceProvider implements Provider<ApiService> {
    /**
     * Taken straight from the Builder and not checked here; build() refuses to construct the
     * component while it is null.
     */
    private final ApplicationComponent applicationComponent;

    NetworkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Asks applicationComponent again and checks the result on every call. A component method that
     * returns null only some of the time fails only on the get() that receives the null.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(applicationComponent.networkService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
