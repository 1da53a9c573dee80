/*
 * Binds ten views of the dashboard layout by id to the activity's package-private fields, after
 * the parent binding has bound its own views. Both layouts' chart, refresh and total views are
 * bound, so applyPreferences can switch between them without new lookups.
 */
package com.cylelin.android.gpstracker;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.millitrack.rgms.gpstracker.R;
import com.pkmmte.view.CircularImageView;

public class DashboardActivity_ViewBinding extends NavigationDrawerActivity_ViewBinding {
    private DashboardActivity target;

    public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with the quoted field name when a view is missing or of the
        // wrong type, so each id here must exist in activity_dashboard.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.devicesList, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh0 = Utils.findRequiredViewAsType(source, R.id.swipeRefresh0, "field 'swipeRefresh0'", SwipeRefreshLayout.class);
        target.swipeRefresh1 = Utils.findRequiredViewAsType(source, R.id.swipeRefresh1, "field 'swipeRefresh1'", SwipeRefreshLayout.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
        target.defaultDashboard = Utils.findRequiredViewAsType(source, R.id.defaultDashboard, "field 'defaultDashboard'", RelativeLayout.class);
        target.onlyDashboard = Utils.findRequiredViewAsType(source, R.id.onlyDashboard, "field 'onlyDashboard'", RelativeLayout.class);
        target.totalDevices0 = Utils.findRequiredViewAsType(source, R.id.totalDevices0, "field 'totalDevices0'", CircularImageView.class);
        target.totalDevices1 = Utils.findRequiredViewAsType(source, R.id.totalDevices1, "field 'totalDevices1'", CircularImageView.class);
        target.pieChart0 = Utils.findRequiredViewAsType(source, R.id.chart0, "field 'pieChart0'", PieChart.class);
        target.pieChart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'pieChart1'", PieChart.class);
    }
}
