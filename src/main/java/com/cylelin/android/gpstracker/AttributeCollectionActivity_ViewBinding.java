/*
 * Binding that ButterKnife uses for AttributeCollectionActivity: the parent constructor first
 * loads the shared strings, then this one finds the toolbar, add button and list by id in the
 * given view and writes them into the activity's package-private fields.
 */
package com.cylelin.android.gpstracker;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class AttributeCollectionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private AttributeCollectionActivity target;

  public AttributeCollectionActivity_ViewBinding(AttributeCollectionActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and it names
    // the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }
}
