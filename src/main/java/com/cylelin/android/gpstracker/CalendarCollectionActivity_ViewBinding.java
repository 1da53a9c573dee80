/*
 * Binding that ButterKnife uses for CalendarCollectionActivity: after the parent fills the shared
 * strings, it finds the toolbar, add button and list by id in the given view and writes them into
 * the activity's fields.
 */
package com.cylelin.android.gpstracker;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class CalendarCollectionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private CalendarCollectionActivity target;

  public CalendarCollectionActivity_ViewBinding(CalendarCollectionActivity target, View source) {
    // The parent constructor fills the shared strings from the view's context before the views
    // below are looked up.
    super(target, source.getContext());

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
