package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.network.ApiService;

import g.b.l_2;
import p.v;

/**
 * setGroup must run before any of the three calls. Each one sends the stored group object as it
 * is.
 */
public class GroupRequest implements ModelRequest<Group, v<Void>> {

    private ApiService api;
    private Group group;

    public GroupRequest(ApiService api) {
        this.api = api;
    }

    public l_2<v<Void>> delete() {
        return api.deleteGroup(group);
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public l_2<Group> fetch() {
        return api.updateGroup(group);
    }

    public l_2<Group> update() {
        return api.addGroup(group);
    }
}
