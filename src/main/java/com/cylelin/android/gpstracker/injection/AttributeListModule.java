package com.cylelin.android.gpstracker.injection;

import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.presenter.GroupPresenter2;
import com.cylelin.android.gpstracker.request.AttributeListRequest;

/**
 * Attribute-list requests and the presenter built on them. Each call builds a new instance.
 */
public class AttributeListModule {

    public AttributeListRequest provideAttributeListRequest(ApiService apiService) {
        return new AttributeListRequest(apiService);
    }

    public GroupPresenter2 provideGroupPresenter(AttributeListRequest attributeListRequest) {
        return new GroupPresenter2(attributeListRequest);
    }
}
