/*
 * Looks up the toolbar, add button and recycler view in the inflated layout and assigns them to
 * the activity's fields; the parent binding handles the rest.
 */
package com.cylelin.android.gpstracker;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.millitrack.rgms.gpstracker.R;

public class DeviceStateWiseCollectionActivity_ViewBinding
        extends ButterKnifeViewOperationsActivity_ViewBinding {

    private DeviceStateWiseCollectionActivity target;

    public DeviceStateWiseCollectionActivity_ViewBinding(DeviceStateWiseCollectionActivity target,
                                                         View source) {
        // The parent constructor is given the context of the source view, which it uses for the
        // base class's own bindings.
        super(target, source.getContext());

        this.target = target;

        // Each lookup fails if the id is absent from the layout or has another view type. The
        // quoted field name is used in that error.
        target.toolbar = Utils
                .findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.buttonAdd = Utils
                .findRequiredViewAsType(source, R.id.buttonAdd, "field 'buttonAdd'", FloatingActionButton.class);
        target.recyclerView = Utils
                .findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }
}
