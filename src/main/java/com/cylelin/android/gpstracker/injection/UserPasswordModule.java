package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.DeviceRepository;
import com.cylelin.android.gpstracker.request.UserPasswordRequest;

/**
 * Each call builds a new instance. The repository is constructed from whatever UserPasswordRequest
 * it is handed, and nothing is cached.
 */
public class UserPasswordModule {

    public UserPasswordRequest provideUserPasswordRequest(ApiService apiService) {
        return new UserPasswordRequest(apiService);
    }

    public DeviceRepository provideDeviceRepository(UserPasswordRequest userPasswordRequest) {
        return new DeviceRepository(userPasswordRequest);
    }
}
