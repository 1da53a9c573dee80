/*
 * Passes each vertical scroll distance of a RecyclerView to DeviceCollectionActivity, which uses
 * it to show or hide its add button.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.widget.RecyclerView;

class DeviceCollectionScrollListener extends RecyclerView.OnScrollListener {

  final DeviceCollectionActivity activity;

  DeviceCollectionScrollListener(DeviceCollectionActivity deviceCollectionActivity) {
    this.activity = deviceCollectionActivity;
  }

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    // Only dy is passed on; horizontal scrolling (dx) has no effect on the button.
    activity.toggleFab(activity.buttonAdd, dy);
  }

}
