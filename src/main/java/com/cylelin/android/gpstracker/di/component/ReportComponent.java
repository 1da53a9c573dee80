/*
 * Wires and injects the dependencies of ReportActivity. The Builder gathers a SessionModule, five
 * feature modules (notifications, device list, group list, report, positions) and a required
 * ApplicationComponent. initialize turns each feature module into a request provider fed by the
 * shared ApiServiceProvider, and a presenter provider fed by that request provider. inject takes
 * five presenters, the User, the application component's gson and AppStates, and passes each one
 * to ReportActivityMembersInjector. Every provider except ApiServiceProvider is wrapped in
 * DoubleCheck, so each keeps its first value for this component instance and later injections
 * reuse it.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.ReportActivity;
import com.cylelin.android.gpstracker.ReportActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.DeviceSearchPresenterFactory;
import com.cylelin.android.gpstracker.injection.DeviceListModule;
import com.cylelin.android.gpstracker.injection.DeviceListRequestFactory;
import com.cylelin.android.gpstracker.injection.ReportPresenterFactory;
import com.cylelin.android.gpstracker.injection.ReportRequestFactory;
import com.cylelin.android.gpstracker.injection.ReportModule;
import com.cylelin.android.gpstracker.di.module.GroupListRequestFactory;
import com.cylelin.android.gpstracker.di.module.NotificationPresenterFactory;
import com.cylelin.android.gpstracker.di.module.NotificationsRequestFactory;
import com.cylelin.android.gpstracker.injection.GroupsPresenterFactory;
import com.cylelin.android.gpstracker.injection.GroupListModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.RoutePresenterFactory;
import com.cylelin.android.gpstracker.injection.PositionsRequestFactory;
import com.cylelin.android.gpstracker.injection.PositionsModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.request.DeviceListRequest;
import com.cylelin.android.gpstracker.request.GroupListRequest;
import com.cylelin.android.gpstracker.request.NotificationsRequest;
import com.cylelin.android.gpstracker.request.PositionsRequest;
import com.cylelin.android.gpstracker.request.ReportRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each instance keeps its own cached presenters, requests, User and AppStates, and shares them
 * with every ReportActivity injected through that same instance.
 */
public final class ReportComponent implements ReportActivityInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private ApiServiceProvider apiServiceProvider;

  private Provider<NotificationsRequest> notificationsRequestProvider;

  private Provider<NotificationPresenter> notificationPresenterProvider;

  private Provider<DeviceListRequest> deviceListRequestProvider;

  private Provider<DeviceSearchPresenter> deviceSearchPresenterProvider;

  private Provider<GroupListRequest> groupListRequestProvider;

  private Provider<GroupsPresenter> groupsPresenterProvider;

  private Provider<ReportRequest> reportRequestProvider;

  private Provider<ReportPresenter> reportPresenterProvider;

  private Provider<PositionsRequest> positionsRequestProvider;

  private Provider<RoutePresenter> routePresenterProvider;

  /**
   * Only injectActivity reads this, to call gson(); the same application component also backs
   * apiServiceProvider.
   */
  private ApplicationComponent component;

  /**
   * Private, so instances come only from Builder.build(), which has already filled in the module
   * defaults and checked the application component.
   */
  private ReportComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder, so no module choices carry over between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Within each pair, the request provider must be built first, because the presenter factory
   * receives it; otherwise the factory would get a null field instead of a provider. The five
   * pairs do not depend on each other.
   */
  private void initialize(final Builder builder) {
    // Both of these come from the single SessionModule held in builder.sessionModule.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // This provider is shared by all five request providers and has no DoubleCheck wrapper. Each
    // get() calls networkService() again.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    // In the notifications pair, notificationsModule builds the request from the API service, then
    // builds the presenter from that cached request.
    this.notificationsRequestProvider =
        DoubleCheck.provider(NotificationsRequestFactory.create(builder.notificationsModule, apiServiceProvider));
    this.notificationPresenterProvider =
        DoubleCheck.provider(NotificationPresenterFactory.create(builder.notificationsModule, notificationsRequestProvider));
    // This pair runs on deviceListModule, feeding deviceListRequestProvider into
    // deviceSearchPresenterProvider.
    this.deviceListRequestProvider =
        DoubleCheck.provider(DeviceListRequestFactory.create(builder.deviceListModule, apiServiceProvider));
    this.deviceSearchPresenterProvider =
        DoubleCheck.provider(DeviceSearchPresenterFactory.create(builder.deviceListModule, deviceListRequestProvider));
    // This pair runs on groupListModule, feeding groupListRequestProvider into
    // groupsPresenterProvider.
    this.groupListRequestProvider =
        DoubleCheck.provider(
            GroupListRequestFactory.create(builder.groupListModule, apiServiceProvider));
    this.groupsPresenterProvider =
        DoubleCheck.provider(GroupsPresenterFactory.create(builder.groupListModule, groupListRequestProvider));
    // This pair runs on reportModule, feeding reportRequestProvider into reportPresenterProvider.
    this.reportRequestProvider =
        DoubleCheck.provider(
            ReportRequestFactory.create(builder.reportModule, apiServiceProvider));
    this.reportPresenterProvider =
        DoubleCheck.provider(
            ReportPresenterFactory.create(builder.reportModule, reportRequestProvider));
    // This pair runs on positionsModule, feeding positionsRequestProvider into
    // routePresenterProvider.
    this.positionsRequestProvider =
        DoubleCheck.provider(
            PositionsRequestFactory.create(builder.positionsModule, apiServiceProvider));
    this.routePresenterProvider =
        DoubleCheck.provider(RoutePresenterFactory.create(builder.positionsModule, positionsRequestProvider));
    this.component = builder.applicationComponent;
  }

  /**
   * Fills every injectable field of the given activity through injectActivity.
   */
  @Override
  public void inject(ReportActivity activity) {
    injectActivity(activity);
  }

  /**
   * Injection order is the five presenters, then User, gson and AppStates. An exception from any
   * get() or from the gson check stops the process, leaving the later fields unset.
   */
  private ReportActivity injectActivity(ReportActivity instance) {
    // notificationPresenterProvider supplies the NotificationPresenter.
    ReportActivityMembersInjector.injectNotificationPresenter(
        instance, notificationPresenterProvider.get());
    ReportActivityMembersInjector.injectDeviceSearchPresenter(
        instance, deviceSearchPresenterProvider.get());
    ReportActivityMembersInjector.injectGroupsPresenter(
        instance, groupsPresenterProvider.get());
    // reportPresenterProvider supplies the ReportPresenter, and routePresenterProvider below
    // supplies the RoutePresenter.
    ReportActivityMembersInjector.injectReportPresenter(
        instance, reportPresenterProvider.get());
    ReportActivityMembersInjector.injectRoutePresenter(
        instance, routePresenterProvider.get());
    // DoubleCheck returns the same User on every injection through this component instance.
    ReportActivityMembersInjector.injectUser(instance, userProvider.get());
    // gson is fetched again from the application component on each injection rather than cached
    // here. A null result throws NullPointerException with the message shown.
    ReportActivityMembersInjector.injectGson(
        instance, Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method"));
    // AppStates is set last, so it stays unset if the gson check above throws.
    ReportActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * Holds module instances until build() is called. Setters may be called in any order, a repeated
   * call overwrites the earlier value, and each setter throws NullPointerException on null.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private NotificationsModule notificationsModule;

    private DeviceListModule deviceListModule;

    private GroupListModule groupListModule;

    private ReportModule reportModule;

    private PositionsModule positionsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder setPositionsModule(PositionsModule positionsModule) {
      this.positionsModule = Preconditions.checkNotNull(positionsModule);
      return this;
    }

    public Builder setSessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder setReportModule(ReportModule reportModule) {
      this.reportModule = Preconditions.checkNotNull(reportModule);
      return this;
    }

    public Builder setGroupListModule(GroupListModule groupListModule) {
      this.groupListModule = Preconditions.checkNotNull(groupListModule);
      return this;
    }

    public Builder setNotificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    public Builder setDeviceListModule(DeviceListModule deviceListModule) {
      this.deviceListModule = Preconditions.checkNotNull(deviceListModule);
      return this;
    }

    /**
     * Any of the six modules left unset is replaced by a newly created default instance; only the
     * ApplicationComponent is mandatory.
     */
    public ReportActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
      }
      if (deviceListModule == null) {
        this.deviceListModule = new DeviceListModule();
      }
      if (groupListModule == null) {
        this.groupListModule = new GroupListModule();
      }
      if (reportModule == null) {
        this.reportModule = new ReportModule();
      }
      if (positionsModule == null) {
        this.positionsModule = new PositionsModule();
      }
      // This check runs after the defaults, so a missing application component fails only after
      // the module fields of this builder have been filled.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The new component copies what it needs from this builder in initialize, so reassigning
      // builder fields afterwards does not change it.
      return new ReportComponent(this);
    }
  }

  /**
   * Bridges networkService() on the application component to Provider, so the five request
   * factories can take it as a dependency.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // Throws NullPointerException with this message if networkService() gives null.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
