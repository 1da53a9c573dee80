/*
 * Builds the object graph for GroupActivity and injects it. The Builder collects modules, fills in
 * defaults and demands an ApplicationComponent; the constructor then wires the providers once
 * through initialize. A GroupPresenter comes from a GroupRequest, which comes from the
 * ApplicationComponent's ApiService, while user and app states come from SessionModule. Memoized
 * providers mean repeated inject calls on one component share the same user, app states, request
 * and presenter, while Gson is fetched from the ApplicationComponent on each injection.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GroupActivity;
import com.cylelin.android.gpstracker.GroupActivityInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.di.module.GroupPresenterFactory;
import com.cylelin.android.gpstracker.di.module.GroupRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.GroupModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.GroupPresenter;
import com.cylelin.android.gpstracker.request.GroupRequest;

/**
 * Builds the dependencies for GroupActivity from a SessionModule, a GroupModule and an
 * ApplicationComponent. Only the ApplicationComponent must be supplied.
 */
public final class DaggerGroupComponent implements GroupComponent {
  /**
   * Set last in initialize and read by injectGroupActivity to obtain Gson.
   */
  private ApplicationComponent applicationComponent;

  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private NetworkServiceProvider networkServiceProvider;

  private javax.inject.Provider<GroupRequest> groupRequestProvider;

  private javax.inject.Provider<GroupPresenter> presenterProvider;

  private DaggerGroupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. networkServiceProvider feeds the GroupRequest
   * provider, which feeds the GroupPresenter provider. Moving a line up would pass a still-null
   * field into a factory.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes: the first get() calls the factory, and every later get() on
    // this component returns that same User.
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory.create(builder.sessionModule));

    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));

    // ApiService is not kept here. Each get() reads applicationComponent.networkService() again.
    this.networkServiceProvider = new NetworkServiceProvider(builder.component);

    this.groupRequestProvider =
        dagger.internal.DoubleCheck.provider(GroupRequestFactory.create(builder.groupModule, networkServiceProvider));

    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(GroupPresenterFactory.create(builder.groupModule, groupRequestProvider));

    this.applicationComponent = builder.component;
  }

  private GroupActivity injectGroupActivity(GroupActivity instance) {
    // The two injectDependency calls differ by argument type: this one passes the GroupPresenter,
    // and the later one passes Gson.
    GroupActivityInjector.injectDependency(instance, presenterProvider.get());
    GroupActivityInjector.injectUser(instance, userProvider.get());
    GroupActivityInjector.injectAppStates(instance, appStatesProvider.get());
    // applicationComponent.gson() is read on every inject; a null result throws
    // NullPointerException with the quoted message instead of being stored.
    GroupActivityInjector.injectDependency(
        instance, dagger.internal.Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(GroupActivity activity) {
    injectGroupActivity(activity);
  }

  public static final class Builder {
    private SessionModule sessionModule;

    private GroupModule groupModule;

    private ApplicationComponent component;

    private Builder() {}

    /**
     * Each setter rejects null at once with NullPointerException and returns the builder for
     * chaining; a second call replaces the first value.
     */
    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = dagger.internal.Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder groupModule(GroupModule groupModule) {
      this.groupModule = dagger.internal.Preconditions.checkNotNull(groupModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent component) {
      this.component = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Defaults are created only for modules left unset, and the component check follows them, so a
     * missing ApplicationComponent still throws IllegalStateException before any component is
     * built.
     */
    public GroupComponent build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (groupModule == null) {
        this.groupModule = new GroupModule();
      }
      if (component == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerGroupComponent(this);
    }
  }

  /**
   * Wraps ApplicationComponent.networkService() as the Provider<ApiService> handed to
   * GroupRequestFactory.create; build() and the setter already ensure the wrapped component is
   * non-null.
   */
  private static class NetworkServiceProvider implements javax.inject.Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    NetworkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // A null networkService() result throws NullPointerException carrying the message shown.
      return dagger.internal.Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
