/*
 * Fills GeofenceViewActivity's toolbar and map view fields by finding views by id in the given
 * root. The target and its context go to the parent binding first.
 */
package com.cylelin.android.gpstracker;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.millitrack.rgms.gpstracker.R;

public class GeofenceViewActivity_ViewBinding extends ButterKnifeViewOperationsActivity_ViewBinding {
    private GeofenceViewActivity target;

    public GeofenceViewActivity_ViewBinding(GeofenceViewActivity target, View source) {
        super(target, source.getContext());

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The quoted field name appears in the error raised when the id is absent or the view has
        // another type.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapLite, "field 'mapView'", MapView.class);
    }
}
