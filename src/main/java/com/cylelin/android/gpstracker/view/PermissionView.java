package com.cylelin.android.gpstracker.view;

import com.cylelin.android.gpstracker.mvp.model.Permission;

/**
 * Permission links, the view of PermissionPresenter.
 */
public interface PermissionView extends BaseView {

    /**
     * The permission was linked.
     */
    void attachPermission(Permission permission);

    /**
     * The permission was unlinked.
     */
    void detachPermission(Permission permission);
}
