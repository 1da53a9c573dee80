/*
 * Binds the generic model fragment's list, heading, search view and up button to views in the
 * inflated layout, and clears all four on unbind.
 */
package com.cylelin.android.gpstracker.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.millitrack.rgms.gpstracker.R;

public class RecyclerViewModelFragment_ViewBinding implements Unbinder {
  private RecyclerViewModelFragment target;

  public RecyclerViewModelFragment_ViewBinding(RecyclerViewModelFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // hold all four views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
    target.action_up_btn = Utils.findRequiredViewAsType(source, R.id.action_up_btn, "field 'action_up_btn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    RecyclerViewModelFragment target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.heading = null;
    target.searchView = null;
    target.action_up_btn = null;
  }
}
