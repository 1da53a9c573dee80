/*
 * Supplies a GroupRequest by taking an ApiService from its provider and passing it to
 * GroupModule.provideGroupRequest.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.GroupModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.GroupRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupRequestFactory implements Factory<GroupRequest> {
    private final GroupModule module;
    private final Provider<ApiService> provider;

    public GroupRequestFactory(GroupModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static GroupRequestFactory create(GroupModule module, Provider<ApiService> provider) {
        return new GroupRequestFactory(module, provider);
    }

    @Override
    public GroupRequest get() {
        // The ApiService is requested anew on each get, and GroupModule decides whether the
        // request is reused. A null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGroupRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
