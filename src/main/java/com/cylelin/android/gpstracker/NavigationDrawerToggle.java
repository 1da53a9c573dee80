/*
 * Drawer toggle tied to a NavigationDrawerActivity that is kept apart from the Activity handed to
 * the superclass, so the two may be distinct objects. Opening only defers to the superclass;
 * closing does the same and then calls checkHomeItem on the stored activity.
 */
package com.cylelin.android.gpstracker;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class NavigationDrawerToggle extends ActionBarDrawerToggle {

    final NavigationDrawerActivity activity;

    NavigationDrawerToggle(NavigationDrawerActivity drawerActivity, Activity activity, DrawerLayout drawerLayout,
                           Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        // The two int arguments are string resource ids, passed unchanged to ActionBarDrawerToggle
        // as the open and closed content descriptions.
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = drawerActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Only onDrawerClosed, not onDrawerOpened, asks the activity to re-check the home item,
        // after the superclass call has run.
        activity.checkHomeItem();
    }

}
