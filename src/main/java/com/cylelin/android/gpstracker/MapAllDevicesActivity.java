/*
 * Shows every device of the logged-in user as clustered markers on a Google Map; tapping a marker
 * fills and opens the bottom-sheet detail panel from MapBottomDetailsActivity. onCreate injects
 * the presenters, attaches them and asks for the devices' state, while the map arrives separately
 * through getMapAsync into setupMap. showDeviceList turns each device with a known position into a
 * cluster item and frames the camera. A "Get Value" tap in the panel reaches onDeviceSelected,
 * which requests today's summary report for that device. State kept across calls: the map, the
 * current cluster manager, the first-load flag and the location-updates flag.
 */
package com.cylelin.android.gpstracker;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.google.gson.Gson;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.millitrack.rgms.gpstracker.R;
import com.takusemba.multisnaprecyclerview.MultiSnapRecyclerView;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.MapAllDevicesComponent;
import com.cylelin.android.gpstracker.injection.DeviceListModule;
import com.cylelin.android.gpstracker.di.injection.LocationModule;
import com.cylelin.android.gpstracker.injection.ReportModule;
import com.cylelin.android.gpstracker.di.injection.PositionModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.PositionsModule;
import com.cylelin.android.gpstracker.injection.UserDevicesModule;
import com.cylelin.android.gpstracker.presenter.DevicePositionPresenter;
import com.cylelin.android.gpstracker.ui.presenter.LocationPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.presenter.DashboardPresenter;
import com.cylelin.android.gpstracker.view.DeviceSearchView;
import com.cylelin.android.gpstracker.view.DeviceView;
import com.cylelin.android.gpstracker.view.LocationView;
import com.cylelin.android.gpstracker.mvp.view.MapDetailsView;
import com.cylelin.android.gpstracker.view.RouteView;
import com.cylelin.android.gpstracker.view.ReportView;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.MarkerItem;
import com.cylelin.android.gpstracker.mvp.model.MultipleItemDeviceOnMap;
import com.cylelin.android.gpstracker.mvp.model.MyClusterItem;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StartAndEndMarkerOptions;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.UserDevicesState;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.ClusterMarkerRenderer;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.MarkerIconResolver;
import com.cylelin.android.gpstracker.utils.TimestampFormatter;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import java.util.ArrayList;
import java.util.List;

public class MapAllDevicesActivity extends MapBottomDetailsActivity implements
        LocationView, RouteView, DeviceView, MapDetailsView, DeviceSearchView, ReportView {

    public User user;

    public DevicePositionPresenter mapPresenter;

    public LocationPresenter locationPresenter;

    public DashboardPresenter devicesStatePresenter;

    public ReportPresenter reportPresenter;

    public Gson gson;

    public RoutePresenter routePresenter;

    public DeviceSearchPresenter deviceSearchPresenter;

    public AppStates appStates;

    FloatingActionButton backButton;

    FloatingActionButton currentButton;

    MultiSnapRecyclerView recyclerView;

    private ClusterManager<MyClusterItem> clusterManager;
    private GoogleMap googleMap;

    /**
     * True until the first showDeviceList call; only that call may fit the camera around several
     * devices, so later reloads keep the user's view.
     */
    boolean firstLoad = true;
    /**
     * Guards onPermissionGranted so a repeated grant does not attach the view or start updates
     * twice. onLocationPermissionDenied clears it again.
     */
    boolean updatesStarted;
    List<MultipleItemDeviceOnMap> multipleItems = new ArrayList<>();

    /**
     * Drops the cluster manager so the next showDeviceList builds a fresh one. It then resets
     * search and report state and reloads the user's devices.
     */
    private void resetMapState() {
        // clearItems removes the old markers before the reference is dropped; googleMap.clear then
        // removes anything else drawn on the map.
        if (clusterManager != null) {
            clusterManager.clearItems();
            clusterManager = null;
        }

        if (googleMap != null) {
            googleMap.clear();
        }

        this.deviceSearchPresenter.reset();
        // The pending request is cancelled first, then a full (not dashboard-only) device-state
        // load is started for the user.
        devicesStatePresenter.cancel();
        devicesStatePresenter.setDashboardOnly(false);
        devicesStatePresenter.loadDevicesState(user);
    }

    /**
     * Every presenter must hold this view before resetMapState starts a load, so that its results
     * have a view to arrive at.
     */
    private void initPresenters() {
        this.mapPresenter.attachView(this);
        this.routePresenter.attachView(this);
        this.devicesStatePresenter.attachView(this);
        this.deviceSearchPresenter.attachView(this);
        this.reportPresenter.attachView(this);
        this.resetMapState();
    }

    /**
     * Sets up a summary report for just this device, covering the start of today to the current
     * minute with no time slot. clearFilters runs first so filters left from an earlier device
     * don't carry over.
     */
    private void loadDeviceReports(Device device) {
        List<Long> deviceList = new ArrayList<>();
        deviceList.add(device.getId());

        reportPresenter.clearFilters();
        reportPresenter.setDeviceIds(deviceList);
        reportPresenter.setFrom(TimestampFormatter.formatIsoDateTime(getStartOfDay()));
        // Example: at 14:37:52 the range is today 00:00:00 to 14:37:00.
        reportPresenter.setTo(TimestampFormatter.formatIsoDateTime(getTimeWithoutSeconds()));
        reportPresenter.setTimeSlot(null);

        reportPresenter.fetchSummary();
    }

    @Override
    public void onPermissionGranted() {
        // Attaching and starting happen only on the first grant; the flag is set after the check,
        // so later grants do nothing.
        if (!updatesStarted) {
            this.locationPresenter.attachView(this);
            this.locationPresenter.start();
        }

        updatesStarted = true;
    }

    @Override
    public void onMapReady() {

    }

    @Override
    public void onDeviceListUpdated(List<Device> devices) {

    }

    @Override
    public void showDeviceList(List<DeviceCumPosition> deviceCumPositions) {
        // A new ClusterManager is built on every call; resetMapState has dropped the old one. It
        // becomes the map's camera-idle and marker-click listener so clusters regroup on zoom and
        // item clicks reach it.
        clusterManager = new ClusterManager<>(this, googleMap);
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        ClusterMarkerRenderer renderer = new ClusterMarkerRenderer(this, googleMap, clusterManager);

        clusterManager.setRenderer(renderer);

        // Fills the panel with the "Idle Time" label and enableClicks false, which shows the fuel
        // and engine-hours section. Returning false lets the cluster manager go on with its
        // default marker click handling.
        clusterManager.setOnClusterItemClickListener(item -> {
            updateDeviceDetails(user, item.getDevice(), "Idle Time", item.getDevicePosition(), false);
            expandBottomSheet();
            return false;
        });

        // Closing a marker's info window also hides the detail panel.
        googleMap.setOnInfoWindowCloseListener(marker -> {
            hideBottomSheet();
        });

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int validPositions = 0;
        Position lastValidPosition = null;

        for (DeviceCumPosition cumPosition : deviceCumPositions) {
            Position position = cumPosition.getPosition();
            Device device = cumPosition.getDevice();

            // Devices with no position get no marker and don't count toward camera framing.
            if (position != null) {
                MyClusterItem item = new MyClusterItem(position.getLatitude(), position.getLongitude(),
                        device.getName(), position.getAddress());
                item.setDevice(device);
                item.setDevicePosition(position);
                item.setCourse((float) position.getCourse());

                String markerIconName = MarkerIconResolver.getMarkerIconName(user, position, device, true, false);
                item.setImageName(markerIconName);

                clusterManager.addItem(item);

                builder.include(item.getPosition());
                validPositions++;
                lastValidPosition = position;
            }
        }

        // Call cluster() once after adding every item, so the markers render and group in a single
        // pass.
        clusterManager.cluster();

        // One device: the camera centres on it at zoom 15, on every call. Two or more: on first
        // load only, the camera animates to fit all markers with 100 px padding. None: the camera
        // does not move. Example: 3 devices, one without a position, gives validPositions 2 and a
        // bounds fit.
        if (validPositions == 1) {
            Position position = lastValidPosition;
            if (position != null) {
                LatLng currentLatLng = new LatLng(position.getLatitude(), position.getLongitude());
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15));
            }
        }
        else if (validPositions > 1 && firstLoad) {
            // Only reached with two or more included points, so the bounds are never empty.
            LatLngBounds latLngBounds = builder.build();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
        }

        // Cleared after any call, even one with no positions, so a later reload never refits the
        // camera.
        firstLoad = false;
    }

    @Override
    public void attachDevices(List<Device> devices) {

    }

    @Override
    public void showDevicesState(UserDevicesState summary) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void showAddress(Address address) {

    }

    @Override
    public void showMessage(String text) {

    }

    @Override
    public void showLocation(Location currentLocation) {
        // A null location means no GPS fix; the user is told to enable GPS.
        if (currentLocation != null) {
            LatLng currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
        else {
            this.showErrorMessage("Current location was null, enable GPS!");
        }
    }

    @Override
    public void showPosition(Position position) {

    }

    @Override
    public void onDevicesLoaded(List<Device> devices) {

    }

    @Override
    public void onDevicesUpdated(List<Device> devices) {

    }

    @Override
    public void onDevicesAvailable(List<Device> devices) {

    }

    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    protected void setContentLayout() {
        setLayoutId(R.layout.activity_map_all_devices);
    }

    /**
     * Called by getMapAsync when the map is ready; until then googleMap is null.
     */
    protected void setupMap(GoogleMap map) {
        googleMap = map;

        if (googleMap != null) {
            // Map padding in dp, 78 at the top and 4–5 on the other sides. Controls and camera
            // fitting keep clear of the padded edges.
            googleMap.setPadding(dpToPx(4.0F), dpToPx(78.0F), dpToPx(5.0F), dpToPx(5.0F));
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setMapToolbarEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);

            googleMap.setMapStyle(getMapStyleOptions());
            googleMap.setMyLocationEnabled(isMyLocationEnabled());
            googleMap.setTrafficEnabled(isTrafficEnabled());
        }
    }

    @Override
    public void showAlert(String title, String message) {
        this.showInfoAlert(title, message);
    }

    @Override
    public void clearMap() {

    }

    @Override
    protected void onDeviceSelected(Device device) {
        loadDeviceReports(device);
    }

    /**
     * As a loading callback this cancels location updates, and hideLoading turns the my-location
     * layer back on.
     */
    @Override
    public void showLoading() {
        this.locationPresenter.cancel();
    }

    @Override
    public void drawRoute(List<LatLng> points,
                          List<MarkerItem> stops,
                          String routeColor,
                          MarkerOptions start,
                          List<Position> positions,
                          String convertedDistance,
                          double distance,
                          StartAndEndMarkerOptions startAndEndMarkerOptions) {

    }

    @Override
    public void hideLoading() {
        if (googleMap != null) googleMap.setMyLocationEnabled(true);
    }

    @Override
    public void showPositions(List<Position> positions) {

    }

    @Override
    public void onPositionsLoaded(List<DeviceCumPosition> deviceCumPositions) {

    }

    @Override
    public void showGroupSummary(List<SummaryReport> reports) {
        // Shows only the first report's spent fuel, formatted in the user's volume unit; an empty
        // or missing list gives a short "No data found" message.
        if (EmptyChecks.isEmpty(reports)) {
            this.showShortMessage("No data found");
        } else {
            SummaryReport report = reports.get(0);
            String averageText = "Today Fuel: ~ " + UnitFormatter.formatVolume(user, report.getSpentFuel(), false);
            this.showErrorMessage(averageText);
        }
    }

    @Override
    public void onPositionUpdated(String title, Position position, boolean keepMapPosition) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout, binds the views and creates the bottom-sheet behavior,
        // all of which setupBottomSheet below needs.
        super.onCreate(savedInstanceState);

        // Content is laid out full-screen behind the system bars, with stable insets.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The panel starts hidden, can be hidden again, and has a peek height of 0.
        this.setupBottomSheet(true, BottomSheetBehavior.STATE_HIDDEN, 0);

        ApplicationComponent applicationComponent = ((GPSTrackerApplication) getApplication())
                .getApplicationComponent();

        // Fills the injected fields. It has to run before saveUser, setTimeZone and
        // initPresenters, which read user and the presenters.
        MapAllDevicesComponent.builder()
                .applicationComponent(applicationComponent)
                .sessionModule(new SessionModule())
                .positionModule(new PositionModule())
                .userDevicesModule(new UserDevicesModule())
                .deviceListModule(new DeviceListModule())
                .positionsModule(new PositionsModule())
                .locationModule(new LocationModule())
                .reportModule(new ReportModule())
                .build().inject(this);

        saveUser(applicationComponent, user);

        // Stores the user's time zone, which the panel uses to format fix and server times.
        setTimeZone(user);

        initPresenters();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        if (mapFragment != null) {
            // setupMap runs later, once the map is ready; with no map fragment the map is never
            // set up.
            mapFragment.getMapAsync(this::setupMap);
        }

        backButton.setOnClickListener(v -> {
            finish();
        });

        // Clears the markers and reloads every device, which rebuilds the clusters from fresh
        // data.
        currentButton.setOnClickListener(v -> {
            resetMapState();
        });

    }

    @Override
    protected void onStop() {
        // Stops location updates, searches, position polling, route and report requests while
        // hidden, before the superclass stops.
        this.locationPresenter.cancel();
        this.deviceSearchPresenter.cancel();
        this.mapPresenter.stopPositionUpdates();
        this.routePresenter.cancel();
        this.reportPresenter.cancelRequests();
        super.onStop();
    }

    @Override
    public void onLocationPermissionDenied() {
        // Clearing the flag lets a later grant attach and start the location presenter again.
        updatesStarted = false;
        this.locationPresenter.cancel();
    }
}
