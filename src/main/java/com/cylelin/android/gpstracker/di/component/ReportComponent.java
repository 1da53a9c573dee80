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
 * Fills one ReportActivity with five presenters plus user, gson and appStates. Every
 * DoubleCheck-cached object lives as long as this component.
 */
public final class ReportComponent implements ReportActivityInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private ApiServiceProvider apiServiceProvider;

  private Provider<NotificationsRequest> presenterProvider;

  private Provider<NotificationPresenter> reportProvider;

  private Provider<DeviceListRequest> deviceProvider;

  private Provider<DeviceSearchPresenter> deviceListProvider;

  private Provider<GroupListRequest> routeProvider;

  private Provider<GroupsPresenter> routeListProvider;

  private Provider<ReportRequest> settingsProvider;

  private Provider<ReportPresenter> settingsListProvider;

  private Provider<PositionsRequest> historyProvider;

  private Provider<RoutePresenter> historyListProvider;

  private ApplicationComponent component;

  private ReportComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * There are five request/presenter pairs. In each pair the request provider takes its module and
   * the shared apiServiceProvider, and the presenter provider takes that request provider. Within
   * a pair the request provider must be assigned first. No pair refers to a provider of another
   * pair, so the pairs may be reordered as whole units.
   */
  private void initialize(final Builder builder) {
    // Both of these come from the single SessionModule held in builder.appModule.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.appModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.appModule));
    // This provider is shared by all five request providers and has no DoubleCheck wrapper. Each
    // get() calls repository() again.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    this.presenterProvider =
        DoubleCheck.provider(NotificationsRequestFactory.create(builder.userModule, apiServiceProvider));
    this.reportProvider =
        DoubleCheck.provider(NotificationPresenterFactory.create(builder.userModule, presenterProvider));
    // This pair runs on deviceModule, feeding deviceProvider into deviceListProvider.
    this.deviceProvider =
        DoubleCheck.provider(DeviceListRequestFactory.create(builder.deviceModule, apiServiceProvider));
    this.deviceListProvider =
        DoubleCheck.provider(DeviceSearchPresenterFactory.create(builder.deviceModule, deviceProvider));
    // This pair runs on poiServiceModule, feeding routeProvider into routeListProvider.
    this.routeProvider =
        DoubleCheck.provider(
            GroupListRequestFactory.create(builder.poiServiceModule, apiServiceProvider));
    this.routeListProvider =
        DoubleCheck.provider(GroupsPresenterFactory.create(builder.poiServiceModule, routeProvider));
    // This pair runs on geofenceServiceModule, feeding settingsProvider into settingsListProvider.
    this.settingsProvider =
        DoubleCheck.provider(
            ReportRequestFactory.create(builder.geofenceServiceModule, apiServiceProvider));
    this.settingsListProvider =
        DoubleCheck.provider(
            ReportPresenterFactory.create(builder.geofenceServiceModule, settingsProvider));
    // This pair runs on trackerServiceModule, feeding historyProvider into historyListProvider.
    this.historyProvider =
        DoubleCheck.provider(
            PositionsRequestFactory.create(builder.trackerServiceModule, apiServiceProvider));
    this.historyListProvider =
        DoubleCheck.provider(RoutePresenterFactory.create(builder.trackerServiceModule, historyProvider));
    // Kept so gson() can be asked for on every injection. It is not cached.
    this.component = builder.applicationComponent;
  }

  @Override
  public void inject(ReportActivity activity) {
    injectActivity(activity);
  }

  /**
   * The first call creates all five presenters, user and appStates. Later calls on this component
   * hand over the same objects.
   */
  private ReportActivity injectActivity(ReportActivity instance) {
    // reportProvider supplies the NotificationPresenter.
    ReportActivityMembersInjector.injectNotificationPresenter(
        instance, reportProvider.get());
    ReportActivityMembersInjector.injectDeviceSearchPresenter(
        instance, deviceListProvider.get());
    ReportActivityMembersInjector.injectRouteListPresenter(
        instance, routeListProvider.get());
    // settingsListProvider supplies the ReportPresenter, and historyListProvider below supplies
    // the RoutePresenter.
    ReportActivityMembersInjector.injectReportPresenter(
        instance, settingsListProvider.get());
    ReportActivityMembersInjector.injectRoutePresenter(
        instance, historyListProvider.get());
    ReportActivityMembersInjector.injectUser(instance, userProvider.get());
    // A null gson() throws NullPointerException here, after the five presenters and user are set
    // but before appStates is.
    ReportActivityMembersInjector.injectGson(
        instance, Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method"));
    ReportActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  public static final class Builder {
    private SessionModule appModule;

    private NotificationsModule userModule;

    private DeviceListModule deviceModule;

    private GroupListModule poiServiceModule;

    private ReportModule geofenceServiceModule;

    private PositionsModule trackerServiceModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Null is rejected right away with NullPointerException. The other setters below behave the
     * same way.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder setTrackerServiceModule(PositionsModule trackerServiceModule) {
      this.trackerServiceModule = Preconditions.checkNotNull(trackerServiceModule);
      return this;
    }

    public Builder setAppModule(SessionModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setGeofenceServiceModule(ReportModule geofenceServiceModule) {
      this.geofenceServiceModule = Preconditions.checkNotNull(geofenceServiceModule);
      return this;
    }

    public Builder setPoiServiceModule(GroupListModule poiServiceModule) {
      this.poiServiceModule = Preconditions.checkNotNull(poiServiceModule);
      return this;
    }

    public Builder setUserModule(NotificationsModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder setDeviceModule(DeviceListModule deviceModule) {
      this.deviceModule = Preconditions.checkNotNull(deviceModule);
      return this;
    }

    /**
     * All six modules default to new instances when unset. Only the application component has to
     * be supplied, or IllegalStateException is thrown.
     */
    public ReportActivityInjector build() {
      if (appModule == null) {
        this.appModule = new SessionModule();
      }
      if (userModule == null) {
        this.userModule = new NotificationsModule();
      }
      if (deviceModule == null) {
        this.deviceModule = new DeviceListModule();
      }
      if (poiServiceModule == null) {
        this.poiServiceModule = new GroupListModule();
      }
      if (geofenceServiceModule == null) {
        this.geofenceServiceModule = new ReportModule();
      }
      if (trackerServiceModule == null) {
        this.trackerServiceModule = new PositionsModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new ReportComponent(this);
    }
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // Throws NullPointerException with this message if repository() gives null.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
