/*
 * Binds the notification list screen's toolbar, RecyclerView and add button from the root view
 * onto the activity's fields, after giving the parent binding the activity and the root's context.
 * A missing id, or a view of another type, throws an exception that names the field.
 */
package com.cylelin.android.gpstracker;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class NotificationCollectionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private NotificationCollectionActivity target;

  public NotificationCollectionActivity_ViewBinding(NotificationCollectionActivity target,
      View source) {
    super(target, source.getContext());

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);
  }
}
