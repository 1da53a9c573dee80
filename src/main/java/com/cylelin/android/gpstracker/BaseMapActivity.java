/*
 * Reads map style, map view and traffic settings from the default shared preferences once in
 * onCreate and exposes them to subclasses, turning the style name into MapStyleOptions on request.
 * setMapReady(true) forwards to the subclass onMapReady hook.
 */
package com.cylelin.android.gpstracker;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.MapStyleOptions;

public abstract class BaseMapActivity extends BaseLocationActivity {
    private boolean trafficEnabled;
    private String mapStyle;
    private int mapView;
    private boolean mapReady = false;

    private void loadMapPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        mapStyle = prefs.getString("map_style", "base");
        // map_view is stored as text, so a non-numeric value makes parseInt throw
        // NumberFormatException during onCreate.
        mapView = Integer.parseInt(prefs.getString("map_view", "1"));
        trafficEnabled = prefs.getBoolean("traffic", true);
    }

    public abstract void onMapReady();

    public int getMapView() {
        return mapView;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setMapReady(boolean mapReady) {
        this.mapReady = mapReady;
        if (mapReady) {
            onMapReady();
        }
    }

    public MapStyleOptions getMapStyleOptions() {
        // "base" yields null; any other name is loaded as a raw resource through getRawResourceId.
        if (mapStyle.equals("base")) {
            return null;
        }
        return MapStyleOptions.loadRawResourceStyle(this, getRawResourceId(mapStyle));
    }

    /**
     * Changes only the field; the stored preference is not written.
     */
    public void setMapView(int mapView) {
        this.mapView = mapView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMapPreferences();
    }

}
