/*
 * Supplies AuthInterceptor with no module and no inputs. Every get constructs a separate
 * interceptor, and create returns a new factory each time.
 */
package com.cylelin.android.gpstracker.di.interceptor;

import com.cylelin.android.gpstracker.interceptor.AuthInterceptor;

import dagger.internal.Factory;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {

    public static AuthInterceptorFactory create() {
        return new AuthInterceptorFactory();
    }

    @Override
    public AuthInterceptor get() {
        return new AuthInterceptor();
    }
}
