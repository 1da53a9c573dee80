/*
 * Creates the dependency graph that ServerActivity needs and fills its fields. The Builder takes a
 * SessionModule, a ServerModule and a required ApplicationComponent, and defaults the two modules
 * when unset. initialize chains ApiServiceProvider into the server request provider, and that
 * provider into the presenter provider. inject then sets the presenter, User, AppStates and gson
 * through ServerActivityMembersInjector. The cached providers return the same object for every
 * activity injected through one component instance.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.ServerActivity;
import com.cylelin.android.gpstracker.ServerActivityMembersInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.ServerPresenterFactory;
import com.cylelin.android.gpstracker.injection.ServerRequestFactory;
import com.cylelin.android.gpstracker.injection.ServerModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.ServerPresenter;
import com.cylelin.android.gpstracker.request.ServerRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServerComponent implements ServerComponentApi {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private ApiServiceProvider apiServiceProvider;

  private Provider<ServerRequest> serverRequestProvider;

  private Provider<ServerPresenter> serverPresenterProvider;

  /**
   * Used only in injectActivity to fetch gson(), which is not cached and is requested on each
   * injection.
   */
  private ApplicationComponent component;

  private ServerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * ServerRequestFactory's provider must be assigned before ServerPresenterFactory's, which
   * receives it. Both use serverModule.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck keeps one User and one AppStates for this component, both built from the same
    // SessionModule.
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // Not memoized, so each get() calls networkService() on the application component again.
    this.apiServiceProvider = new ApiServiceProvider(builder.applicationComponent);
    this.serverRequestProvider =
        DoubleCheck.provider(
            ServerRequestFactory.create(builder.serverModule, apiServiceProvider));
    this.serverPresenterProvider =
        DoubleCheck.provider(ServerPresenterFactory.create(builder.serverModule, serverRequestProvider));
    this.component = builder.applicationComponent;
  }

  @Override
  public void inject(ServerActivity activity) {
    injectActivity(activity);
  }

  /**
   * gson is set last, so a null gson throws after the presenter, User and AppStates are already in
   * place.
   */
  private ServerActivity injectActivity(ServerActivity instance) {
    ServerActivityMembersInjector.injectPresenter(instance, serverPresenterProvider.get());
    ServerActivityMembersInjector.injectUser(instance, userProvider.get());
    ServerActivityMembersInjector.injectAppStates(instance, appStatesProvider.get());
    ServerActivityMembersInjector.injectGson(
        instance, Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Holds the modules until build() is called. Every setter rejects null with NullPointerException
   * and overwrites any value set before.
   */
  public static final class Builder {
    private SessionModule sessionModule;

    private ServerModule serverModule;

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

    public Builder setServerModule(ServerModule serverModule) {
      this.serverModule = Preconditions.checkNotNull(serverModule);
      return this;
    }

    /**
     * Unset SessionModule and ServerModule are replaced by fresh default instances. The
     * ApplicationComponent must have been set, or build() throws IllegalStateException.
     */
    public ServerComponentApi build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (serverModule == null) {
        this.serverModule = new ServerModule();
      }
      // The exception message carries the canonical name of ApplicationComponent.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new ServerComponent(this);
    }
  }

  /**
   * Exposes the application component's networkService() as a Provider, so ServerRequestFactory
   * can take it.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    ApiServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // A null networkService() throws NullPointerException with this message.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
