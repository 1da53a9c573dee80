/*
 * Shows a stored geofence on a Google map. onCreate inflates the layout and binds the views,
 * titles the toolbar with the extra data or "View", turns the "data" intent extra into a drawing
 * type and then asks for the map asynchronously. When the map arrives, onMapReady keeps it and
 * calls setupViews, which reads the "points" parcelable extra and draws it as one polygon, one
 * polyline or one marker per point. drawingType is written in onCreate and read in setupViews,
 * which relies on the map callback coming after onCreate has set it.
 */
package com.cylelin.android.gpstracker;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.github.bkhezry.extramaputils.builder.ExtraMarkerBuilder;
import com.github.bkhezry.extramaputils.builder.ExtraPolygonBuilder;
import com.github.bkhezry.extramaputils.builder.ExtraPolylineBuilder;
import com.github.bkhezry.extramaputils.builder.ViewOptionBuilder;
import com.github.bkhezry.extramaputils.model.ExtraMarker;
import com.github.bkhezry.extramaputils.model.ExtraPolygon;
import com.github.bkhezry.extramaputils.model.ExtraPolyline;
import com.github.bkhezry.extramaputils.model.ViewOption;
import com.github.bkhezry.extramaputils.utils.MapUtils;
import com.github.bkhezry.mapdrawingtools.model.DataModel;
import com.github.bkhezry.mapdrawingtools.model.DrawingOption;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.millitrack.rgms.gpstracker.R;

import java.util.ArrayList;
import java.util.List;

public class GeofenceViewActivity extends BaseActivity implements OnMapReadyCallback {
    Toolbar toolbar;

    MapView mapView;

    private GoogleMap googleMap;

    private DrawingOption.DrawingType drawingType;

    /**
     * Builds one marker per point with the same icon and keeps the input order, so an empty array
     * gives an empty list.
     */
    private List<ExtraMarker> createMarkers(LatLng[] points) {
        List<ExtraMarker> markers = new ArrayList<>();

        for (LatLng latlng : points) {

            ExtraMarkerBuilder builder = new ExtraMarkerBuilder();
            builder.setCenter(latlng);
            builder.setIcon(R.drawable.ic_beenhere_blue_grey_500_24dp);
            ExtraMarker exMarker = builder.build();
            markers.add(exMarker);
        }

        return markers;
    }

    /**
     * Capitalises the first character and lowercases the rest behind a "geofence" prefix, so
     * "POLYGON" becomes "geofencePolygon" and gives POLYGON. Any other word, such as "circle",
     * gives null, which setupViews draws as markers. type must be non-null and at least one
     * character long, because substring(0, 1) is taken.
     */
    private DrawingOption.DrawingType parseDrawingType(String type) {
        String str = "geofence" + type.substring(0, 1).toUpperCase() + type.substring(1).toLowerCase();

        System.out.println(str);

        switch (str) {
            case "geofencePolygon":
                return DrawingOption.DrawingType.POLYGON;
            case "geofencePolyline":
                return DrawingOption.DrawingType.POLYLINE;

        }

        return null;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // The maps library is initialised before setupViews builds marker icons and shapes with
        // it.
        MapsInitializer.initialize(this);

        setupViews();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // set the content view
        setContentView(R.layout.activity_geofence_view);
        ButterKnife.bind(this);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // set the toolbar
        setupToolbar(toolbar, getExDataExtra() != null ? getExDataExtra() : "View", null, true);

        // get the map handler
        mapView = findViewById(R.id.mapLite);

        // A MapView needs the activity's onCreate and saved state passed on before it can load a
        // map.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);


        // This extra picks the shape that setupViews draws once the map is ready.
        String data = getIntent().getStringExtra("data");
        drawingType = parseDrawingType(data);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // draws the points extra as a polygon, a polyline or markers
    protected void setupViews() {
        // The same points feed whichever branch runs: polygon vertices, polyline vertices or
        // marker positions.
        DataModel dataModel = getIntent().getExtras().getParcelable("points");

        ViewOption viewOption = null;

        if (this.drawingType == DrawingOption.DrawingType.POLYGON) {
            ViewOptionBuilder builder = new ViewOptionBuilder();
            builder.withForceCenterMap(false);
            ExtraPolygon[] polygons = new ExtraPolygon[1];
            ExtraPolygonBuilder polygonBuilder = new ExtraPolygonBuilder();
            // An alpha of 100 out of 255 leaves the blue fill and the red 5-pixel outline about
            // 39% opaque, so the map stays visible underneath.
            polygonBuilder.setFillColor(Color.argb(100, 0, 0, 255));
            polygonBuilder.setPoints(dataModel.getPoints());
            polygonBuilder.setStrokeColor(Color.argb(100, 255, 0, 0));
            polygonBuilder.setStrokeWidth(5);
            polygons[0] = polygonBuilder.build();
            builder.withPolygons(polygons);
            viewOption = builder.build();

        } else if (this.drawingType == DrawingOption.DrawingType.POLYLINE) {
            ViewOptionBuilder builder = new ViewOptionBuilder();
            builder.withForceCenterMap(false);
            ExtraPolyline polyline[] = new ExtraPolyline[1];

            ExtraPolylineBuilder polylineBuilder = new ExtraPolylineBuilder();
            polylineBuilder.setPoints(dataModel.getPoints());
            polylineBuilder.setStrokeColor(Color.argb(100, 255, 0, 0));
            polylineBuilder.setStrokeWidth(5);
            polyline[0] = polylineBuilder.build();
            builder.withPolylines(polyline);

            viewOption = builder.build();


        } else {
            ViewOptionBuilder builder = new ViewOptionBuilder();
            builder.withForceCenterMap(false);
            builder.withMarkers(createMarkers(dataModel.getPoints()));
            viewOption = builder.build();
        }


        // Clearing first stops a second onMapReady call from drawing the shapes twice.
        googleMap.clear();
        MapUtils.showElements(viewOption, googleMap, this);

    }


}
