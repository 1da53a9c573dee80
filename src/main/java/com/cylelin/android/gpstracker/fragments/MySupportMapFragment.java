package com.cylelin.android.gpstracker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;
import com.cylelin.android.gpstracker.widget.TouchAwareFrameLayout;

/**
 * Both fields are null until onCreateView has created the map view, and getView() returns null
 * before that point.
 */
public class MySupportMapFragment extends SupportMapFragment {

    public View mapView;
    public TouchAwareFrameLayout mapContainer;

    // Wraps the created map view in a container layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        mapView = super.onCreateView(inflater, parent, savedInstanceState);
        mapContainer = new TouchAwareFrameLayout(getActivity());
        mapContainer.addView(mapView);
        return mapContainer;
    }

    // Returns the original map view rather than the wrapping container
    @Override
    public View getView() {
        return mapView;
    }

}
