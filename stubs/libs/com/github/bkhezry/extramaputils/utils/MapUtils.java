// Stand-in for ExtraMapUtils' MapUtils (com.github.bkhezry:ExtraMapUtils 1.x): draws a ViewOption's markers, lines and shapes on a GoogleMap.
package com.github.bkhezry.extramaputils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;

import com.github.bkhezry.extramaputils.model.ExtraMarker;
import com.github.bkhezry.extramaputils.model.ExtraPolygon;
import com.github.bkhezry.extramaputils.model.ExtraPolyline;
import com.github.bkhezry.extramaputils.model.ViewOption;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapUtils {
    /** Unless the option forces the centre, the camera then moves to fit every drawn point. */
    public static void showElements(ViewOption option, GoogleMap map, Context context) {
        List<LatLng> points = new ArrayList<>();
        if (option.markers != null) {
            for (ExtraMarker marker : option.markers) {
                Drawable drawable = AppCompatResources.getDrawable(context, marker.icon);
                Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(new Canvas(bitmap));
                map.addMarker(new MarkerOptions().position(marker.center).icon(BitmapDescriptorFactory.fromBitmap(bitmap)));
                points.add(marker.center);
            }
        }
        if (option.polylines != null) {
            for (ExtraPolyline line : option.polylines) {
                map.addPolyline(new PolylineOptions().add(line.points).color(line.strokeColor).width(line.strokeWidth));
                points.addAll(Arrays.asList(line.points));
            }
        }
        if (option.polygons != null) {
            // The maps stand-in has no polygons: the outline is drawn as a closed line, unfilled.
            for (ExtraPolygon shape : option.polygons) {
                map.addPolyline(new PolylineOptions().add(shape.points).add(shape.points[0]).color(shape.strokeColor).width(shape.strokeWidth));
                points.addAll(Arrays.asList(shape.points));
            }
        }
        // With forceCenterMap set, the camera is not moved here, while ExtraMapUtils centres it on
        // the option's centre point and zoom.
        if (!option.forceCenterMap && !points.isEmpty()) {
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (LatLng point : points) bounds.include(point);
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 50));
        }
    }
}
