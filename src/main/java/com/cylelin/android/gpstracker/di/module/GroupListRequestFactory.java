/*
 * Supplies a GroupListRequest by pulling an ApiService from its provider and handing it to
 * GroupListModule.provideGroupListRequest.
 */
package com.cylelin.android.gpstracker.di.module;

import com.cylelin.android.gpstracker.injection.GroupListModule;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.request.GroupListRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GroupListRequestFactory implements Factory<GroupListRequest> {
    private final GroupListModule module;
    private final Provider<ApiService> provider;

    public GroupListRequestFactory(GroupListModule module, Provider<ApiService> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Works the same as the constructor: the arguments are kept and nothing is fetched until get.
     */
    public static GroupListRequestFactory create(GroupListModule module, Provider<ApiService> provider) {
        return new GroupListRequestFactory(module, provider);
    }

    @Override
    public GroupListRequest get() {
        // GroupListModule decides whether each call yields a new request. A null result throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideGroupListRequest(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
