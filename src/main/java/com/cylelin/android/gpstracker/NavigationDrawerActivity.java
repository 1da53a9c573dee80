/*
 * Base for screens with a side navigation drawer. onCreate asks the subclass for a layout,
 * inflates and binds it, wires the toolbar toggle and the header views, and then calls setupViews.
 * A menu tap either starts another screen and finishes this one or calls an abstract hook that the
 * subclass implements, and the drawer closes afterwards. onResume re-checks the home item, and
 * showUser fills the header from a User once the header views exist.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.millitrack.rgms.gpstracker.R;
import com.pkmmte.view.CircularImageView;
import com.cylelin.android.gpstracker.mvp.model.User;

import java.util.Date;

public abstract class NavigationDrawerActivity extends FragmentBindingHelper implements NavigationView.OnNavigationItemSelectedListener {

    NavigationView navigationView;
    DrawerLayout drawer;
    Toolbar toolbar;
    /**
     * The subclass sets this through setLayoutId inside resolveLayout. onCreate passes it straight
     * to setContentView, so it must hold a valid layout by then.
     */
    protected int layoutId;
    TextView nameView;
    TextView phoneView;
    TextView expirationView;
    CircularImageView avatarView;

    /**
     * Runs from onResume, so the home entry is checked again whenever the screen returns, even
     * after another item was tapped.
     */
    public void checkHomeItem() {
        navigationView.setCheckedItem(R.id.nav_home);
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        Class<?> activity = null;
        // Map and settings pick a screen to start, and report, notifications, call-us and logout
        // call subclass hooks. The privacy and terms items open fixed pages, and unknown ids do
        // nothing.
        switch (id) {
            case R.id.nav_map:
                activity = MapAllDevicesActivity.class;
                break;
            case R.id.nav_report:
                openReport();
                break;
            case R.id.nav_settings:
                activity = SettingsActivity.class;
                break;
            case R.id.nav_notifications:
                openNotifications();
                break;
            case R.id.nav_privacy_policy:
                openWebPage(getString(R.string.prompt_privacy_policy), "http://tracking.example/flavor/static/app/", "privacy-policy.htm");
                break;
            case R.id.nav_terms_conditions:
                openWebPage(getString(R.string.prompt_terms_conditions), "http://tracking.example/flavor/static/app/", "terms-conditions.htm");
                break;
            case R.id.nav_call_us:
                onCallUs();
                break;
            case R.id.nav_logout:
                onLogout();
                break;
            default:
                break;
        }
        // Only the map and settings cases set activity; the false flag is passed on to
        // startActivityAndFinish.
        if (activity != null) {
            startActivityAndFinish(activity, false);
        }
        // The drawer closes for every id, unknown ones included. Returning true marks the tapped
        // item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press for itself; otherwise the user must confirm before
        // the app exits.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showCancelableAlert("Are you sure?", null, "Exit!", sweetAlertDialog -> {
                sweetAlertDialog.dismiss();
                // Confirming kills this app's process instead of only finishing the activity.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                NavigationDrawerActivity.this.finish();
            });
        }
    }

    protected abstract void onCallUs();

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resolveLayout must run before setContentView, because that is where the subclass
        // supplies layoutId.
        resolveLayout();
        setContentView(layoutId);
        // Binding follows setContentView so that the drawer, navigation view and toolbar exist.
        // setSupportActionBar then needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        final ActionBarDrawerToggle drawerToggle = new NavigationDrawerToggle(
                this, this,
                drawer, toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);

        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // The header views sit inside the navigation view's first header, so they are looked up
        // from that header rather than from the activity's root.
        final View headerView = navigationView.getHeaderView(0);
        phoneView = ButterKnife.findById(headerView, R.id.myNumber);
        nameView = ButterKnife.findById(headerView, R.id.myName);
        avatarView = ButterKnife.findById(headerView, R.id.navUserImage);
        expirationView = ButterKnife.findById(headerView, R.id.txtExpirationTime);
        setupViews();
    }

    /**
     * Runs at the end of onCreate, once the drawer is bound; a subclass may show its start-up views here.
     */
    protected void setupViews() {
    }

    protected abstract void resolveLayout();

    protected abstract void onLogout();

    @Override
    protected void onResume() {
        super.onResume();
        checkHomeItem();
    }

    protected abstract void openReport();

    protected abstract void openNotifications();

    /**
     * Needs onCreate to have run first, since the header views are not assigned before then.
     */
    public void showUser(User user) {
        nameView.setText(user.getName());
        phoneView.setText(user.getPhone());

        // With no expiration time, the expiration text is left as it was.
        if (user.getExpirationTime() != null) {
            expirationView.setText("Valid upto: " + DateFormat.getMediumDateFormat(getApplicationContext())
                    .format(new Date(user.getExpirationTime().getMillis())));
        }

        // The report entry is hidden when the user's ui.disableReport flag is true, and shown
        // otherwise.
        navigationView.getMenu().findItem(R.id.nav_report).setVisible(!user.getBoolean("ui.disableReport"));
    }
}
