/*
 * Stores each permission in PermissionRequest just before sending it, so no setter is needed
 * beforehand. The request's execute links and unlink removes the link. The answer has no body, so
 * the callbacks report the permission that was passed in.
 */
package com.cylelin.android.gpstracker.presenter;

import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.network.ViewErrorSubscriber;
import com.cylelin.android.gpstracker.request.PermissionRequest;
import com.cylelin.android.gpstracker.view.PermissionView;

import retrofit2.Response;

/**
 * Links and unlinks the owner and property of a permission. The view gets the same permission
 * back: attachPermission after a link, detachPermission after an unlink.
 */
public class PermissionPresenter extends BasePresenter<PermissionView> {

    private PermissionRequest dataService;

    public PermissionPresenter(PermissionRequest dataService) {
        this.dataService = dataService;
    }

    public void addPermission(Permission permission) {
        // Overwrites whatever permission the request held from an earlier call.
        dataService.setPermission(permission);
        send(dataService.execute(), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
                // Reports the permission that was passed in, captured by the callback, since the
                // answer carries nothing back.
                view.attachPermission(permission);
            }
        });
    }

    public void removePermission(Permission permission) {
        dataService.setPermission(permission);
        // Sends the same stored permission through unlink rather than execute.
        send(dataService.unlink(), new ViewErrorSubscriber<Response<Void>>(view) {
            @Override
            protected void onSuccess(Response<Void> response) {
                view.detachPermission(permission);
            }
        });
    }
}
