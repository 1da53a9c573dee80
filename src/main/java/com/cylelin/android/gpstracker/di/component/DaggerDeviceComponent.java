/*
 * Wires the presenters for DeviceCollectionActivity and DeviceStateWiseCollectionActivity from a
 * SessionModule, six feature modules and a required ApplicationComponent. Six request providers
 * each draw an ApiService through one shared ApiServiceProvider. Each presenter provider wraps one
 * of those request providers. User and app states come from the session module. Every request,
 * presenter, user and app-states provider is memoized with DoubleCheck, so both activities, when
 * injected from one component instance, receive the same objects. Gson is fetched from the
 * application component at each injection. The Builder defaults any unset module and requires the
 * application component before build.
 */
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
import com.cylelin.android.gpstracker.injection.AttributePresenterFactory;
import com.cylelin.android.gpstracker.injection.AttributeListRequestFactory;
import com.cylelin.android.gpstracker.injection.PermissionPresenterFactory;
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
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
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
 * One component instance can inject both activity types, and that is what lets them share memoized
 * presenters.
 */
public final class DaggerDeviceComponent implements DeviceCollectionInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Shared by all six request factories and not memoized, so each get goes back to the application
   * component's network service.
   */
  private ApiServiceProvider apiServiceProvider;

  private Provider<DeviceListRequest> deviceListRequestProvider;

  private Provider<DeviceSearchPresenter> deviceSearchPresenterProvider;

  /**
   * Used only to fetch Gson when injecting; the request providers reach the application component
   * through apiServiceProvider.
   */
  private ApplicationComponent applicationComponent;

  private Provider<CommandListRequest> commandListRequestProvider;

  private Provider<CommandListPresenter> commandListPresenterProvider;

  private Provider<AttributeListRequest> attributeListRequestProvider;

  private Provider<AttributePresenter> attributePresenterProvider;

  private Provider<PermissionRequest> permissionRequestProvider;

  private Provider<PermissionPresenter> permissionPresenterProvider;

  private Provider<DeviceRequest> deviceRequestProvider;

  private Provider<DevicePresenter> devicePresenterProvider;

  private Provider<CommandRequest> commandRequestProvider;

  private Provider<SendCommandPresenter> sendCommandPresenterProvider;

  private DaggerDeviceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Each request provider is created before the presenter provider that takes it, and the API
   * provider before all requests. Each presenter uses the same module as its request.
   */
  private void initialize(final Builder builder) {

    // User and app states both come from the same session module, the default one unless setModule
    // was called.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.module));

    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.module));

    // It reads builder.applicationComponent, which build has already checked is non-null, so the
    // provider never holds null.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);

    this.deviceListRequestProvider = DoubleCheck.provider(DeviceListRequestFactory.create(builder.deviceListModule, apiServiceProvider));

    this.deviceSearchPresenterProvider = DoubleCheck.provider(DeviceSearchPresenterFactory.create(builder.deviceListModule, deviceListRequestProvider));

    this.commandListRequestProvider = DoubleCheck.provider(CommandListRequestFactory.create(builder.commandListModule, apiServiceProvider));

    this.commandListPresenterProvider = DoubleCheck.provider(CommandListPresenterFactory.create(builder.commandListModule, commandListRequestProvider));

    this.attributeListRequestProvider = DoubleCheck.provider(AttributeListRequestFactory.create(builder.attributeListModule, apiServiceProvider));

    this.attributePresenterProvider = DoubleCheck.provider(AttributePresenterFactory.create(builder.attributeListModule, attributeListRequestProvider));

    this.permissionRequestProvider = DoubleCheck.provider(PermissionRequestFactory.create(builder.permissionModule, apiServiceProvider));

    this.permissionPresenterProvider = DoubleCheck.provider(PermissionPresenterFactory.create(builder.permissionModule, permissionRequestProvider));

    // Placed among the provider assignments but read only during injection, so moving it would not
    // change behavior.
    this.applicationComponent = builder.applicationComponent;

    this.deviceRequestProvider = DoubleCheck.provider(DeviceRequestFactory.create(builder.deviceModule, apiServiceProvider));

    this.devicePresenterProvider = DoubleCheck.provider(DevicePresenterFactory.create(builder.deviceModule, deviceRequestProvider));

    // CommandRequest comes from commandModule through its own provider, separate from
    // commandListRequestProvider, so the command list and send-command presenters never share a
    // request object.
    this.commandRequestProvider = DoubleCheck.provider(CommandRequestFactory.create(builder.commandModule, apiServiceProvider));

    this.sendCommandPresenterProvider = DoubleCheck.provider(SendCommandPresenterFactory.create(builder.commandModule, commandRequestProvider));
  }

  /**
   * Java picks between the two inject overloads by the static type of the argument, so each
   * activity type reaches its own injection method.
   */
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
   * creates the device or command request objects.
   */
  private DeviceCollectionActivity injectDeviceCollectionActivity(DeviceCollectionActivity instance) {
    // The first get on each presenter provider builds its request and thereby pulls an ApiService.
    // If gson() returns null at the fifth dependency, a NullPointerException is thrown after the
    // four presenters and the user are set, and app states is never injected.
    DeviceCollectionActivityInjector.injectDependency(instance, deviceSearchPresenterProvider.get());
    DeviceCollectionActivityInjector.injectDependency(instance, commandListPresenterProvider.get());
    DeviceCollectionActivityInjector.injectDependency(instance, attributePresenterProvider.get());
    DeviceCollectionActivityInjector.injectDependency(instance, permissionPresenterProvider.get());
    DeviceCollectionActivityInjector.injectUser(instance, userProvider.get());
    DeviceCollectionActivityInjector.injectDependency(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    DeviceCollectionActivityInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * The first call here creates every presenter still missing, including the device and command
   * ones. Each new service asks the application component for its repository once.
   */
  private DeviceStateWiseCollectionActivity injectDeviceStateWiseCollectionActivity(DeviceStateWiseCollectionActivity instance) {
    // These presenters come from the same memoized providers as the other activity's. If a
    // DeviceCollectionActivity was injected earlier from this component, the search, attribute,
    // permission and command list presenters here are those same instances.
    DeviceStateWiseInjector.injectDependency(instance, deviceSearchPresenterProvider.get());
    DeviceStateWiseInjector.injectDependency(instance, attributePresenterProvider.get());
    DeviceStateWiseInjector.injectDependency(instance, permissionPresenterProvider.get());
    DeviceStateWiseInjector.injectUser(instance, userProvider.get());
    DeviceStateWiseInjector.injectDependency(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    DeviceStateWiseInjector.injectAppStates(instance, appStatesProvider.get());
    // These come after the Gson check, so a null gson() stops injection before the device, command
    // list and send-command presenters are set.
    DeviceStateWiseInjector.injectDependency(instance, devicePresenterProvider.get());
    DeviceStateWiseInjector.injectDependency(instance, commandListPresenterProvider.get());
    DeviceStateWiseInjector.injectDependency(instance, sendCommandPresenterProvider.get());
    return instance;
  }

  /**
   * Seven modules are optional and default to new instances; only the application component must
   * be supplied.
   */
  public static final class Builder {
    private SessionModule module;

    private DeviceListModule deviceListModule;

    private CommandListModule commandListModule;

    private AttributeListModule attributeListModule;

    private PermissionModule permissionModule;

    private DeviceModule deviceModule;

    private CommandModule commandModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * For example, newBuilder().setApplicationComponent(app).build() creates a default session
     * module and all six feature modules. Leaving out the application component throws
     * IllegalStateException with a message built from the interface's canonical name.
     */
    public DeviceCollectionInjector build() {
      if (module == null) {
      this.module = new SessionModule();
    }
      if (deviceListModule == null) {
      this.deviceListModule = new DeviceListModule();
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
      if (deviceModule == null) {
      this.deviceModule = new DeviceModule();
    }
      if (commandModule == null) {
      this.commandModule = new CommandModule();
    }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceComponent(this);
    }
  
  
    /**
     * Each setter rejects null with NullPointerException and returns the same Builder, so calls
     * can be chained in any order before build.
     */
    public Builder setModule(SessionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDeviceListModule(DeviceListModule deviceListModule) {
      this.deviceListModule = Preconditions.checkNotNull(deviceListModule);
      return this;
    }

    public Builder setCommandListModule(CommandListModule commandListModule) {
      this.commandListModule = Preconditions.checkNotNull(commandListModule);
      return this;
    }

    public Builder setAttributeListModule(AttributeListModule attributeListModule) {
      this.attributeListModule = Preconditions.checkNotNull(attributeListModule);
      return this;
    }

    public Builder setPermissionModule(PermissionModule permissionModule) {
      this.permissionModule = Preconditions.checkNotNull(permissionModule);
      return this;
    }

    public Builder setDeviceModule(DeviceModule deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder setCommandModule(CommandModule commandModule) {
      this.commandModule = Preconditions.checkNotNull(commandModule);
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
      // Checked on every get, so a null network service fails here with the given message and no
      // request is ever built from null.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
      }
  }
}
