/*
 * Looks up the toolbar, recycler view and add button by id in the given root view and writes them
 * into the activity's fields, after the parent binding has received the target and its context.
 * findRequiredViewAsType fails with an exception naming the field when a view is absent or has
 * another type.
 */
package com.cylelin.android.gpstracker;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class PointsTransactionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private PointsTransactionActivity target;

  public PointsTransactionActivity_ViewBinding(PointsTransactionActivity target, View source) {
    super(target, source.getContext());

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);
  }

}
