/*
 * Chains ApiService to AttributeListRequest to AttributePresenter. Each request wraps the given
 * network service, and each presenter needs a request built first.
 */
package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.request.AttributeListRequest;

/**
 * Attribute-list requests and the presenter built on them. Each call builds a new instance.
 */
public class AttributeListModule {

    public AttributeListRequest provideAttributeListRequest(ApiService apiService) {
        return new AttributeListRequest(apiService);
    }

    public AttributePresenter provideAttributePresenter(AttributeListRequest attributeListRequest) {
        return new AttributePresenter(attributeListRequest);
    }
}
