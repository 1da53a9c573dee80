// Stand-in for Google Maps' Marker (play-services-maps): remembers its position, title and tag; draws nothing.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Marker> markers;
    private LatLng position;
    private final String title;
    private Object tag;

    /** Made by GoogleMap.addMarker, which passes its own marker list; remove() takes the marker out of it. */
    public Marker(MarkerOptions options, Collection<Marker> markers) {
        this.markers = markers;
        position = options.position;
        title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public void setRotation(float rotation) {
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** No info window is drawn. */
    public void showInfoWindow() {
    }

    public void remove() {
        markers.remove(this);
    }
}
