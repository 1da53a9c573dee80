/*
 * Declares one inject method, taking a DashboardActivity, for a component to implement.
 */
package com.cylelin.android.gpstracker.di.component;

import com.cylelin.android.gpstracker.DashboardActivity;

public interface DashboardActivityInjector{
    void inject(DashboardActivity dashboardActivity);
}
