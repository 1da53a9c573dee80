/*
 * Supplies a DateTimeSerializer from NetworkModule on each get, with no inputs besides the module
 * itself.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.network.DateTimeSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateTimeSerializerFactory implements Factory<DateTimeSerializer> {
    private final NetworkModule module;

    public DateTimeSerializerFactory(NetworkModule module) {
        this.module = module;
    }

    public static DateTimeSerializerFactory create(NetworkModule module) {
        return new DateTimeSerializerFactory(module);
    }

    @Override
    public DateTimeSerializer get() {
        // Any reuse of the serializer is up to NetworkModule, not this factory. A null return
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideDateTimeSerializer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
