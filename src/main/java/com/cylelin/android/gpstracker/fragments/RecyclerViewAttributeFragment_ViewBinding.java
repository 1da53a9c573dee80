/*
 * Binds the fragment's recycler view and heading fields to views in the inflated layout, and
 * clears them again on unbind.
 */
package com.cylelin.android.gpstracker.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class RecyclerViewAttributeFragment_ViewBinding implements Unbinder {
  private RecyclerViewAttributeFragment target;

  public RecyclerViewAttributeFragment_ViewBinding(RecyclerViewAttributeFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewAttributeFragment target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.heading = null;
  }
}
