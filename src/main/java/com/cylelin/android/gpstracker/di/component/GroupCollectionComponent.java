/*
 * Builds the object graph that GroupCollectionActivity draws on and injects it on demand. The
 * Builder collects nine modules and the application component, build fills in any missing module
 * with a new instance, and initialize wires the providers in dependency order. Each of the eight
 * presenters is built by its factory from a request provider, and every request factory is handed
 * the same apiServiceProvider, so all network access goes through the application component. User
 * and AppStates come from the session module; once created, these and all presenters are reused by
 * later inject calls on this component.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GroupCollectionActivity;
import com.cylelin.android.gpstracker.GroupCollectionInjector;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.GeofencePresenterFactory;
import com.cylelin.android.gpstracker.injection.GeofenceListModule;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.di.module.DriverListRequestFactory;
import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.di.module.DriverPresenterFactory;
import com.cylelin.android.gpstracker.di.module.GeofenceListRequestFactory;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.di.module.GroupListRequestFactory;
import com.cylelin.android.gpstracker.injection.AttributePresenterFactory;
import com.cylelin.android.gpstracker.di.module.GroupRequestFactory;
import com.cylelin.android.gpstracker.injection.AttributeListRequestFactory;
import com.cylelin.android.gpstracker.di.module.GroupPresenterFactory;
import com.cylelin.android.gpstracker.di.module.NotificationPresenterFactory;
import com.cylelin.android.gpstracker.di.module.NotificationsRequestFactory;
import com.cylelin.android.gpstracker.injection.PermissionPresenterFactory;
import com.cylelin.android.gpstracker.injection.PermissionRequestFactory;
import com.cylelin.android.gpstracker.injection.GroupsPresenterFactory;
import com.cylelin.android.gpstracker.injection.GroupListModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.GroupModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.CommandListPresenterFactory;
import com.cylelin.android.gpstracker.injection.CommandListRequestFactory;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presenter.GroupPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.request.AttributeListRequest;
import com.cylelin.android.gpstracker.request.CommandListRequest;
import com.cylelin.android.gpstracker.request.DriverListRequest;
import com.cylelin.android.gpstracker.request.GeofenceListRequest;
import com.cylelin.android.gpstracker.request.GroupListRequest;
import com.cylelin.android.gpstracker.request.GroupRequest;
import com.cylelin.android.gpstracker.request.NotificationsRequest;
import com.cylelin.android.gpstracker.request.PermissionRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Object graph for GroupCollectionActivity. It holds eight request/presenter pairs, each pair
 * built from one module, and all of them share apiServiceProvider for network access. Memoized
 * bindings live as long as this component instance.
 */
public final class GroupCollectionComponent implements GroupCollectionActivityInjector {
  /**
   * Taken from the builder as the last step of initialize and read on every injection to obtain
   * Gson.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Memoized: the first get() runs UserFactory with the session module, and later calls return the
   * same User.
   */
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * The one provider all eight request factories receive. It does not cache, so each get() asks
   * the application component afresh.
   */
  private ApiServiceProvider apiServiceProvider;

  private Provider<GroupListRequest> groupListRequestProvider;

  /**
   * GroupsPresenter, from the list module, is a different type from the GroupPresenter held below,
   * which comes from groupModule.
   */
  private Provider<GroupsPresenter> groupsPresenterProvider;

  private Provider<GroupRequest> groupRequestProvider;

  private Provider<GroupPresenter> groupPresenterProvider;

  private Provider<GeofenceListRequest> geofenceListRequestProvider;

  private Provider<GeofencePresenter> geofencePresenterProvider;

  private Provider<DriverListRequest> driverListRequestProvider;

  private Provider<DriverPresenter> driverPresenterProvider;

  private Provider<AttributeListRequest> attributeListRequestProvider;

  private Provider<AttributePresenter> attributePresenterProvider;

  private Provider<PermissionRequest> permissionRequestProvider;

  private Provider<PermissionPresenter> permissionPresenterProvider;

  private Provider<CommandListRequest> commandListRequestProvider;

  private Provider<CommandListPresenter> commandListPresenterProvider;

  private Provider<NotificationsRequest> notificationsRequestProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  /**
   * Private; instances come only from Builder.build after defaults are filled and the application
   * component is checked.
   */
  private GroupCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are wired in dependency order because each factory keeps the provider it is given.
   * apiServiceProvider must be assigned before everything else, and each request provider before
   * the presenter that takes it.
   */
  private void initialize(final Builder builder) {
    // The session module backs both the user and app-state bindings, but each is wrapped
    // separately, so they cache independently.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // Must precede every request provider below, because each request factory keeps the reference
    // it is given.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    // groupListModule supplies both GroupListRequest and the GroupsPresenter built from it.
    this.groupListRequestProvider =
        DoubleCheck.provider(GroupListRequestFactory.create(builder.groupListModule, apiServiceProvider));
    // Takes groupListRequestProvider from the step before; swapping the two assignments would give
    // the factory a null provider.
    this.groupsPresenterProvider =
        DoubleCheck.provider(GroupsPresenterFactory.create(builder.groupListModule, groupListRequestProvider));
    // groupModule supplies GroupRequest, and GroupPresenterFactory turns it into
    // the GroupPresenter.
    this.groupRequestProvider =
        DoubleCheck.provider(GroupRequestFactory.create(builder.groupModule, apiServiceProvider));
    // Receives groupRequestProvider, so the same ordering rule holds for this pair and for every
    // pair that follows.
    this.groupPresenterProvider =
        DoubleCheck.provider(GroupPresenterFactory.create(builder.groupModule, groupRequestProvider));
    // geofenceListModule feeds both this request and GeofencePresenter, the same pairing
    // GeofenceCollectionComponent uses.
    this.geofenceListRequestProvider =
        DoubleCheck.provider(
            GeofenceListRequestFactory.create(builder.geofenceListModule, apiServiceProvider));
    this.geofencePresenterProvider =
        DoubleCheck.provider(
            GeofencePresenterFactory.create(builder.geofenceListModule, geofenceListRequestProvider));
    // These are the same DriverListModule factories used by DriverCollectionComponent. The objects
    // created here are separate from any that component holds.
    this.driverListRequestProvider =
        DoubleCheck.provider(DriverListRequestFactory.create(builder.driverListModule, apiServiceProvider));
    this.driverPresenterProvider =
        DoubleCheck.provider(DriverPresenterFactory.create(builder.driverListModule, driverListRequestProvider));
    // attributeListModule yields AttributeListRequest through AttributeListRequestFactory, and
    // AttributePresenter through AttributePresenterFactory.
    this.attributeListRequestProvider =
        DoubleCheck.provider(AttributeListRequestFactory.create(builder.attributeListModule, apiServiceProvider));
    // Like each presenter here, cached per component, so every activity injected through this
    // component shares one AttributePresenter.
    this.attributePresenterProvider =
        DoubleCheck.provider(AttributePresenterFactory.create(builder.attributeListModule, attributeListRequestProvider));
    // permissionModule yields PermissionRequest and PermissionPresenter through their
    // factories.
    this.permissionRequestProvider =
        DoubleCheck.provider(PermissionRequestFactory.create(builder.permissionModule, apiServiceProvider));
    this.permissionPresenterProvider =
        DoubleCheck.provider(PermissionPresenterFactory.create(builder.permissionModule, permissionRequestProvider));
    // commandListModule yields CommandListRequest and CommandListPresenter.
    this.commandListRequestProvider =
        DoubleCheck.provider(CommandListRequestFactory.create(builder.commandListModule, apiServiceProvider));
    this.commandListPresenterProvider =
        DoubleCheck.provider(CommandListPresenterFactory.create(builder.commandListModule, commandListRequestProvider));
    // notificationsModule yields NotificationsRequest and NotificationPresenter.
    this.notificationsRequestProvider =
        DoubleCheck.provider(NotificationsRequestFactory.create(builder.notificationsModule, apiServiceProvider));
    this.notificationPresenterProvider =
        DoubleCheck.provider(NotificationPresenterFactory.create(builder.notificationsModule, notificationsRequestProvider));
    // Nothing in initialize reads this field, so it can be assigned last. inject, which does read
    // it, can only run once the constructor has returned.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Fetches all eight presenters in a fixed order, then the user, Gson and app states. The first
   * call runs each presenter's factory, and later calls on the same component return the same
   * presenter objects, so two activities injected through one component share them. Only Gson is
   * requested from the application component every time.
   */
  private GroupCollectionActivity injectGroupCollectionActivity(GroupCollectionActivity instance) {
    // injectDependency is called with eight presenter types plus Gson; the argument's compile-time
    // type decides which declaration in GroupCollectionInjector handles each one.
    GroupCollectionInjector.injectDependency(instance, groupsPresenterProvider.get());
    GroupCollectionInjector.injectDependency(instance, groupPresenterProvider.get());
    GroupCollectionInjector.injectDependency(instance, geofencePresenterProvider.get());
    GroupCollectionInjector.injectDependency(instance, driverPresenterProvider.get());
    GroupCollectionInjector.injectDependency(instance, attributePresenterProvider.get());
    GroupCollectionInjector.injectDependency(instance, permissionPresenterProvider.get());
    GroupCollectionInjector.injectDependency(instance, commandListPresenterProvider.get());
    GroupCollectionInjector.injectDependency(instance, notificationPresenterProvider.get());
    // User and AppStates are set after the presenters, so they are still unset on the instance
    // while the presenters are being fetched.
    GroupCollectionInjector.injectUser(instance, userProvider.get());
    // A null Gson throws NullPointerException here with the message shown, after all presenters
    // and the user have already been set on the instance.
    GroupCollectionInjector.injectDependency(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    GroupCollectionInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * Public entry point; the helper's returned instance is discarded.
   */
  @Override
  public void inject(GroupCollectionActivity activity) {
    injectGroupCollectionActivity(activity);
  }

  // Exposes the application component's API service as a provider.
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // No caching: every call queries networkService again and throws NullPointerException with
      // this message if it returns null.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reached only through GroupCollectionComponent.builder(). Every setter rejects null and returns
   * this for chaining, and setters may be called in any order or repeated, with the last value
   * winning.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private GroupListModule groupListModule;

    private GroupModule groupModule;

    private GeofenceListModule geofenceListModule;

    private DriverListModule driverListModule;

    private AttributeListModule attributeListModule;

    private PermissionModule permissionModule;

    private CommandListModule commandListModule;

    private NotificationsModule notificationsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * All nine module fields, sessionModule through notificationsModule, default to new instances
     * when unset. Only applicationComponent is required, and its absence throws
     * IllegalStateException after the defaults have been filled in. Each call returns a new
     * component whose cached presenters and requests are its own, though it shares the module
     * objects with earlier builds.
     */
    public GroupCollectionActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (groupListModule == null) {
        this.groupListModule = new GroupListModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (geofenceListModule == null) {
        this.geofenceListModule = new GeofenceListModule();
      }
      if (driverListModule == null) {
        this.driverListModule = new DriverListModule();
      }
      if (attributeListModule == null) {
        this.attributeListModule = new AttributeListModule();
      }
      if (permissionModule == null) {
        this.permissionModule = new PermissionModule();
      }
      if (commandListModule == null) {
        this.commandListModule = new CommandListModule();
      }
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new GroupCollectionComponent(this);
    }

    /**
     * Required before build. The null check here means build's IllegalStateException only fires
     * when this setter was never called.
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

    public Builder groupListModule(GroupListModule groupListModule) {
      this.groupListModule = Preconditions.checkNotNull(groupListModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder commandListModule(CommandListModule commandListModule) {
      this.commandListModule = Preconditions.checkNotNull(commandListModule);
      return this;
    }

    public Builder attributeListModule(AttributeListModule attributeListModule) {
      this.attributeListModule = Preconditions.checkNotNull(attributeListModule);
      return this;
    }

    public Builder permissionModule(PermissionModule permissionModule) {
      this.permissionModule = Preconditions.checkNotNull(permissionModule);
      return this;
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    /**
     * Like every module setter, optional: leaving it unset makes build supply a new
     * DriverListModule.
     */
    public Builder driverListModule(DriverListModule driverListModule) {
      this.driverListModule = Preconditions.checkNotNull(driverListModule);
      return this;
    }
  }
}
