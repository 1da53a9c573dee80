package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.DashboardActivity;
import com.cylelin.android.gpstracker.DashboardActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.DeviceRepositoryFactory;
import com.cylelin.android.gpstracker.injection.UserPasswordModule;
import com.cylelin.android.gpstracker.injection.DeviceModule;
import com.cylelin.android.gpstracker.injection.DevicePresenterFactory;
import com.cylelin.android.gpstracker.injection.ReportRepositoryFactory;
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
import com.cylelin.android.gpstracker.di.module.UserPasswordRequestFactory;
import com.cylelin.android.gpstracker.injection.UserRepositoryFactory;
import com.cylelin.android.gpstracker.injection.UserDevicesRequestFactory;
import com.cylelin.android.gpstracker.injection.UserDevicesModule;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.DeviceRequest;
import com.cylelin.android.gpstracker.request.CommandRequest;
import com.cylelin.android.gpstracker.request.ServerRequest;
import com.cylelin.android.gpstracker.request.CommandListRequest;
import com.cylelin.android.gpstracker.request.UserPasswordRequest;
import com.cylelin.android.gpstracker.request.UserDevicesRequest;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceRepository;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.ReportRepository;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presenter.UserRepository;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Injector for DashboardActivity. Bindings are cached per component instance through DoubleCheck,
 * so repeated inject calls on one component share the same objects.
 */
public final class DashboardActivityComponent implements DashboardActivityInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Not memoised; each get calls networkService on the ApplicationComponent again.
   */
  private com_cylelin_android_gpstracker_di_component_ApplicationComponent_repository repositoryProvider;

  private Provider<UserDevicesRequest> userServiceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<UserPasswordRequest> userPasswordRequestProvider;

  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<ServerRequest> serverServiceProvider;

  private Provider<ReportRepository> reportRepositoryProvider;

  private Provider<DeviceRequest> reportRequestProvider;

  private Provider<DevicePresenter> reportPresenterProvider;

  private Provider<CommandListRequest> stateWiseServiceProvider;

  private Provider<CommandListPresenter> commandListPresenterProvider;

  private Provider<CommandRequest> resetServiceProvider;

  private Provider<SendCommandPresenter> resetPresenterProvider;

  private ApplicationComponent applicationComponent;

  private DashboardActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A provider must be assigned before any factory that receives it, because the factory keeps the
   * reference it was given. Setting up builds nothing; objects are created on the first get.
   */
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.appModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.appModule));
    // Every service and request factory below depends on this, so it has to come first.
    this.repositoryProvider = new com_cylelin_android_gpstracker_di_component_ApplicationComponent_repository(builder.applicationComponent);
    this.userServiceProvider = DoubleCheck.provider(UserDevicesRequestFactory.create(builder.userServiceModule, repositoryProvider));
    this.userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(builder.userServiceModule, userServiceProvider));
    // Takes the device service module. The device repository on the next line is built from this
    // request provider.
    this.userPasswordRequestProvider = DoubleCheck.provider(UserPasswordRequestFactory.create(builder.deviceServiceModule, repositoryProvider));
    this.deviceRepositoryProvider = DoubleCheck.provider(DeviceRepositoryFactory.create(builder.deviceServiceModule, userPasswordRequestProvider));
    this.serverServiceProvider = DoubleCheck.provider(ServerRequestFactory.create(builder.reportServiceModule, repositoryProvider));
    this.reportRepositoryProvider = DoubleCheck.provider(ReportRepositoryFactory.create(builder.reportServiceModule, serverServiceProvider));
    // Placed mid-sequence, which does no harm: only injectDashboardActivity reads it, and that
    // runs after construction.
    this.applicationComponent = builder.applicationComponent;
    // Report requests and the report presenter use DeviceModule, while the report repository above
    // uses ServerModule. The two chains share only the ApiService provider.
    this.reportRequestProvider = DoubleCheck.provider(DeviceRequestFactory.create(builder.reportModule, repositoryProvider));
    this.reportPresenterProvider = DoubleCheck.provider(DevicePresenterFactory.create(builder.reportModule, reportRequestProvider));
    this.stateWiseServiceProvider = DoubleCheck.provider(CommandListRequestFactory.create(builder.stateWiseModule, repositoryProvider));
    this.commandListPresenterProvider = DoubleCheck.provider(CommandListPresenterFactory.create(builder.stateWiseModule, stateWiseServiceProvider));
    this.resetServiceProvider = DoubleCheck.provider(CommandRequestFactory.create(builder.resetModule, repositoryProvider));
    this.resetPresenterProvider = DoubleCheck.provider(SendCommandPresenterFactory.create(builder.resetModule, resetServiceProvider));
  }

  /**
   * The first call forces creation of each dependency chain, for example reportRepositoryProvider
   * builds serverServiceProvider first. Each call sets one field through its own injector
   * method.
   */
  private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
    DashboardActivityMembersInjector.injectLocalStore(instance, userRepositoryProvider.get());
    DashboardActivityMembersInjector.injectSocket(instance, deviceRepositoryProvider.get());
    DashboardActivityMembersInjector.injectSettings(instance, reportRepositoryProvider.get());
    DashboardActivityMembersInjector.injectUser(instance, userProvider.get());
    // gson is looked up on each inject. A null throws NullPointerException with this message and
    // is never handed to the activity.
    DashboardActivityMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    DashboardActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    DashboardActivityMembersInjector.injectNavigation(instance, reportPresenterProvider.get());
    DashboardActivityMembersInjector.injectDialogHelper(instance, commandListPresenterProvider.get());
    DashboardActivityMembersInjector.injectCommandSender(instance, resetPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(DashboardActivity activity) {
    injectDashboardActivity(activity);
  }

  /**
   * Only the ApplicationComponent is mandatory. Any module left unset gets a default in build.
   */
  public static final class Builder {
    private SessionModule appModule;

    private UserDevicesModule userServiceModule;

    private UserPasswordModule deviceServiceModule;

    private ServerModule reportServiceModule;

    private DeviceModule reportModule;

    private CommandListModule stateWiseModule;

    private CommandModule resetModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected here with NullPointerException. Never calling it is caught in build with
     * IllegalStateException.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder appModule(SessionModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder deviceServiceModule(UserPasswordModule deviceServiceModule) {
      this.deviceServiceModule = Preconditions.checkNotNull(deviceServiceModule);
      return this;
    }

    public Builder reportServiceModule(ServerModule reportServiceModule) {
      this.reportServiceModule = Preconditions.checkNotNull(reportServiceModule);
      return this;
    }

    public Builder userServiceModule(UserDevicesModule userServiceModule) {
      this.userServiceModule = Preconditions.checkNotNull(userServiceModule);
      return this;
    }

    public Builder stateWiseModule(CommandListModule stateWiseModule) {
      this.stateWiseModule = Preconditions.checkNotNull(stateWiseModule);
      return this;
    }

    public Builder resetModule(CommandModule resetModule) {
      this.resetModule = Preconditions.checkNotNull(resetModule);
      return this;
    }

    public Builder reportModule(DeviceModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    /**
     * Defaults are stored back into the builder, so repeated builds share module instances but not
     * cached objects.
     */
    public DashboardActivityInjector build() {
      if (appModule == null) {
        this.appModule = new SessionModule();
      }
      if (userServiceModule == null) {
        this.userServiceModule = new UserDevicesModule();
      }
      if (deviceServiceModule == null) {
        this.deviceServiceModule = new UserPasswordModule();
      }
      if (reportServiceModule == null) {
        this.reportServiceModule = new ServerModule();
      }
      if (reportModule == null) {
        this.reportModule = new DeviceModule();
      }
      if (stateWiseModule == null) {
        this.stateWiseModule = new CommandListModule();
      }
      if (resetModule == null) {
        this.resetModule = new CommandModule();
      }
      // There is no default for this dependency, because the network service and gson both come
      // from it.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DashboardActivityComponent(this);
    }
  }

  /**
   * Wraps the ApplicationComponent's networkService as a non-caching Provider for the factories.
   */
  private static class com_cylelin_android_gpstracker_di_component_ApplicationComponent_repository implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    com_cylelin_android_gpstracker_di_component_ApplicationComponent_repository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // A null network service is detected only when a dependent factory first asks for it.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
