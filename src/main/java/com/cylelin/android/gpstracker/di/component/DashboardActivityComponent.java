/*
 * Builds the object graph a DashboardActivity needs and injects it. Builder.build fills in a
 * default for any module left unset, requires an ApplicationComponent, and passes itself to the
 * constructor. initialize then links each module to a cached request provider, and links a cached
 * presenter provider to that request. Every request chain gets its ApiService through one uncached
 * provider that asks the ApplicationComponent. inject pulls each presenter, the user, the app
 * states and Gson, and writes them into the activity through DashboardActivityMembersInjector.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.DashboardActivity;
import com.cylelin.android.gpstracker.DashboardActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.FcmTokenPresenterFactory;
import com.cylelin.android.gpstracker.injection.FcmTokenModule;
import com.cylelin.android.gpstracker.injection.DeviceModule;
import com.cylelin.android.gpstracker.injection.DevicePresenterFactory;
import com.cylelin.android.gpstracker.injection.ServerPresenterFactory;
import com.cylelin.android.gpstracker.injection.DeviceRequestFactory;
import com.cylelin.android.gpstracker.injection.ServerRequestFactory;
import com.cylelin.android.gpstracker.injection.ServerModule;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.SendCommandPresenterFactory;
import com.cylelin.android.gpstracker.injection.CommandRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.CommandListPresenterFactory;
import com.cylelin.android.gpstracker.injection.CommandListRequestFactory;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.di.module.FcmTokenRequestFactory;
import com.cylelin.android.gpstracker.injection.DashboardPresenterFactory;
import com.cylelin.android.gpstracker.injection.UserDevicesRequestFactory;
import com.cylelin.android.gpstracker.injection.UserDevicesModule;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.DeviceRequest;
import com.cylelin.android.gpstracker.request.CommandRequest;
import com.cylelin.android.gpstracker.request.ServerRequest;
import com.cylelin.android.gpstracker.request.CommandListRequest;
import com.cylelin.android.gpstracker.request.FcmTokenRequest;
import com.cylelin.android.gpstracker.request.UserDevicesRequest;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.FcmTokenPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.ServerPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presenter.DashboardPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each field below is written once, in initialize, and only read afterwards. Repeated inject calls
 * on one instance therefore share presenters and requests, while a second component from the
 * builder gets its own set.
 */
public final class DashboardActivityComponent implements DashboardActivityInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Typed as the nested class and not wrapped in DoubleCheck, so each get goes back to the
   * ApplicationComponent. Six request factories receive this same provider.
   */
  private ApiServiceProvider apiServiceProvider;

  private Provider<UserDevicesRequest> userDevicesRequestProvider;

  private Provider<DashboardPresenter> dashboardPresenterProvider;

  private Provider<FcmTokenRequest> fcmTokenRequestProvider;

  private Provider<FcmTokenPresenter> fcmTokenPresenterProvider;

  private Provider<ServerRequest> serverRequestProvider;

  private Provider<ServerPresenter> serverPresenterProvider;

  private Provider<DeviceRequest> deviceRequestProvider;

  private Provider<DevicePresenter> devicePresenterProvider;

  private Provider<CommandListRequest> commandListRequestProvider;

  private Provider<CommandListPresenter> commandListPresenterProvider;

  private Provider<CommandRequest> commandRequestProvider;

  private Provider<SendCommandPresenter> sendCommandPresenterProvider;

  /**
   * Read only by injectDashboardActivity, for gson() on each call.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Private, so the only way in is Builder.build, which has already replaced every null module
   * with a default and rejected a null ApplicationComponent.
   */
  private DashboardActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck.provider caches the first value produced, so later gets on this component return
    // that same User. Every provider assigned below is wrapped the same way except
    // apiServiceProvider.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // Must come before the six request providers below, which capture this field's current value
    // when their factories are created; any lower and they would receive null.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    this.userDevicesRequestProvider = DoubleCheck.provider(UserDevicesRequestFactory.create(builder.userDevicesModule, apiServiceProvider));
    // The presenter factory takes userDevicesRequestProvider as it stands now, so this line has to
    // follow the one above. The same request-then-presenter order holds for every pair in this
    // method.
    this.dashboardPresenterProvider = DoubleCheck.provider(DashboardPresenterFactory.create(builder.userDevicesModule, userDevicesRequestProvider));
    // Takes the FCM token module. The FCM token presenter on the next line is built from this
    // request provider.
    this.fcmTokenRequestProvider = DoubleCheck.provider(FcmTokenRequestFactory.create(builder.fcmTokenModule, apiServiceProvider));
    this.fcmTokenPresenterProvider = DoubleCheck.provider(FcmTokenPresenterFactory.create(builder.fcmTokenModule, fcmTokenRequestProvider));
    this.serverRequestProvider = DoubleCheck.provider(ServerRequestFactory.create(builder.serverModule, apiServiceProvider));
    this.serverPresenterProvider = DoubleCheck.provider(ServerPresenterFactory.create(builder.serverModule, serverRequestProvider));
    // Assigned partway through the wiring, but no provider reads it, so its position among these
    // assignments has no effect.
    this.applicationComponent = builder.applicationComponent;
    // Device requests and the device presenter use DeviceModule, while the server presenter above
    // uses ServerModule. The two chains share only the ApiService provider.
    this.deviceRequestProvider = DoubleCheck.provider(DeviceRequestFactory.create(builder.deviceModule, apiServiceProvider));
    this.devicePresenterProvider = DoubleCheck.provider(DevicePresenterFactory.create(builder.deviceModule, deviceRequestProvider));
    // The command list and command chains each have their own module and request provider, so the
    // two presenters do not share a request object.
    this.commandListRequestProvider = DoubleCheck.provider(CommandListRequestFactory.create(builder.commandListModule, apiServiceProvider));
    this.commandListPresenterProvider = DoubleCheck.provider(CommandListPresenterFactory.create(builder.commandListModule, commandListRequestProvider));
    this.commandRequestProvider = DoubleCheck.provider(CommandRequestFactory.create(builder.commandModule, apiServiceProvider));
    this.sendCommandPresenterProvider = DoubleCheck.provider(SendCommandPresenterFactory.create(builder.commandModule, commandRequestProvider));
  }

  /**
   * The first call forces creation of each dependency chain, for example serverPresenterProvider
   * builds serverRequestProvider first. Each call sets one field through its own injector
   * method.
   */
  private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
    // A second inject on the same component, for example for a recreated activity, receives the
    // very same presenter objects.
    DashboardActivityMembersInjector.injectDashboardService(instance, dashboardPresenterProvider.get());
    DashboardActivityMembersInjector.injectTokenPresenter(instance, fcmTokenPresenterProvider.get());
    DashboardActivityMembersInjector.injectServerPresenter(instance, serverPresenterProvider.get());
    DashboardActivityMembersInjector.injectUser(instance, userProvider.get());
    // Gson is not cached: gson() is called on every inject. A null result throws
    // NullPointerException with the quoted message after four fields are set, leaving the last
    // four unset.
    DashboardActivityMembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    DashboardActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    DashboardActivityMembersInjector.injectParkingModeService(instance, devicePresenterProvider.get());
    DashboardActivityMembersInjector.injectCommandService(instance, commandListPresenterProvider.get());
    DashboardActivityMembersInjector.injectCommandSender(instance, sendCommandPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DashboardActivity activity) {
    injectDashboardActivity(activity);
  }

  /**
   * Collects the seven modules and the ApplicationComponent. Each setter returns the builder for
   * chaining, and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private UserDevicesModule userDevicesModule;

    private FcmTokenModule fcmTokenModule;

    private ServerModule serverModule;

    private DeviceModule deviceModule;

    private CommandListModule commandListModule;

    private CommandModule commandModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at once for null, so a bad value
     * fails here rather than in build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder fcmTokenModule(FcmTokenModule fcmTokenModule) {
      this.fcmTokenModule = Preconditions.checkNotNull(fcmTokenModule);
      return this;
    }

    public Builder serverModule(ServerModule serverModule) {
      this.serverModule = Preconditions.checkNotNull(serverModule);
      return this;
    }

    public Builder userDevicesModule(UserDevicesModule userDevicesModule) {
      this.userDevicesModule = Preconditions.checkNotNull(userDevicesModule);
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

    /**
     * Example: a caller that sets only applicationComponent gets seven new default modules, one
     * per null field, then a component. A caller that sets every module but not
     * applicationComponent gets IllegalStateException.
     */
    public DashboardActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (userDevicesModule == null) {
        this.userDevicesModule = new UserDevicesModule();
      }
      if (fcmTokenModule == null) {
        this.fcmTokenModule = new FcmTokenModule();
      }
      if (serverModule == null) {
        this.serverModule = new ServerModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceModule();
      }
      if (commandListModule == null) {
        this.commandListModule = new CommandListModule();
      }
      if (commandModule == null) {
        this.commandModule = new CommandModule();
      }
      // This check runs after the defaults are filled in, so those defaults are created even when
      // it throws.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Calling build twice yields two components that share the same module instances but keep
      // separate cached objects.
      return new DashboardActivityComponent(this);
    }
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // Looks the service up on every call with no caching; a null from networkService() becomes a
      // NullPointerException carrying the quoted message.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
