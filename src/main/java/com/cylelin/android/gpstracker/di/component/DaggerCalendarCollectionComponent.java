/*
 * Builds the objects CalendarCollectionActivity needs from a SessionModule, a CalendarModule and a
 * required ApplicationComponent. The Builder collects these, the constructor wires providers from
 * them, and inject hands the results to the activity's member injector. The presenter provider
 * wraps the calendar list request provider, which draws its ApiService from the application
 * component through ApiServiceProvider. User, app states, request and presenter are memoized with
 * DoubleCheck, so each is built once per component instance on first use. Gson is looked up again
 * at every injection.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.CalendarCollectionActivity;
import com.cylelin.android.gpstracker.CalendarCollectionActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.CalendarModule;
import com.cylelin.android.gpstracker.injection.CalendarPresenterFactory;
import com.cylelin.android.gpstracker.injection.CalendarListRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.request.CalendarListRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCalendarCollectionComponent implements CalendarCollectionComponent {
  /**
   * DoubleCheck memoizes this provider: the first get builds the User from the session module, and
   * every later get on this component returns that same object.
   */
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Read only when injecting, to fetch Gson; the providers reach the application component through
   * apiServiceProvider instead.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Not wrapped in DoubleCheck, so each get asks the application component for its network service
   * again.
   */
  private ApiServiceProvider apiServiceProvider;

  private Provider<CalendarListRequest> calendarListRequestProvider;

  private Provider<CalendarPresenter> calendarPresenterProvider;

  private DaggerCalendarCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The order matters because each factory receives the provider object itself, not a value:
   * apiServiceProvider must exist before the request factory, and the request provider before the
   * presenter factory. DoubleCheck defers building until the first get, so no request or presenter
   * exists after this method.
   */
  private void initialize(final Builder builder) {

    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.module));

    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.module));

    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);

    this.calendarListRequestProvider = DoubleCheck.provider(CalendarListRequestFactory.create(builder.calendarModule, apiServiceProvider));

    this.calendarPresenterProvider = DoubleCheck.provider(CalendarPresenterFactory.create(builder.calendarModule, calendarListRequestProvider));

    // Assigned after the providers but read only during injection, so its position here has no
    // effect on behavior.
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(CalendarCollectionActivity calendarCollectionActivity) {
    injectCalendarCollectionActivity(calendarCollectionActivity);
  }

  /**
   * The presenter get comes first and, on the first injection, is what creates the list request
   * and pulls the ApiService. If gson() returns null, a NullPointerException with the given
   * message is thrown after the presenter and user are set, and app states is never injected.
   */
  private CalendarCollectionActivity injectCalendarCollectionActivity(CalendarCollectionActivity instance) {
    CalendarCollectionActivityMembersInjector.injectCalendarPresenter(instance, calendarPresenterProvider.get());
    CalendarCollectionActivityMembersInjector.injectUser(instance, userProvider.get());
    CalendarCollectionActivityMembersInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    CalendarCollectionActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * Modules are optional and fall back to new default instances; the application component has no
   * default.
   */
  public static final class Builder {
    private SessionModule module;

    private CalendarModule calendarModule;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * For example, newBuilder().build() with nothing set fills both modules but still throws
     * IllegalStateException, because the application component is checked after the defaults.
     */
    public CalendarCollectionComponent build() {
      if (module == null) {
      this.module = new SessionModule();
    }
      if (calendarModule == null) {
      this.calendarModule = new CalendarModule();
    }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCalendarCollectionComponent(this);
    }
  
  
    /**
     * Null is rejected with NullPointerException, so a module can be left unset for its default
     * but not reset to null.
     */
    public Builder setModule(SessionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setCalendarModule(CalendarModule calendarModule) {
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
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
      // Checked on every get, so a null network service fails here instead of reaching the request
      // factory.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
      }
  }
}
