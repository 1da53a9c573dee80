/*
 * Builds a ReportRequest from an ApiService and a ReportPresenter from a ReportRequest.
 * ReportRequestFactory and ReportPresenterFactory reach these two methods.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.request.ReportRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class ReportModule {

    public ReportRequest provideReportRequest(ApiService apiService) {
        return new ReportRequest(apiService);
    }

    /**
     * The request reaches the constructor unchecked.
     */
    public ReportPresenter provideReportPresenter(ReportRequest reportRequest) {
        return new ReportPresenter(reportRequest);
    }
}
