package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.UserRepository;
import com.cylelin.android.gpstracker.request.UserDevicesRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class UserDevicesModule {

    public UserDevicesRequest provideUserDevicesRequest(ApiService apiService) {
        return new UserDevicesRequest(apiService);
    }

    public UserRepository provideUserRepository(UserDevicesRequest userDevicesRequest) {
        return new UserRepository(userDevicesRequest);
    }
}
