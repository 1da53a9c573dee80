/*
 * Keeps one moving marker on a GoogleMap, plus the route points it has passed, for presenters that
 * extend this class. The first updateMarker call places the marker and zooms the camera to it;
 * later calls animate it to each new point and, the first time it leaves its start, drop a small
 * circle marker there. setMap and then clear must run before the first updateMarker, because clear
 * creates the route list, and setContext must run before the marker first moves, since moving it
 * builds icons from the context.
 */
package com.cylelin.android.gpstracker.presenter;

import android.graphics.drawable.Drawable;

import com.github.bkhezry.extramaputils.model.ViewOption;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Marker;
import com.cylelin.android.gpstracker.BaseActivity;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.view.DeviceView;
import com.cylelin.android.gpstracker.utils.BitmapUtils;
import com.cylelin.android.gpstracker.utils.MarkerAnimationUtils;
import com.millitrack.rgms.gpstracker.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MapMarkerPresenter implements Presenter<DeviceView> {
    private GoogleMap googleMap;
    private BaseActivity context;
    private ViewOption viewOption;
    private LatLng startPoint = null, currentPoint = null;
    /**
     * Null until clear calls resetRoutePoints; addPoint relies on it existing.
     */
    private List<LatLng> routePoints = null;
    /**
     * Null means no marker is on the map, so the next updateMarker starts a new track at its
     * point.
     */
    private Marker marker = null;
    private Marker circleMarker = null;

    public BaseActivity getContext() {
        return context;
    }

    private void addPoint(LatLng data){
        routePoints.add(data);
    }

    private void moveToStart(User user, MarkerOptions options, LatLng startPoint){
        this.startPoint = startPoint;
        this.currentPoint = this.startPoint;
        addPoint(this.currentPoint);

        this.marker = this.googleMap.addMarker(options);

        LatLng latLng = options.getPosition();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, user.getZoom(15));
        this.googleMap.animateCamera(cameraUpdate, 2000, null);
    }

    private void moveMarker(String iconName, MarkerOptions options, LatLng point,
                            long time, boolean followPath, boolean center, boolean rotateWithBearing){
        this.currentPoint = point;
        addPoint(this.currentPoint);

        // mark the starting point once the marker has left it
        if(this.circleMarker == null && (marker.getPosition().latitude != point.latitude || marker.getPosition().longitude != point.longitude)){
            Drawable drawable = context.getResources().getDrawable(R.drawable.small_circle_with_red);

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(this.startPoint)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.drawableToBitmap(drawable)));

            this.circleMarker = this.googleMap.addMarker(markerOptions);
        }

        // The icon is replaced on every move, so iconName may change between updates.
        marker.setIcon(BitmapUtils.createMarkerIcon(context, iconName, 24, 42));

        MarkerAnimationUtils.animateMarker(this.context, this.googleMap, this.marker, this.currentPoint, options, false, time, followPath, center, rotateWithBearing, iconName);
    }

    private void resetRoutePoints(){
        if(this.routePoints == null)
            this.routePoints = new ArrayList<>();
        else this.routePoints.clear();
    }

    /**
     * googleMap.clear removes every marker and shape on the map, not only this class's, and the
     * reset route list makes the next updateMarker start over.
     */
    public void clear(){
        this.marker = null;
        this.circleMarker = null;
        this.viewOption = null;
        this.googleMap.clear();
        resetRoutePoints();
    }

    public void setViewOption(ViewOption viewOption) {
        this.viewOption = viewOption;
    }

    public void setMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public void setContext(BaseActivity context) {
        this.context = context;
    }

    public void updateMarker(User user, String iconName, MarkerOptions options,
                             Position position, LatLng point, long time, boolean followPath, boolean center, boolean rotateWithBearing) {
        // point takes precedence; position's latitude and longitude are used only when point is
        // null.
        LatLng current = point;
        if(current == null) current = new LatLng(position.getLatitude(), position.getLongitude());
        // A null marker, at first use or after clear, starts a new track at current instead of
        // moving.
        if(this.marker == null) moveToStart(user, options, current);
        else moveMarker(iconName, options, current, time, followPath, center, rotateWithBearing);
    }
}
