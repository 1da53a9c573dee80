/*
 * Asks NetworkModule for a CustomMapObjectDeserializer on every get. The factory takes no other
 * inputs and holds only the module.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.network.CustomMapObjectDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomMapObjectDeserializerFactory implements Factory<CustomMapObjectDeserializer> {
    private final NetworkModule module;

    public CustomMapObjectDeserializerFactory(NetworkModule module) {
        this.module = module;
    }

    public static CustomMapObjectDeserializerFactory create(NetworkModule module) {
        return new CustomMapObjectDeserializerFactory(module);
    }

    @Override
    public CustomMapObjectDeserializer get() {
        // NetworkModule decides whether repeated calls return one shared deserializer. A null
        // result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideCustomMapObjectDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
