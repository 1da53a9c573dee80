/*
 * Builds the dependency graph for ResetPasswordActivity and injects it. The Builder supplies a
 * SessionModule, a ResetPasswordModule and a required ApplicationComponent. initialize links
 * ApiServiceProvider to the reset-password request provider, and that provider to the presenter
 * provider. inject sets the presenter, the application component's gson, the User and AppStates
 * through ResetPasswordActivityMembersInjector, in that order. DoubleCheck-wrapped providers hand
 * out one cached instance per component, so injecting again through the same component reuses
 * them.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.ResetPasswordActivity;
import com.cylelin.android.gpstracker.ResetPasswordActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.ResetPasswordModule;
import com.cylelin.android.gpstracker.injection.ResetPasswordPresenterFactory;
import com.cylelin.android.gpstracker.injection.ResetPasswordRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.ResetPasswordPresenter;
import com.cylelin.android.gpstracker.request.ResetPasswordRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResetPasswordComponent implements ResetPasswordActivityInjector {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private ApiServiceProvider apiServiceProvider;

  private Provider<ResetPasswordRequest> resetPasswordRequestProvider;

  private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  /**
   * Only injectActivity reads this, to fetch gson() on each injection; that value is not cached.
   */
  private ApplicationComponent component;

  /**
   * Private, so the only way in is Builder.build(), after its defaults and checks have run.
   */
  private ResetPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any provider that takes it as an argument:
   * apiServiceProvider, then resetPasswordRequestProvider, then resetPasswordPresenterProvider.
   * Reordering would pass a null provider into a factory.
   */
  private void initialize(final Builder builder) {
    // userProvider and appStatesProvider both draw on the one SessionModule held in
    // builder.sessionModule.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // This one has no DoubleCheck wrapper, so every get() asks the application component for
    // networkService() again.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    this.resetPasswordRequestProvider =
        DoubleCheck.provider(
            ResetPasswordRequestFactory.create(builder.resetPasswordModule, apiServiceProvider));
    this.resetPasswordPresenterProvider =
        DoubleCheck.provider(
            ResetPasswordPresenterFactory.create(builder.resetPasswordModule, resetPasswordRequestProvider));
    // Stored after the providers and used only for the gson() lookup in injectActivity.
    this.component = builder.applicationComponent;
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    injectActivity(activity);
  }

  /**
   * gson is set second here, ahead of User and AppStates. A null gson therefore throws after the
   * presenter is injected but before either of those two is set.
   */
  private ResetPasswordActivity injectActivity(ResetPasswordActivity instance) {
    ResetPasswordActivityMembersInjector.injectPresenter(
        instance, resetPasswordPresenterProvider.get());
    ResetPasswordActivityMembersInjector.injectGson(
        instance, Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method"));
    ResetPasswordActivityMembersInjector.injectUser(instance, userProvider.get());
    ResetPasswordActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  /**
   * Collects the modules until build() is called. Each setter throws NullPointerException on null,
   * and calling a setter again replaces the earlier value.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private ResetPasswordModule resetPasswordModule;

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

    public Builder setResetPasswordModule(ResetPasswordModule resetPasswordModule) {
      this.resetPasswordModule = Preconditions.checkNotNull(resetPasswordModule);
      return this;
    }

    /**
     * SessionModule and ResetPasswordModule default to new instances when unset. The
     * ApplicationComponent has no default, so leaving it unset ends in IllegalStateException.
     */
    public ResetPasswordActivityInjector build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (resetPasswordModule == null) {
        this.resetPasswordModule = new ResetPasswordModule();
      }
      // The exception message carries the canonical name of ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new ResetPasswordComponent(this);
    }
  }

  /**
   * Wraps the application component's networkService() call as a Provider, so the request factory
   * can take it.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // Throws NullPointerException with this message when networkService() returns null.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
