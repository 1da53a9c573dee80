package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.ReportRepository;
import com.cylelin.android.gpstracker.request.ServerRequest;

/**
 * Each provide method builds a new instance on every call. Nothing here caches or shares them.
 */
public class ServerModule {

    public ServerRequest provideServerRequest(ApiService apiService) {
        return new ServerRequest(apiService);
    }

    public ReportRepository provideReportRepository(ServerRequest serverRequest) {
        return new ReportRepository(serverRequest);
    }
}
