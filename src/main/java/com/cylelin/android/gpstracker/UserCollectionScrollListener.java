/*
 * Passes the vertical scroll amount dy of every scroll event to activity.toggleFab together with
 * the activity's add button; horizontal movement dx is ignored.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.widget.RecyclerView;

class UserCollectionScrollListener extends RecyclerView.OnScrollListener {
    final UserCollectionActivity activity;

    UserCollectionScrollListener(UserCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.toggleFab(activity.buttonAdd, dy);
    }
}
