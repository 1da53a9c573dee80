/*
 * Looks up the toolbar and the container in the inflated layout and stores them in
 * GroupSelectActivity's package-visible fields. The lookup fails when either view is missing or
 * has the wrong type.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class GroupSelectActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
  private GroupSelectActivity target;

  public GroupSelectActivity_ViewBinding(GroupSelectActivity target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
  }
}
