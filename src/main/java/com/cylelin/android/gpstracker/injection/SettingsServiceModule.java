package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.GroupPresenter;
import com.cylelin.android.gpstracker.request.GroupRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class SettingsServiceModule {

    public GroupRequest provideSettingsService(ApiService apiService) {
        return new GroupRequest(apiService);
    }

    public GroupPresenter provideSettingsRepository(GroupRequest accountRequest) {
        return new GroupPresenter(accountRequest);
    }
}
