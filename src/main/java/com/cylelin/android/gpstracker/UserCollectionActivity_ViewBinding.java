/*
 * Binds UserCollectionActivity's toolbar, user list and add button to their widgets in the
 * inflated layout, after the base binding runs. Each lookup is required, so a missing id or a
 * wrong widget type fails when binding.
 */
package com.cylelin.android.gpstracker;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class UserCollectionActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
    private UserCollectionActivity target;

    public UserCollectionActivity_ViewBinding(UserCollectionActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

      target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);
    }
}
