/*
 * Builds the Gson instance by pulling a DateTimeDeserializer, DateTimeSerializer,
 * ObjectTypeAdapter and CustomMapObjectDeserializer from their providers and handing all four to
 * NetworkModule.provideGson. Every get asks each provider again, in that order, so whether the
 * adapters are shared depends on the providers given to the constructor.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.network.CustomMapObjectDeserializer;
import com.cylelin.android.gpstracker.network.DateTimeDeserializer;
import com.cylelin.android.gpstracker.network.DateTimeSerializer;
import com.cylelin.android.gpstracker.network.ObjectTypeAdapter;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule module;
    private final Provider<DateTimeDeserializer> deserializerProvider;
    private final Provider<DateTimeSerializer> serializerProvider;
    private final Provider<ObjectTypeAdapter> objectTypeAdapterProvider;
    private final Provider<CustomMapObjectDeserializer> mapDeserializerProvider;

    /**
     * Stores the four providers without calling them, so no adapter or Gson exists until get runs.
     */
    public GsonFactory(NetworkModule module, Provider<DateTimeDeserializer> deserializerProvider, Provider<DateTimeSerializer> serializerProvider, Provider<ObjectTypeAdapter> objectTypeAdapterProvider, Provider<CustomMapObjectDeserializer> mapDeserializerProvider) {
        this.module = module;
        this.deserializerProvider = deserializerProvider;
        this.serializerProvider = serializerProvider;
        this.objectTypeAdapterProvider = objectTypeAdapterProvider;
        this.mapDeserializerProvider = mapDeserializerProvider;
    }

    public static GsonFactory create(NetworkModule module, Provider<DateTimeDeserializer> deserializerProvider, Provider<DateTimeSerializer> serializerProvider, Provider<ObjectTypeAdapter> objectTypeAdapterProvider, Provider<CustomMapObjectDeserializer> mapDeserializerProvider) {
        return new GsonFactory(module, deserializerProvider, serializerProvider, objectTypeAdapterProvider, mapDeserializerProvider);
    }

    @Override
    public Gson get() {
        // The arguments go in as deserializer, serializer, object adapter and then map
        // deserializer. All four types differ, so a swapped provider fails to compile. An
        // exception from any provider stops the later ones from being called, and a null Gson
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGson(deserializerProvider.get(), serializerProvider.get(), objectTypeAdapterProvider.get(), mapDeserializerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
