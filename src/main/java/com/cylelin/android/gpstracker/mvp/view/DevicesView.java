/*
 * Adds nothing to DeviceSearchView; it only names it in this package.
 */
package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.view.DeviceSearchView;

public interface DevicesView extends DeviceSearchView {
}
