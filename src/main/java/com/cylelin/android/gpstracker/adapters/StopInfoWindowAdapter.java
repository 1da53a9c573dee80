/*
 * Supplies a custom Google Maps info window for stop markers. getInfoWindow inflates the stop
 * layout and lets StopInfoWindowViewHolder fill it from the StopInfoWindowData stored as the
 * marker's tag.
 */
package com.cylelin.android.gpstracker.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.holders.StopInfoWindowViewHolder;
import com.cylelin.android.gpstracker.mvp.model.StopInfoWindowData;

public class StopInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private Context context;

    public StopInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // The context is cast to Activity to reach its layout inflater, so the adapter must be
        // built with an Activity.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.stop_info_window, null);
        StopInfoWindowData stopInfoWindowData = (StopInfoWindowData) marker.getTag();
        new StopInfoWindowViewHolder(view, stopInfoWindowData);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
