/*
 * Supplies the ObjectTypeAdapter that NetworkModule.provideGson registers with Gson, and needs no
 * input beyond the module.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.network.ObjectTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObjectTypeAdapterFactory implements Factory<ObjectTypeAdapter> {
    private final NetworkModule module;

    public ObjectTypeAdapterFactory(NetworkModule module) {
        this.module = module;
    }

    public static ObjectTypeAdapterFactory create(NetworkModule module) {
        return new ObjectTypeAdapterFactory(module);
    }

    @Override
    public ObjectTypeAdapter get() {
        // The module constructs a new adapter on every call, so each get() yields a separate
        // instance.
        return Preconditions.checkNotNull(module.provideObjectTypeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
