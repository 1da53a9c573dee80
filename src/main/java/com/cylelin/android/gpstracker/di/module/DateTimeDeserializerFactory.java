/*
 * Supplies a DateTimeDeserializer from NetworkModule on each get, with no inputs besides the
 * module itself.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.network.DateTimeDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateTimeDeserializerFactory implements Factory<DateTimeDeserializer> {
    private final NetworkModule module;

    public DateTimeDeserializerFactory(NetworkModule module) {
        this.module = module;
    }

    public static DateTimeDeserializerFactory create(NetworkModule module) {
        return new DateTimeDeserializerFactory(module);
    }

    @Override
    public DateTimeDeserializer get() {
        // Any reuse of the deserializer is up to NetworkModule, not this factory. A null return
        // throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideDateTimeDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
