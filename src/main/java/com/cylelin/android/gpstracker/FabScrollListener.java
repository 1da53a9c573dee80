package com.cylelin.android.gpstracker;

import android.support.v7.widget.RecyclerView;

/**
 * Only the vertical delta is passed on, so horizontal scrolling never toggles the button.
 */
class FabScrollListener extends RecyclerView.OnScrollListener {

    final CalendarCollectionActivity activity;

    FabScrollListener(CalendarCollectionActivity activity) {
        this.activity = activity;
    }

    // called when the list scrolls; dy decides whether the add button shows or hides
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.toggleFab(activity.buttonAdd, dy);
    }
}
