/*
 * Callback for code that must react when a Permission is added or removed.
 */
package com.cylelin.android.gpstracker.utils;

import com.cylelin.android.gpstracker.mvp.model.Permission;

public interface PermissionListener {

    void onPermissionAdded(Permission permission);

    void onPermissionRemoved(Permission permission);
}
