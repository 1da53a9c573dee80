package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.UserDevicesState;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;

/**
 * pieChartOnly defaults to false if never set. setUser is required before fetch, which reads the
 * user's id immediately.
 */
public class UserDevicesRequest implements RequestSource<UserDevicesState> {

    private ApiService api;
    private User user;
    private boolean pieChartOnly;

    public UserDevicesRequest(ApiService api) {
        this.api = api;
    }

    public Observable<UserDevicesState> fetch() {
        return api.getUserDevicesState(user.getId(), pieChartOnly);
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setPieChartOnly(boolean pieChartOnly) {
        this.pieChartOnly = pieChartOnly;
    }
}
