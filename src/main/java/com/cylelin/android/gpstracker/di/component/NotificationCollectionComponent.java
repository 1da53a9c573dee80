/*
 * Assembles the objects a NotificationCollectionActivity needs and injects them through
 * NotificationCollectionActivityMembersInjector. Builder takes optional session, notifications,
 * notification and calendar modules plus a required ApplicationComponent, and build() fills
 * defaults before the constructor runs initialize. initialize wires three request providers that
 * share one ApiService adapter, and each request feeds a memoized presenter. inject pulls the
 * notification presenter, the edit presenter and the calendar presenter, together with User,
 * AppStates and a Gson read from ApplicationComponent. Memoized objects are built on first use and
 * shared across later inject calls on the same component.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.NotificationCollectionActivity;
import com.cylelin.android.gpstracker.NotificationCollectionActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.CalendarListRequestFactory;
import com.cylelin.android.gpstracker.injection.CalendarModule;
import com.cylelin.android.gpstracker.injection.CalendarPresenterFactory;
import com.cylelin.android.gpstracker.di.injection.NotificationModule;
import com.cylelin.android.gpstracker.di.module.NotificationPresenterFactory;
import com.cylelin.android.gpstracker.di.injection.NotificationRequestFactory;
import com.cylelin.android.gpstracker.di.injection.NotificationEditPresenterFactory;
import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.di.module.NotificationsRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.CalendarListRequest;
import com.cylelin.android.gpstracker.request.NotificationRequest;
import com.cylelin.android.gpstracker.request.NotificationsRequest;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.NotificationEditPresenter;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A dagger component that will make the connection between the injector requester the class
 * responsible for giving the injectable object.
 */
public final class NotificationCollectionComponent implements NotificationCollectionActivityInjector {

  /**
   * Fields are assigned once in initialize. Only apiServiceProvider is unmemoized; each get() asks
   * applicationComponent again.
   */
  private Provider<AppStates> appStatesProvider;
  private Provider<User> currentUserProvider;
  private ApiServiceProvider apiServiceProvider;
  private Provider<NotificationsRequest> notificationsRequestProvider;
  private Provider<NotificationPresenter> notificationPresenterProvider;
  private Provider<NotificationRequest> notificationRequestProvider;
  private Provider<NotificationEditPresenter> notificationEditPresenterProvider;
  private Provider<CalendarListRequest> calendarListRequestProvider;
  private Provider<CalendarPresenter> calendarPresenterProvider;
  /**
   * Stored only so inject can call gson(); the adapter holds its own reference for
   * networkService().
   */
  private ApplicationComponent applicationComponent;

  /**
   * Reached only via Builder.build(), after every module field has been given a value.
   */
  private NotificationCollectionComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each builder that is built yields its own component with separate cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unlike the map components, this one wires no location or application adapter. The only link to
   * applicationComponent used by providers is ApiServiceProvider.
   */
  private void initialize(final Builder builder) {

    // Both session bindings depend only on the SessionModule instance, so they can come before
    // everything else.
    this.currentUserProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // Shared by the three request factories: notifications, notification and calendar list.
    // Memoization above it means networkService() is called at most three times per component.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    // NotificationsRequestFactory and NotificationPresenterFactory both take the same module,
    // which is a NotificationsModule.
    this.notificationsRequestProvider = DoubleCheck.provider(NotificationsRequestFactory.create(builder.notificationsModule, apiServiceProvider));
    this.notificationPresenterProvider = DoubleCheck.provider(NotificationPresenterFactory.create(builder.notificationsModule, notificationsRequestProvider));
    // builder.notificationModule, a NotificationModule, supplies both the request and the
    // NotificationEditPresenter built from it.
    this.notificationRequestProvider = DoubleCheck.provider(NotificationRequestFactory.create(builder.notificationModule, apiServiceProvider));
    this.notificationEditPresenterProvider =
        DoubleCheck.provider(NotificationEditPresenterFactory.create(builder.notificationModule, notificationRequestProvider));
    // The calendar list request is assigned before CalendarPresenter's provider, because that
    // factory captures it at creation.
    this.calendarListRequestProvider =
        DoubleCheck.provider(CalendarListRequestFactory.create(builder.calendarModule, apiServiceProvider));
    this.calendarPresenterProvider =
        DoubleCheck.provider(CalendarPresenterFactory.create(builder.calendarModule, calendarListRequestProvider));
    // Only read by inject for gson(). Its position after the providers has no effect on them.
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * The first call builds every memoized object. Repeated calls on one component inject the same
   * presenter, edit presenter and User instances.
   */
  private NotificationCollectionActivity injectNotificationCollectionActivity(
      NotificationCollectionActivity instance) {
    // Each get() here may build its whole chain on first use: presenter, then request, then a
    // networkService() call. A failure at any step leaves the members set by earlier lines in
    // place.
    NotificationCollectionActivityMembersInjector.injectNotificationPresenter(instance, notificationPresenterProvider.get());
    NotificationCollectionActivityMembersInjector.injectNotificationEditPresenter(instance, notificationEditPresenterProvider.get());
    NotificationCollectionActivityMembersInjector.injectCalendarPresenter(instance, calendarPresenterProvider.get());
    NotificationCollectionActivityMembersInjector.injectUser(instance, currentUserProvider.get());
    // gson() is read on each injection and not cached. A null result throws
    // NullPointerException with this message.
    NotificationCollectionActivityMembersInjector.injectGson(instance,
        Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    // AppStates is memoized, so every activity injected by this component shares one instance.
    NotificationCollectionActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    // Returned unchanged and ignored by inject.
    return instance;
  }

  /**
   * Safe to call repeatedly with different activities; they all receive this component's cached
   * presenters, User and AppStates.
   */
  @Override
  public void inject(NotificationCollectionActivity activity) {
    injectNotificationCollectionActivity(activity);
  }

  /**
   * Four module fields default to no-argument instances in build(). applicationComponent has no
   * default and must be supplied.
   */
  public static final class Builder {
    private SessionModule sessionModule;
    private NotificationsModule notificationsModule;
    private NotificationModule notificationModule;
    private CalendarModule calendarModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Only null module fields are replaced, so modules passed through setters survive. The
     * applicationComponent check comes last and throws IllegalStateException, leaving the defaults
     * already stored in the builder.
     */
    public NotificationCollectionActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (calendarModule == null) {
        this.calendarModule = new CalendarModule();
      }
      if (applicationComponent == null) {
        // The message is the canonical class name of ApplicationComponent followed by " must be
        // set".
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new NotificationCollectionComponent(this);
    }

    /**
     * Setters throw NullPointerException on null right away and return the builder so calls can be
     * chained.
     */
    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder notificationsModule(NotificationsModule notificationsModule) {
      this.notificationsModule = Preconditions.checkNotNull(notificationsModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    /**
     * Required: supplies networkService() to the adapter and gson() to inject.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Exposes applicationComponent.networkService() as a Provider for the request factories. A null
   * return fails with NullPointerException when first requested.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // Asks applicationComponent again on each call; only the DoubleCheck wrappers around the
      // request factories cache the outcome.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
