/*
 * Builds the application-wide object graph in Dagger's generated style. A Builder collects an
 * ApplicationModule and an optional NetworkModule, initialize wires one caching provider per
 * object, and the four interface methods read from those providers. Data flows from the modules
 * through the auth interceptor and OkHttp client, through Gson with its custom adapters, then the
 * converter and call adapter factories and Retrofit, and ends at the ApiService. DoubleCheck makes
 * every provider lazy: its factory runs on the first get, and that object is returned on every
 * later get.
 */
package com.cylelin.android.gpstracker.di.component;

import android.app.Application;

import com.cylelin.android.gpstracker.GPSTrackerApplication;
import com.cylelin.android.gpstracker.interceptor.AuthInterceptor;
import com.cylelin.android.gpstracker.di.interceptor.AuthInterceptorFactory;
import com.cylelin.android.gpstracker.di.module.ApplicationFactory;
import com.cylelin.android.gpstracker.di.module.ApplicationModule;
import com.cylelin.android.gpstracker.di.module.CustomMapObjectDeserializerFactory;
import com.cylelin.android.gpstracker.di.module.DateTimeDeserializerFactory;
import com.cylelin.android.gpstracker.di.module.DateTimeSerializerFactory;
import com.cylelin.android.gpstracker.di.module.GPSTrackerApplicationFactory;
import com.cylelin.android.gpstracker.di.module.RxCallAdapterFactoryProvider;
import com.cylelin.android.gpstracker.di.module.GsonFactory;
import com.cylelin.android.gpstracker.di.module.NetworkModule;
import com.cylelin.android.gpstracker.di.module.NetworkServiceFactory;
import com.cylelin.android.gpstracker.di.module.ObjectTypeAdapterFactory;
import com.cylelin.android.gpstracker.di.module.OkHttpClientFactory;
import com.cylelin.android.gpstracker.di.module.RetrofitFactory;
import com.cylelin.android.gpstracker.di.module.GsonConverterFactoryProvider;
import com.cylelin.android.gpstracker.di.module.ScalarsConverterFactoryProvider;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.network.CustomMapObjectDeserializer;
import com.cylelin.android.gpstracker.network.DateTimeDeserializer;
import com.cylelin.android.gpstracker.network.DateTimeSerializer;
import com.cylelin.android.gpstracker.network.ObjectTypeAdapter;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class ApplicationComponentImpl implements ApplicationComponent {
  /**
   * Each field holds a DoubleCheck wrapper, so each object is a singleton only within one
   * component instance. Building a second component gives a second, separate set of objects.
   */
  private Provider<Application> applicationProvider;

  private Provider<GPSTrackerApplication> gpsTrackerApplicationProvider;

  private Provider<AuthInterceptor> authInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<DateTimeDeserializer> dateTimeDeserializerProvider;

  private Provider<DateTimeSerializer> dateTimeSerializerProvider;

  private Provider<ObjectTypeAdapter> objectTypeAdapterProvider;

  private Provider<CustomMapObjectDeserializer> mapObjectDeserializerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> rxCallAdapterFactoryProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ApiService> networkServiceProvider;

  /**
   * The constructor is private, so instances come only from builder().build(). That method has
   * already checked applicationModule and defaulted networkModule before initialize reads them.
   */
  private ApplicationComponentImpl(Builder builder) {
    initialize(builder);
  }

  /**
   * Every provider must be assigned before any provider whose factory consumes it. For example,
   * gsonProvider is built from the four adapter providers above it. retrofitProvider is built from
   * the client, gsonConverterFactoryProvider and the two factory providers. Moving a line above its
   * dependencies hands null to the factory.
   */
  private void initialize(final Builder builder) {
    // Both application providers read the same applicationModule, but each has its own DoubleCheck
    // cache.
    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.applicationModule));
    this.gpsTrackerApplicationProvider = DoubleCheck.provider(GPSTrackerApplicationFactory.create(builder.applicationModule));
    // This factory takes no module or provider, so the interceptor needs nothing else in the
    // graph. The cached instance that authInterceptor() returns is the one the OkHttp client
    // provider reads.
    this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptorFactory.create());
    this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, authInterceptorProvider));
    this.dateTimeDeserializerProvider = DoubleCheck.provider(DateTimeDeserializerFactory.create(builder.networkModule));
    this.dateTimeSerializerProvider = DoubleCheck.provider(DateTimeSerializerFactory.create(builder.networkModule));
    this.objectTypeAdapterProvider = DoubleCheck.provider(ObjectTypeAdapterFactory.create(builder.networkModule));
    this.mapObjectDeserializerProvider = DoubleCheck.provider(CustomMapObjectDeserializerFactory.create(builder.networkModule));
    // Only providers are passed here, not values. The four adapters are therefore created only
    // when gsonProvider.get() first runs.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule, dateTimeDeserializerProvider, dateTimeSerializerProvider, objectTypeAdapterProvider, mapObjectDeserializerProvider));
    this.gsonConverterFactoryProvider = DoubleCheck.provider(GsonConverterFactoryProvider.create(builder.networkModule, gsonProvider));
    this.scalarsConverterFactoryProvider = DoubleCheck.provider(ScalarsConverterFactoryProvider.create(builder.networkModule));
    this.rxCallAdapterFactoryProvider = DoubleCheck.provider(RxCallAdapterFactoryProvider.create(builder.networkModule));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(builder.networkModule, okHttpClientProvider, gsonConverterFactoryProvider, scalarsConverterFactoryProvider, rxCallAdapterFactoryProvider));
    // The ApiService sits at the end of the chain. The first networkService() call can trigger
    // creation of Retrofit, the client, the interceptor, Gson and its adapters in one pass.
    this.networkServiceProvider = DoubleCheck.provider(NetworkServiceFactory.create(builder.networkModule, retrofitProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Gson gson() {
    // Returns the same Gson on every call from this component. Child components read it through
    // this method when injecting activities.
    return gsonProvider.get();
  }

  @Override
  public AuthInterceptor authInterceptor() {
    // Returns the same interceptor instance that the cached OkHttp client was built with, once
    // that client exists.
    return authInterceptorProvider.get();
  }

  @Override
  public GPSTrackerApplication application() {
    // Each call returns the one instance cached by gpsTrackerApplicationProvider.
    return gpsTrackerApplicationProvider.get();
  }

  @Override
  public ApiService networkService() {
    // The NetworkServiceProvider classes in child components call this on each of their gets, so
    // they all receive this one cached ApiService.
    return networkServiceProvider.get();
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * applicationModule has no default and must be set, or this throws IllegalStateException.
     * networkModule falls back to a new NetworkModule, which is stored in this builder, so a
     * second build() reuses that same module object while creating fresh providers.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new ApplicationComponentImpl(this);
    }

    /**
     * Passing null throws NullPointerException at once instead of reaching build(). A later call
     * replaces the earlier module.
     */
    public Builder setNetworkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Null is rejected here with NullPointerException. Leaving the module unset instead fails
     * later, in build().
     */
    public Builder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
