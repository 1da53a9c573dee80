/*
 * Injects AttributeCollectionActivity on top of a parent ApplicationComponent. Its Builder takes
 * the required parent plus optional session and attribute-list modules, initialize wires the
 * cached providers, and inject fills in the activity's presenter, user, Gson and app states. The
 * API service comes from the parent through NetworkServiceProvider and feeds the attribute list
 * request, which in turn feeds the presenter. Every local provider is cached by DoubleCheck, so
 * all activities injected by one component instance share one presenter, request, user and app
 * states.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.AttributeCollectionActivity;
import com.cylelin.android.gpstracker.AttributeCollectionActivityInjector;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.AttributePresenterFactory;
import com.cylelin.android.gpstracker.injection.AttributeListRequestFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.AttributeListRequest;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AttributeCollectionComponentImpl implements AttributeCollectionComponent {
  /**
   * This field is read only during injection, which is why initialize can assign it last.
   */
  private ApplicationComponent applicationComponent;

  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  private NetworkServiceProvider networkServiceProvider;

  private Provider<AttributeListRequest> attributeListRequestProvider;

  private Provider<AttributePresenter> attributePresenterProvider;

  private AttributeCollectionComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * attributeListRequestProvider must be assigned before the presenter provider is created from it,
   * or that factory would capture null.
   */
  private void initialize(final Builder builder) {
    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.sessionModule));
    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.sessionModule));
    // This provider is not wrapped in DoubleCheck. It delegates each get to the parent; with
    // ApplicationComponentImpl, that parent already caches the ApiService, so no second service is
    // created.
    this.networkServiceProvider = new NetworkServiceProvider(builder.applicationComponent);
    this.attributeListRequestProvider = DoubleCheck.provider(
        AttributeListRequestFactory.create(builder.attributeListModule, networkServiceProvider));
    this.attributePresenterProvider = DoubleCheck.provider(
        AttributePresenterFactory.create(builder.attributeListModule, attributeListRequestProvider));
    this.applicationComponent = builder.applicationComponent;
  }

  /**
   * Values are injected in the order presenter, user, Gson, app states. The first call creates the
   * attribute list request and then the presenter; later calls reuse both.
   */
  private AttributeCollectionActivity injectAttributeCollectionActivity(
      AttributeCollectionActivity instance) {
    AttributeCollectionActivityInjector.injectPresenter(instance, attributePresenterProvider.get());
    AttributeCollectionActivityInjector.injectUser(instance, userProvider.get());
    // Gson is fetched from the parent on every injection. A null result throws
    // NullPointerException with the message shown instead of being injected.
    AttributeCollectionActivityInjector.injectGson(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    AttributeCollectionActivityInjector.injectAppStates(instance, appStatesProvider.get());
    return instance;
  }

  @Override
  public void inject(AttributeCollectionActivity activity) {
    injectAttributeCollectionActivity(activity);
  }

  public static final class Builder {
    private SessionModule sessionModule;

    private AttributeListModule attributeListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Both modules are defaulted to fresh instances before the parent check runs. A build that
     * throws has therefore still stored those defaults in this builder.
     */
    public AttributeCollectionComponent build() {
      if (sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if (attributeListModule == null) {
        this.attributeListModule = new AttributeListModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new AttributeCollectionComponentImpl(this);
    }

    public Builder setSessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder setAttributeListModule(AttributeListModule attributeListModule) {
      this.attributeListModule = Preconditions.checkNotNull(attributeListModule);
      return this;
    }

    /**
     * Passing null throws NullPointerException here. Leaving the parent unset fails later, in
     * build(), with IllegalStateException.
     */
    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  // Exposes the application component's API service as a provider.
  private static class NetworkServiceProvider implements Provider<ApiService> {
    private final ApplicationComponent applicationComponent;

    NetworkServiceProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ApiService get() {
      // This runs lazily: the parent is asked only when the attribute list request factory needs
      // the service.
      return Preconditions.checkNotNull(applicationComponent.networkService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
