/*
 * Builds the app's HTTP stack in stages: an OkHttp client with the auth interceptor, and a Gson
 * instance with the custom date and map adapters. It then makes the converter and call-adapter
 * factories, then a Retrofit instance that ApiClient wraps as the service. Each provide method
 * takes the products of earlier ones as parameters, so the order of dependency is client and Gson
 * first, then the factories, then Retrofit, then the service. No state is kept, and every call
 * returns a new object.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.api.ApiClient;
import com.cylelin.android.gpstracker.interceptor.AuthInterceptor;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.network.CustomMapObjectDeserializer;
import com.cylelin.android.gpstracker.network.DateTimeDeserializer;
import com.cylelin.android.gpstracker.network.DateTimeSerializer;
import com.cylelin.android.gpstracker.network.ObjectTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.joda.time.DateTime;

import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The server's base URL is the system property tracker.api.url; report downloads are built from it too.
 */
public class NetworkModule {

    /**
     * The property is read on each call, so a value set later affects only Retrofit instances
     * built afterwards, and an unset property falls back to the built-in default. Retrofit rejects
     * a base URL whose path does not end in a slash, so any value supplied here must keep the
     * trailing slash.
     */
    public static String getBaseUrl() {
        return System.getProperty("tracker.api.url", "https://tracker.example/api/");
    }

    OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor) {
        // The interceptor is added as an application interceptor, so every call made through this
        // client passes through authInterceptor before it reaches the network.
        return new OkHttpClient.Builder().addInterceptor(authInterceptor).build();
    }

    DateTimeDeserializer provideDateTimeDeserializer() {
        return new DateTimeDeserializer();
    }

    DateTimeSerializer provideDateTimeSerializer() {
        return new DateTimeSerializer();
    }

    ObjectTypeAdapter provideObjectTypeAdapter() {
        return new ObjectTypeAdapter();
    }

    CustomMapObjectDeserializer provideCustomMapObjectDeserializer() {
        return new CustomMapObjectDeserializer();
    }

    Gson provideGson(DateTimeDeserializer deserializer, DateTimeSerializer serializer,
                     ObjectTypeAdapter objectTypeAdapter, CustomMapObjectDeserializer mapDeserializer) {
        // DateTime gets two registrations, one with the deserializer and one with the serializer.
        // The TypeToken captures the full generic type, so mapDeserializer applies to Map<String,
        // Object> and not to maps with other type arguments.
        return new GsonBuilder()
                .registerTypeAdapter(DateTime.class, deserializer)
                .registerTypeAdapter(DateTime.class, serializer)
                .registerTypeAdapter(Object.class, objectTypeAdapter)
                .registerTypeAdapter(new TypeToken<Map<String, Object>>() {}.getType(), mapDeserializer)
                .create();
    }

    GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    ScalarsConverterFactory provideScalarsConverterFactory() {
        return ScalarsConverterFactory.create();
    }

    RxJava2CallAdapterFactory provideRxJava2CallAdapterFactory() {
        return RxJava2CallAdapterFactory.create();
    }

    /**
     * Scalars first, so that String answers stay plain text; everything else goes through Gson.
     */
    Retrofit provideRetrofit(OkHttpClient client, GsonConverterFactory gsonConverterFactory,
                             ScalarsConverterFactory scalarsConverterFactory, RxJava2CallAdapterFactory callAdapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(scalarsConverterFactory)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(callAdapterFactory)
                .build();
    }

    ApiService provideNetworkService(Retrofit retrofit) {
        // ApiClient receives the whole Retrofit instance, so the service uses the same base URL,
        // client, converters and call adapter configured above.
        return new ApiClient(retrofit);
    }
}
