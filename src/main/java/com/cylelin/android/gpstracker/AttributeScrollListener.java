/*
 * Forwards each vertical scroll step of the attribute list to the activity, which decides whether
 * its add button shows.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.widget.RecyclerView;

class AttributeScrollListener extends RecyclerView.OnScrollListener {

	final AttributeCollectionActivity activity;

	AttributeScrollListener(AttributeCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		// dy is positive when scrolling down and negative when scrolling up, so toggleFab sees the
		// direction.
		activity.toggleFab(activity.buttonAdd, dy);
	}
}
