/*
 * Provides GroupSelectActivity with a User and AppStates, each built from a SessionModule and
 * memoized by DoubleCheck per component instance, plus a Gson fetched from the required
 * ApplicationComponent at each injection. No network or presenter providers exist here. The
 * Builder defaults the session module and rejects a missing application component.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.GroupSelectActivity;
import com.cylelin.android.gpstracker.GroupSelectInjector;
import com.cylelin.android.gpstracker.injection.AppStatesFactory;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UserFactory;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerGroupSelectActivityComponent implements GroupSelectActivityComponent {
  private Provider<User> userProvider;

  private Provider<AppStates> appStatesProvider;

  /**
   * Read only in injection to obtain Gson, so the application component is asked for a fresh
   * lookup each time inject runs.
   */
  private ApplicationComponent applicationComponent;

  private DaggerGroupSelectActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.userProvider = DoubleCheck.provider(UserFactory.create(builder.module));

    this.appStatesProvider = DoubleCheck.provider(AppStatesFactory.create(builder.module));

    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(GroupSelectActivity groupSelectActivity) {
    injectGroupSelectActivity(groupSelectActivity);
  }

  /**
   * User and app states are set before the Gson lookup, so if gson() returns null the
   * NullPointerException leaves those two fields injected and Gson unset.
   */
  private GroupSelectActivity injectGroupSelectActivity(GroupSelectActivity instance) {
    GroupSelectInjector.injectUser(instance, userProvider.get());
    GroupSelectInjector.injectAppStates(instance, appStatesProvider.get());
    GroupSelectInjector.injectDependency(instance, Preconditions.checkNotNull(applicationComponent.gson(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SessionModule module;

    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    /**
     * For example, newBuilder().build() supplies a default SessionModule but still throws
     * IllegalStateException, because no application component was set.
     */
    public GroupSelectActivityComponent build() {
      if (module == null) {
      this.module = new SessionModule();
    }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupSelectActivityComponent(this);
    }
  
  
    /**
     * Null is rejected with NullPointerException; leaving the module unset is the only way to get
     * the default.
     */
    public Builder setModule(SessionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setApplicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

  }
}
