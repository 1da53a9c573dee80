/*
 * Builds an FcmTokenRequest from an ApiService and an FcmTokenPresenter from an FcmTokenRequest.
 * FcmTokenPresenterFactory is the caller shown for the second method.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.FcmTokenPresenter;
import com.cylelin.android.gpstracker.request.FcmTokenRequest;

/**
 * Each call builds a new instance. The presenter is constructed from whatever FcmTokenRequest
 * it is handed, and nothing is cached.
 */
public class FcmTokenModule {

    /**
     * Public, so callers outside the injection package may also invoke it.
     */
    public FcmTokenRequest provideFcmTokenRequest(ApiService apiService) {
        return new FcmTokenRequest(apiService);
    }

    public FcmTokenPresenter provideFcmTokenPresenter(FcmTokenRequest fcmTokenRequest) {
        return new FcmTokenPresenter(fcmTokenRequest);
    }
}
