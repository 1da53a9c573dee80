/*
 * Creates and injects the LoginActivity object graph. The Builder gathers SessionModule,
 * LoginModule and ApplicationComponent; the private constructor runs initialize once to link the
 * providers. A LoginPresenter is built from a LoginRequest, which is built from the
 * ApplicationComponent's ApiService, while user and app states come from SessionModule. User, app
 * states, request and presenter are memoized per component instance, so repeated inject calls
 * share them, and Gson is looked up from the ApplicationComponent on every inject.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.LoginActivity;
import com.cylelin.android.gpstracker.LoginActivityInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.di.module.LoginPresenterFactory;
import com.cylelin.android.gpstracker.di.module.LoginModule;
import com.cylelin.android.gpstracker.di.module.LoginRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.mvp.presenter.LoginPresenter;
import com.cylelin.android.gpstracker.request.LoginRequest;

/**
 * Builds the dependencies for LoginActivity from a SessionModule, a LoginModule and an
 * ApplicationComponent. Only the ApplicationComponent is required.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Assigned at the end of initialize and used only to call gson() during injection.
   */
  private ApplicationComponent applicationComponent;

  private javax.inject.Provider<User> userProvider;

  private javax.inject.Provider<AppStates> appStatesProvider;

  private NetworkServiceProvider networkServiceProvider;

  private javax.inject.Provider<LoginRequest> loginRequestProvider;

  private javax.inject.Provider<LoginPresenter> presenterProvider;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creation order matters. networkServiceProvider must exist before the LoginRequest provider, and
   * that provider before the LoginPresenter provider. Otherwise a null field is handed to the
   * factory.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes: the first get() runs UserFactory, and later calls on this
    // component return that same User.
    this.userProvider = dagger.internal.DoubleCheck.provider(UserFactory.create(builder.sessionModule));

    this.appStatesProvider = dagger.internal.DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));

    // No ApiService is cached. Each get() asks applicationComponent.networkService() anew.
    this.networkServiceProvider = new NetworkServiceProvider(builder.component);

    this.loginRequestProvider =
        dagger.internal.DoubleCheck.provider(LoginRequestFactory.create(builder.loginModule, networkServiceProvider));

    this.presenterProvider =
        dagger.internal.DoubleCheck.provider(LoginPresenterFactory.create(builder.loginModule, loginRequestProvider));

    this.applicationComponent = builder.component;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Presenter and Gson both go through injectDependency, selected by argument type;
    // presenterProvider.get() runs the request and presenter factories only on its first call.
    LoginActivityInjector.injectDependency(instance, presenterProvider.get());
    // gson() is asked again on every inject; a null result throws NullPointerException with the
    // quoted message rather than reaching the activity.
    LoginActivityInjector.injectDependency(
        instance, dagger.internal.Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    LoginActivityInjector.injectUser(instance, userProvider.get());
    LoginActivityInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  /**
   * build() may be called more than once; each call yields a new component with fresh memoized
   * providers that share the same module instances.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private LoginModule loginModule;

    private ApplicationComponent component;

    private Builder() {}

    /**
     * Each setter rejects null with NullPointerException and returns the builder; calling one
     * twice keeps the second value.
     */
    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = dagger.internal.Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = dagger.internal.Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent component) {
      this.component = dagger.internal.Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * SessionModule and LoginModule default to new instances. An unset
     * ApplicationComponent throws IllegalStateException naming its class, since repository and
     * Gson have no other source.
     */
    public LoginComponent build() {
      // Module defaults are filled before the component check, but a missing component still
      // throws before any DaggerLoginComponent is constructed.
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (component == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerLoginComponent(this);
    }
  }

  /**
   * Wraps ApplicationComponent.networkService() as the Provider<ApiService> passed to
   * LoginRequestFactory.create; the component it holds is non-null because build() requires it.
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
