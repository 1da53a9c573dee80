/*
 * Builds the position chain: an ApiService becomes a PositionRequest, and a PositionRequest
 * becomes a DevicePositionPresenter. Each method's output feeds the next.
 */
package com.cylelin.android.gpstracker.di.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.DevicePositionPresenter;
import com.cylelin.android.gpstracker.request.PositionRequest;

/**
 * Position requests and the presenter built on them. Each call builds a new instance.
 */
public class PositionModule {

    /**
     * Calling this once and reusing the result lets several presenters share one PositionRequest.
     */
    public PositionRequest providePositionRequest(ApiService apiService) {
        return new PositionRequest(apiService);
    }

    public DevicePositionPresenter provideDevicePositionPresenter(PositionRequest positionRequest) {
        return new DevicePositionPresenter(positionRequest);
    }
}
