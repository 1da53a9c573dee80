/*
 * Builds a PermissionRequest from an ApiService and a PermissionPresenter from a
 * PermissionRequest. PermissionRequestFactory and PermissionPresenterFactory call these two
 * methods.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.request.PermissionRequest;

/**
 * Permission requests and the points presenter built on them. Each call builds a new instance.
 */
public class PermissionModule {

    public PermissionRequest providePermissionRequest(ApiService apiService) {
        return new PermissionRequest(apiService);
    }

    /**
     * The argument goes to the constructor unchecked, so null is not rejected here.
     */
    public PermissionPresenter providePermissionPresenter(PermissionRequest permissionRequest) {
        return new PermissionPresenter(permissionRequest);
    }
}
