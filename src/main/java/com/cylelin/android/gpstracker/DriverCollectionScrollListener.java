/*
 * Forwards each scroll of the driver list to the activity's toggleFab, passing its add button and
 * the vertical delta dy; dx is ignored.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.widget.RecyclerView;

class DriverCollectionScrollListener extends RecyclerView.OnScrollListener {
  final DriverCollectionActivity activity;

  DriverCollectionScrollListener(DriverCollectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    activity.toggleFab(activity.buttonAdd, dy);
  }
}
