package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.request.ReportRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class GeofenceServiceModule {

    public ReportRequest provideGeofenceService(ApiService apiService) {
        return new ReportRequest(apiService);
    }

    public ReportPresenter provideGeofenceRepository(ReportRequest geofenceRequest) {
        return new ReportPresenter(geofenceRequest);
    }
}
