/*
 * Assembles the dependencies of UserCollectionActivity and injects them. The Builder holds a
 * SessionModule, a UsersModule and a required ApplicationComponent, and creates default modules
 * when none are set. initialize chains ApiServiceProvider into the users request provider, and
 * that provider into the user-list presenter provider. inject sets the presenter, User, gson and
 * AppStates through UserCollectionActivityMembersInjector. DoubleCheck-wrapped providers hand out
 * one cached instance per component, shared by every activity injected through it.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.UserCollectionActivity;
import com.cylelin.android.gpstracker.UserCollectionActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.injection.UserListPresenterFactory;
import com.cylelin.android.gpstracker.injection.UsersRequestFactory;
import com.cylelin.android.gpstracker.injection.UsersModule;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.UserListPresenter;
import com.cylelin.android.gpstracker.request.UsersRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserCollectionComponent implements UserCollectionComponentApi {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private ApiServiceProvider apiServiceProvider;

  private Provider<UsersRequest> usersRequestProvider;

  private Provider<UserListPresenter> userListPresenterProvider;

  /**
   * Only injectActivity reads this, for the gson() call, which is made again on every injection.
   */
  private ApplicationComponent component;

  private UserCollectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * UsersRequestFactory's provider must exist before UserListPresenterFactory receives it. Both
   * read usersModule.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck keeps a single User and a single AppStates for this component, both from the
    // same SessionModule.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // This provider is not wrapped in DoubleCheck, so every get() asks networkService() again.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    this.usersRequestProvider =
        DoubleCheck.provider(
            UsersRequestFactory.create(builder.usersModule, apiServiceProvider));
    this.userListPresenterProvider =
        DoubleCheck.provider(UserListPresenterFactory.create(builder.usersModule, usersRequestProvider));
    this.component = builder.applicationComponent;
  }

  @Override
  public void inject(UserCollectionActivity activity) {
    injectActivity(activity);
  }

  /**
   * The order is presenter, User, gson, AppStates. A null gson throws before AppStates is set,
   * leaving the first two assigned.
   */
  private UserCollectionActivity injectActivity(UserCollectionActivity instance) {
    UserCollectionActivityMembersInjector.injectPresenter(instance, userListPresenterProvider.get());
    UserCollectionActivityMembersInjector.injectUser(instance, userProvider.get());
    UserCollectionActivityMembersInjector.injectGson(
        instance, Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method"));
    UserCollectionActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * Collects the modules until build() is called. Each setter throws NullPointerException on null,
   * and a repeated call replaces the earlier value.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private UsersModule usersModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder setSessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder setUsersModule(UsersModule usersModule) {
      this.usersModule = Preconditions.checkNotNull(usersModule);
      return this;
    }

    /**
     * SessionModule and UsersModule default to new instances when unset. Only the
     * ApplicationComponent is required, and without it build() throws IllegalStateException.
     */
    public UserCollectionComponentApi build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (usersModule == null) {
        this.usersModule = new UsersModule();
      }
      // The exception message carries the canonical name of ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // The component reads this builder's fields once in initialize, so later builder changes do
      // not reach it.
      return new UserCollectionComponent(this);
    }
  }

  /**
   * Turns the application component's networkService() into a Provider, so UsersRequestFactory can
   * take it as a dependency.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // Throws NullPointerException with this message when networkService() is null.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
