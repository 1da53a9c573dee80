/*
 * Adds nothing to DashboardView; it only names it in this package.
 */
package com.cylelin.android.gpstracker.mvp.view;

import com.cylelin.android.gpstracker.ui.view.DashboardView;

public interface MapDetailsView extends DashboardView {
}
