/*
 * Runs create, update and delete for one group through ApiService, each sending the group stored
 * by setGroup. delete emits a bare Response, while the other two emit a Group.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.network.ApiService;

import io.reactivex.Observable;
import retrofit2.Response;

public class GroupRequest implements ModelRequest<Group, Response<Void>> {

    private ApiService api;
    private Group group;

    public GroupRequest(ApiService api) {
        this.api = api;
    }

    public Observable<Response<Void>> delete() {
        return api.deleteGroup(group);
    }

    /**
     * Call before any operation.
     */
    public void setGroup(Group group) {
        this.group = group;
    }

    public Observable<Group> update() {
        return api.updateGroup(group);
    }

    public Observable<Group> create() {
        return api.addGroup(group);
    }
}
