package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.network.ApiService;

import java.util.List;

public class UsersRequest implements RequestSource<List<User>> {
    private ApiService service;
    private long ownerId;

    public UsersRequest(ApiService service) {
        this.service = service;
    }

    /**
     * ownerId is zero when setOwnerId was never called.
     */
    public io.reactivex.Observable<List<User>> execute() {
        return service.getUsers(ownerId);
    }

    /**
     * Takes its device id as an argument and does not read ownerId, so no setter call is needed
     * first.
     */
    public io.reactivex.Observable<List<User>> fetchDeviceUsers(long deviceId) {
        return service.getDeviceUsers(deviceId);
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }
}
