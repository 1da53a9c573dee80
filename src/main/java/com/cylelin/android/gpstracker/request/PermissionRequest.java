/*
 * Builds a two-entry id map from a Permission and sends it to the service to add or remove that
 * link. setPermission must run before execute or unlink, as both send the map it builds, which is
 * null until then. The LinkedHashMap keeps owner before property in iteration order.
 */
package com.cylelin.android.gpstracker.request;

import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.network.ApiService;
import com.cylelin.android.gpstracker.utils.ModelNames;

import java.util.LinkedHashMap;

public class PermissionRequest implements RequestSource<retrofit2.Response<Void>> {
    private Permission permission;
    private LinkedHashMap<String, Long> keys;
    private ApiService service;

    public PermissionRequest(ApiService service) {
        this.service = service;
    }

    public io.reactivex.Observable<retrofit2.Response<Void>> execute() {
        return service.addPermissions(keys);
    }

    public void setPermission(Permission permission) {
        this.permission = permission;

        // owner id and property id, each keyed by the name derived from its class
        keys = new LinkedHashMap<>();
        keys.put(ModelNames.nameOf(this.permission.getOwnerClass()), this.permission.getOwnerId());
        // If both classes give the same name, this put replaces the owner entry, leaving one key
        // holding the property id.
        keys.put(ModelNames.nameOf(this.permission.getPropertyClass()), this.permission.getPropertyId());
    }

    public io.reactivex.Observable<retrofit2.Response<Void>> unlink() {
        return service.removePermissions(keys);
    }
}
