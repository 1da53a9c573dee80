package com.cylelin.android.gpstracker;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

/**
 * Assigns toolbar, recyclerView and buttonAdd on the activity, so those ids must exist in the
 * inflated layout.
 */
public class GeofenceCollectionActivity_ViewBinding
        extends ButterKnifeViewOperationsActivity_ViewBinding {

    private GeofenceCollectionActivity target;

    public GeofenceCollectionActivity_ViewBinding(GeofenceCollectionActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.toolbar = Utils
                .findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils
                .findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.buttonAdd = Utils
                .findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);

    }
}
