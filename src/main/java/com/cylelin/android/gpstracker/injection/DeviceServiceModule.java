package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.DeviceRepository;
import com.cylelin.android.gpstracker.request.UserPasswordRequest;

/**
 * Each call builds a new instance. The repository is constructed from whatever UserPasswordRequest
 * it is handed, and nothing is cached.
 */
public class DeviceServiceModule {

    public UserPasswordRequest provideDeviceService(ApiService apiService) {
        return new UserPasswordRequest(apiService);
    }

    public DeviceRepository provideDeviceRepository(UserPasswordRequest deviceRepository) {
        return new DeviceRepository(deviceRepository);
    }
}
