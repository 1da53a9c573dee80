package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.DeviceRepository;
import com.cylelin.android.gpstracker.request.FcmTokenRequest;

/**
 * Each call builds a new instance. The repository is constructed from whatever FcmTokenRequest
 * it is handed, and nothing is cached.
 */
public class UserPasswordModule {

    public FcmTokenRequest provideUserPasswordRequest(ApiService apiService) {
        return new FcmTokenRequest(apiService);
    }

    public DeviceRepository provideDeviceRepository(FcmTokenRequest userPasswordRequest) {
        return new DeviceRepository(userPasswordRequest);
    }
}
