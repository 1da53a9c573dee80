/*
 * Looks up the toolbar and the container in the inflated layout and stores them in
 * GroupCollectionActivity's package-visible fields. A view missing from the layout, or of the
 * wrong type, makes the lookup fail.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class GroupCollectionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private GroupCollectionActivity target;

  public GroupCollectionActivity_ViewBinding(GroupCollectionActivity target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }
}
