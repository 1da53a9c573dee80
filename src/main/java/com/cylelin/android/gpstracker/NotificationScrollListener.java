/*
 * Forwards each scroll callback's vertical delta dy, together with the activity's buttonAdd, to
 * toggleFab; dx and recyclerView play no part.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.widget.RecyclerView;

class NotificationScrollListener extends RecyclerView.OnScrollListener {

    final NotificationCollectionActivity activity;

    NotificationScrollListener(final NotificationCollectionActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.toggleFab(activity.buttonAdd, dy);
    }

}
