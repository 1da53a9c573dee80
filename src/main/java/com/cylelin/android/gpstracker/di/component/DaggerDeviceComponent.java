package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.DeviceCollectionActivity;
import com.cylelin.android.gpstracker.DeviceCollectionActivityInjector;
import com.cylelin.android.gpstracker.DeviceStateWiseCollectionActivity;
import com.cylelin.android.gpstracker.DeviceStateWiseInjector;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.DeviceSearchPresenterFactory;
import com.cylelin.android.gpstracker.injection.DeviceListModule;
import com.cylelin.android.gpstracker.injection.DeviceListRequestFactory;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.injection.GroupPresenterFactory;
import com.cylelin.android.gpstracker.injection.AttributeListRequestFactory;
import com.cylelin.android.gpstracker.injection.PointsTransactionPresenterFactory;
import com.cylelin.android.gpstracker.injection.PermissionRequestFactory;
import com.cylelin.android.gpstracker.injection.DeviceModule;
import com.cylelin.android.gpstracker.injection.DevicePresenterFactory;
import com.cylelin.android.gpstracker.injection.DeviceRequestFactory;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.SendCommandPresenterFactory;
import com.cylelin.android.gpstracker.injection.CommandRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.CommandListPresenterFactory;
import com.cylelin.android.gpstracker.injection.CommandListRequestFactory;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.GroupPresenter2;
import com.cylelin.android.gpstracker.presenter.PointsTransactionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.request.AttributeListRequest;
import com.cylelin.android.gpstracker.request.CommandListRequest;
import com.cylelin.android.gpstracker.request.CommandRequest;
import com.cylelin.android.gpstracker.request.DeviceListRequest;
import com.cylelin.android.gpstracker.request.DeviceRequest;
import com.cylelin.android.gpstracker.request.PermissionRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * One component serves both device activities. When both are injected from the same instance, they
 * receive the same presenter, user and app state objects, because every provider is
 * DoubleCheck-wrapped.
 */
public final class DaggerDeviceComponent implements DeviceCollectionInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private ApiServiceProvider apiServiceProvider;

  private Provider<DeviceListRequest> deviceServiceProvider;

  private Provider<DeviceSearchPresenter> devicePresenterProvider;

  private ApplicationComponent applicationComponent;

  private Provider<CommandListRequest> stateWiseServiceProvider;

  private Provider<CommandListPresenter> stateWisePresenterProvider;

  private Provider<AttributeListRequest> groupServiceProvider;

  private Provider<GroupPresenter2> groupPresenterProvider;

  private Provider<PermissionRequest> pointsServiceProvider;

  private Provider<PointsTransactionPresenter> pointsPresenterProvider;

  private Provider<DeviceRequest> reportServiceProvider;

  private Provider<DevicePresenter> reportPresenterProvider;

  private Provider<CommandRequest> resetServiceProvider;

  private Provider<SendCommandPresenter> resetPresenterProvider;

  private DaggerDeviceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each service provider is created before the presenter provider that takes it, and the API
   * provider before all services. Pairings follow the builder fields as named: the group service
   * and presenter use alarmModule, and the points service and presenter use groupModule. Each
   * presenter uses the same module as its service.
   */
  private void initialize(final Builder builder) {

    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.module));

    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.module));

    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);

    this.deviceServiceProvider = DoubleCheck.provider(DeviceListRequestFactory.create(builder.deviceModule, apiServiceProvider));

    this.devicePresenterProvider = DoubleCheck.provider(DeviceSearchPresenterFactory.create(builder.deviceModule, deviceServiceProvider));

    this.stateWiseServiceProvider = DoubleCheck.provider(CommandListRequestFactory.create(builder.stateWiseModule, apiServiceProvider));

    this.stateWisePresenterProvider = DoubleCheck.provider(CommandListPresenterFactory.create(builder.stateWiseModule, stateWiseServiceProvider));

    this.groupServiceProvider = DoubleCheck.provider(AttributeListRequestFactory.create(builder.alarmModule, apiServiceProvider));

    this.groupPresenterProvider = DoubleCheck.provider(GroupPresenterFactory.create(builder.alarmModule, groupServiceProvider));

    this.pointsServiceProvider = DoubleCheck.provider(PermissionRequestFactory.create(builder.groupModule, apiServiceProvider));

    this.pointsPresenterProvider = DoubleCheck.provider(PointsTransactionPresenterFactory.create(builder.groupModule, pointsServiceProvider));

    // Its position is free. Nothing above reads this field, because the API provider took the
    // builder's reference.
    this.applicationComponent = builder.applicationComponent;

    this.reportServiceProvider = DoubleCheck.provider(DeviceRequestFactory.create(builder.reportModule, apiServiceProvider));

    this.reportPresenterProvider = DoubleCheck.provider(DevicePresenterFactory.create(builder.reportModule, reportServiceProvider));

    this.resetServiceProvider = DoubleCheck.provider(CommandRequestFactory.create(builder.resetModule, apiServiceProvider));

    this.resetPresenterProvider = DoubleCheck.provider(SendCommandPresenterFactory.create(builder.resetModule, resetServiceProvider));
  }

  @Override
  public void inject(DeviceCollectionActivity deviceCollectionActivity) {
    injectDeviceCollectionActivity(deviceCollectionActivity);
  }

  @Override
  public void inject(DeviceStateWiseCollectionActivity deviceStateWiseCollectionActivity) {
    injectDeviceStateWiseCollectionActivity(deviceStateWiseCollectionActivity);
  }

  /**
   * This activity gets no DevicePresenter or SendCommandPresenter, so injecting it alone never
   * creates the report or reset request objects.
   */
  private DeviceCollectionActivity injectDeviceCollectionActivity(DeviceCollectionActivity instance) {
    DeviceCollectionActivityInjector.injectDependency(instance, devicePresenterProvider.get());
    DeviceCollectionActivityInjector.injectDependency(instance, stateWisePresenterProvider.get());
    DeviceCollectionActivityInjector.injectDependency(instance, groupPresenterProvider.get());
    DeviceCollectionActivityInjector.injectDependency(instance, pointsPresenterProvider.get());
    DeviceCollectionActivityInjector.injectUser(instance, userProvider.get());
    DeviceCollectionActivityInjector.injectDependency(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    DeviceCollectionActivityInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * The first call here creates every presenter still missing, including the report and reset
   * ones. Each new service asks the application component for its repository once.
   */
  private DeviceStateWiseCollectionActivity injectDeviceStateWiseCollectionActivity(DeviceStateWiseCollectionActivity instance) {
    DeviceStateWiseInjector.injectDependency(instance, devicePresenterProvider.get());
    DeviceStateWiseInjector.injectDependency(instance, groupPresenterProvider.get());
    DeviceStateWiseInjector.injectDependency(instance, pointsPresenterProvider.get());
    DeviceStateWiseInjector.injectUser(instance, userProvider.get());
    DeviceStateWiseInjector.injectDependency(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    DeviceStateWiseInjector.injectAppStates(instance, appStatesProvider.get());
    DeviceStateWiseInjector.injectDependency(instance, reportPresenterProvider.get());
    DeviceStateWiseInjector.injectDependency(instance, stateWisePresenterProvider.get());
    DeviceStateWiseInjector.injectDependency(instance, resetPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SessionModule module;

    private DeviceListModule deviceModule;

    private CommandListModule stateWiseModule;

    private AttributeListModule alarmModule;

    private PermissionModule groupModule;

    private DeviceModule reportModule;

    private CommandModule resetModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * Six modules fall back to default instances. Only ApplicationComponent is mandatory, and
     * leaving it unset throws IllegalStateException.
     */
    public DeviceCollectionInjector build() {
      if (module == null) {
      this.module = new SessionModule();
    }
      if (deviceModule == null) {
      this.deviceModule = new DeviceListModule();
    }
      if (stateWiseModule == null) {
      this.stateWiseModule = new CommandListModule();
    }
      if (alarmModule == null) {
      this.alarmModule = new AttributeListModule();
    }
      if (groupModule == null) {
      this.groupModule = new PermissionModule();
    }
      if (reportModule == null) {
      this.reportModule = new DeviceModule();
    }
      if (resetModule == null) {
      this.resetModule = new CommandModule();
    }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceComponent(this);
    }
  
  
    /**
     * Each setter throws NullPointerException on null and returns the builder for chaining. A
     * repeated call overwrites the earlier value.
     */
    public Builder setModule(SessionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDeviceModule(DeviceListModule deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder setStateWiseModule(CommandListModule stateWiseModule) {
      this.stateWiseModule = Preconditions.checkNotNull(stateWiseModule);
      return this;
    }

    public Builder setAlarmModule(AttributeListModule alarmModule) {
      this.alarmModule = Preconditions.checkNotNull(alarmModule);
      return this;
    }

    public Builder setGroupModule(PermissionModule groupModule) {
      this.groupModule = Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder setReportModule(DeviceModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder setResetModule(CommandModule resetModule) {
      this.resetModule = Preconditions.checkNotNull(resetModule);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

  }

  // Exposes the application component's repository as a provider for the module factories.
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
      }
  }
}
