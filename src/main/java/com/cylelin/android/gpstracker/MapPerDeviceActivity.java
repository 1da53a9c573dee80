/*
 * Shows one tracked device on a Google map and drives its live position, route history with
 * animated playback, commands, parking mode and a daily fuel summary. Dagger injects the
 * presenters and shared objects in onCreate, and the activity then binds itself to them as their
 * view and receives their results through the interface callbacks it implements. For history, a
 * picked time range goes to loadHistory, drawRoute paints the returned route, and the play button
 * posts PingAnimationRunner frames on a Handler. Playback speed, pause state, the range and the
 * last position live in fields that are shared across these callbacks.
 */
package com.cylelin.android.gpstracker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.github.bkhezry.extramaputils.model.ExtraPolyline;
import com.github.bkhezry.extramaputils.model.ViewOption;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.StopInfoWindowAdapter;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.MapPerDeviceComponent;
import com.cylelin.android.gpstracker.di.injection.LocationModule;
import com.cylelin.android.gpstracker.injection.ReportModule;
import com.cylelin.android.gpstracker.di.injection.PositionModule;
import com.cylelin.android.gpstracker.injection.DeviceModule;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.PositionsModule;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePositionPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.ui.presenter.LocationPresenter;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.view.CommandView;
import com.cylelin.android.gpstracker.view.DeviceView;
import com.cylelin.android.gpstracker.view.LocationView;
import com.cylelin.android.gpstracker.view.RouteView;
import com.cylelin.android.gpstracker.view.ReportView;
import com.cylelin.android.gpstracker.view.DeviceEditView;
import com.cylelin.android.gpstracker.view.SendCommandView;
import com.cylelin.android.gpstracker.fragments.MySupportMapFragment;
import com.cylelin.android.gpstracker.fragments.DeviceCommandsFragment;
import com.cylelin.android.gpstracker.fragments.TimeIntervalDialogFragment;
import com.cylelin.android.gpstracker.holders.DialogRangeBarViewHolder;
import com.cylelin.android.gpstracker.mvp.model.BaseReport;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.MarkerItem;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StartAndEndMarkerOptions;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.TimestampFormatter;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class MapPerDeviceActivity extends MapBottomDetailsActivity implements LocationView, SendCommandView, RouteView, CommandView,
        DeviceView, DeviceEditView, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, ReportView {
    @Inject
    public LocationPresenter locationPresenter;
    @Inject
    public DevicePositionPresenter mapPresenter;
    @Inject
    public RoutePresenter routePresenter;
    @Inject
    public CommandListPresenter commandFetcher;
    @Inject
    public SendCommandPresenter commandSender;
    @Inject
    public DevicePresenter parkingController;
    @Inject
    public ReportPresenter reportLoader;
    @Inject
    public User user;
    @Inject
    public com.google.gson.Gson gson;
    @Inject
    public AppStates appStates;
    /**
     * Guards locationPresenter so onPermissionGranted starts it only once; onPermissionDenied
     * clears it so a later grant starts it again.
     */
    boolean initialized = false;
    Device device;
    private GoogleMap googleMap;
    /**
     * stepDuration has no initializer, so it is 0 until the first play press or a speed change
     * sets it; baseDuration is 1800, the level-1 value passed to updateMarker.
     */
    long stepDuration, baseDuration = 30 * 60;
    /**
     * currentDelay is the postDelayed delay in milliseconds for each playback frame; like
     * stepDuration, it starts at 0 and is reset to baseDelay, which is 1800, on the first play
     * press.
     */
    int currentDelay, baseDelay = 30 * 60;
    /**
     * Amount subtracted from both durations for each speed level above the first.
     */
    int stepDelay = 300;
    /**
     * Speed level shown to the user, starting at 1; the range bar pin index is always this value
     * minus one.
     */
    int speedLevel = 1;
    /**
     * Pin index picked in the speed dialog, applied to speedLevel only when Done is pressed.
     */
    int seekValue = 0;
    int pathIndex = 0;
    /**
     * Reset by startPlayback; drawRoute takes its own parameter of the same name, which hides this
     * field there.
     */
    double distanceTravelled = 0.0;
    /**
     * First position of the current playback; the radar button centres on it and turns autoFollow
     * back on.
     */
    Position startPosition = null;
    /**
     * Created anew by each startPlayback; loadHistory, clearMap, togglePlayback and onDestroy
     * remove the pending frame through this pair.
     */
    Handler playbackHandler = null;
    Runnable playbackRunnable = null;
    /**
     * Latest position passed to onPositionUpdated; loadHistory and clearMap set it to null, and
     * shareLocation refuses to run while it is null.
     */
    Position currentPosition = null;
    /**
     * The picked history range; onSaveInstanceState stores it so a time picker restored after
     * recreation can still finish the range.
     */
    DateTime fromDate = null, toDate = null;
    /**
     * autoFollow is passed to updateMarker at playback start. hasPathData is true from drawRoute
     * until the first play press, which tells a fresh start apart from a pause or resume.
     */
    boolean autoFollow = true, playbackPaused = false, hasPathData = false;
    Location lastLocation;
    @BindView(R.id.path_speed) FloatingActionButton pathSpeedButton;
    @BindView(R.id.map_type_button) FloatingActionButton mapTypeButton;
    @BindView(R.id.parking_mode) FloatingActionButton parkingButton;
    @BindView(R.id.event) FloatingActionButton eventButton;
    @BindView(R.id.pause_start) FloatingActionButton pathAnimationButton;
    @BindView(R.id.fetch_commands) FloatingActionButton fetchCommandsButton;
    @BindView(R.id.position_button) FloatingActionButton currentButton;
    @BindView(R.id.btn_call_driver) FloatingActionButton callDriverButton;
    @BindView(R.id.path_button) FloatingActionButton pathButton;
    @BindView(R.id.shareLocationButton) FloatingActionButton shareLocationButton;
    @BindView(R.id.device_name) TextView deviceName;
    @BindView(R.id.single_address) TextView lastPingAddress;
    @BindView(R.id.total_distance) TextView totalDistance;
    @BindView(R.id.back_button) LinearLayout backButton;
    @BindView(R.id.radar_loc_button) LinearLayout radarLocButton;
    DialogRangeBarViewHolder speedDialogHolder;
    /**
     * Built by drawRoute when a route has more than one point; setUpMap hands it to mapPresenter
     * and can run before any route exists, when it is still null.
     */
    private ViewOption viewOption;

    public void hideProgress() {
        dismissProgressDialog();
    }

    //region-----------map type------------
    // Toggle Map Types
    private void toggleMapType() {
        // Normal switches to satellite and satellite switches to normal, and any other stored type
        // falls back to normal. The button icon always shows the type the next press will switch
        // to.
        if (getMapView() == GoogleMap.MAP_TYPE_NORMAL ||
                getMapView() == GoogleMap.MAP_TYPE_SATELLITE) {
            if (getMapView() == GoogleMap.MAP_TYPE_NORMAL) {
                setMapView(GoogleMap.MAP_TYPE_SATELLITE);
                mapTypeButton.setImageResource(R.drawable.normal_map);
            } else if (getMapView() == GoogleMap.MAP_TYPE_SATELLITE) {
                setMapView(GoogleMap.MAP_TYPE_NORMAL);
                mapTypeButton.setImageResource(R.drawable.satellite_map);
            }
        } else {
            setMapView(GoogleMap.MAP_TYPE_NORMAL);
            mapTypeButton.setImageResource(R.drawable.satellite_map);
        }
        // The map arrives asynchronously, so before setUpMap runs only the stored type changes,
        // and setUpMap applies it later.
        if (googleMap != null) {
            googleMap.setMapType(getMapView());
        }
    }

    /**
     * The dialog works in the user's time zone. The listener holds both this activity and the
     * fragment, so it can act on the picked interval and close the dialog.
     */
    private void showReportFragment() {
        final TimeIntervalDialogFragment fragment = TimeIntervalDialogFragment.newInstance();
        fragment.setTimeZone(UnitFormatter.getUserTimeZone(user));
        fragment.setTimeClickListener(new MapPerDeviceTimeClickListener(this, fragment));
        showFragment(fragment);
    }

    /**
     * Same icon rule as toggleMapType: any type other than normal shows the normal-map icon.
     */
    private void updateMapTypeIcon() {
        if (getMapView() == GoogleMap.MAP_TYPE_NORMAL) {
            mapTypeButton.setImageResource(R.drawable.satellite_map);
        } else {
            mapTypeButton.setImageResource(R.drawable.normal_map);
        }
    }
    //endregion------------------------------

    //region--------------path playback-----------------------
    private void showSpeedDialog() {
        // A fresh layout and holder are built on each open. The pin starts at speedLevel - 1 so
        // its index matches the current level, and moving it only records seekValue; the speed
        // changes when Done is pressed.
        final LayoutInflater inflater = getLayoutInflater();
        View seekbarLayout = inflater.inflate(R.layout.dialog_seek_bar, null);
        speedDialogHolder = new DialogRangeBarViewHolder(seekbarLayout);
        final AlertDialog speedDialog = new AlertDialog.Builder(this).create();
        speedDialog.setView(seekbarLayout);
        setTextOrEmpty(speedDialogHolder.getTitleView(), "Select speed");
        speedDialogHolder.getRangeBar().setSeekPinByIndex(speedLevel - 1);
        speedDialogHolder.getRangeBar().setOnRangeBarChangeListener((rangeBar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue) -> seekValue = rightPinIndex);
        speedDialogHolder.getDoneButton().setOnClickListener(view -> {
            speedLevel = seekValue + 1;
            setPlaybackSpeed(speedLevel);
            speedDialog.dismiss();
        });
        speedDialog.show();
    }

    /**
     * Expects points and positions to line up by index. The caller has already checked that there
     * are at least two points. The first position fills the details panel and the marker moves to
     * it over stepDuration. The runner then gets every list it needs and is posted after
     * currentDelay, so it runs the remaining frames.
     */
    private void startPlayback(List<LatLng> points, String iconName, MarkerOptions origin, List<Position> positions, String convertedDistance) {
        pathIndex = 0;
        distanceTravelled = 0;
        // A pause left over from an earlier route would make the next press post a second runner.
        playbackPaused = false;
        int listSize = points.size();
        startPosition = positions.get(pathIndex);
        onPositionUpdated("Ping Duration", positions.get(pathIndex), true);
        mapPresenter.updateMarker(user, iconName, origin, null, points.get(pathIndex), stepDuration, autoFollow, false, false);
        distance.setText(distanceTravelled + " " + convertedDistance);
        playbackHandler = new Handler();
        playbackRunnable = new PingAnimationRunner(this, listSize, positions, origin, points, convertedDistance);
        playbackHandler.postDelayed(playbackRunnable, currentDelay);
    }

    /**
     * Live updates stop, any pending route request is cancelled and the map is cleared before the
     * new request. Without these steps, a live marker or a stale route could draw over the history
     * that is being loaded.
     */
    void loadHistory(DateTime fromDate, DateTime toDate) {
        currentPosition = null;
        mapPresenter.stopPositionUpdates();
        routePresenter.cancel();
        mapPresenter.clear();
        // Removes a frame still queued from an earlier playback, so that it does not move the
        // marker over the new route.
        if (playbackHandler != null && playbackRunnable != null) {
            playbackHandler.removeCallbacks(playbackRunnable);
        }
        routePresenter.loadDeviceRoute(device, fromDate, toDate);
    }

    /**
     * Only routePresenter also gets the user and device here. locationPresenter is attached later,
     * in onPermissionGranted.
     */
    private void bindPresenters() {
        routePresenter.attachView(this);
        routePresenter.setUser(user);
        routePresenter.setDevice(device);
        mapPresenter.attachView(this);
        commandFetcher.attachView(this);
        commandSender.attachView(this);
        parkingController.attachView(this);
        reportLoader.attachView(this);
    }

    /**
     * Asks for a summary for this one device, from the start of today to the current time without
     * seconds. clearFilters runs first so that filters from an earlier request do not carry over,
     * and the result comes back through showGroupSummary.
     */
    private void requestReport(Device device) {
        List<Long> devicesIdList = new ArrayList<>();
        devicesIdList.add(device.getId());
        reportLoader.clearFilters();
        reportLoader.setDeviceIds(devicesIdList);
        reportLoader.setFrom(TimestampFormatter.formatIsoDateTime(getStartOfDay()));
        reportLoader.setTo(TimestampFormatter.formatIsoDateTime(getTimeWithoutSeconds()));
        reportLoader.setTimeSlot(null);
        reportLoader.fetchSummary();
    }

    @Override
    public void showGroupSummary(List<SummaryReport> summaryReports) {
        // An empty or missing list ends with a short message instead of reaching get(0).
        if (EmptyChecks.isEmpty(summaryReports)) {
            showShortMessage("No data found");
            return;
        }
        // requestReport asks for a single device, so only the first report is read.
        BaseReport report = summaryReports.get(0);
        showErrorMessage("Today Fuel: ~ " + UnitFormatter.formatVolume(user, report.getSpentFuel(), false));
    }

    // Higher speed levels shorten the marker step and the frame delay; the top level gets an extra 100
    private void setPlaybackSpeed(int speed) {
        speed = speed - 1;
        Log.i("speedViaSeekBarToUse: ", speed + "");
        int multiplier = speed == 4 ? (speed * 100) + 100 : speed * 100;
        stepDuration = baseDuration - (stepDelay * speed + multiplier);
        currentDelay = baseDelay - (stepDelay * speed + multiplier);
    }

    @Override
    public void onCommandsLoaded(List<Command> commands) {
        final DeviceCommandsFragment commandsFragment = DeviceCommandsFragment.newInstance();
        commandsFragment.setCommands(commands);
        commandsFragment.setClickListener(item -> {
            item.setDeviceId(device.getId());
            commandSender.setCommand(item);
            commandSender.send();
            removeFragment(commandsFragment);
        });
        showFragment(commandsFragment);
    }

    @Override
    public void attachCommandsList(List<Command> commands) {
    }


    @Override
    public void onCommandsAvailable(List<Command> commands) {
    }

    @Override
    protected void setContentLayout() {
        setLayoutId(R.layout.activity_map_per_device);
    }

    @Override
    public void showMessage(String message) {
        showErrorMessage(message);
    }

    /**
     * Called with a loaded route. The total label uses the distance parameter, not the field of
     * the same name. The map is cleared first so that an earlier route and its markers disappear.
     * The polyline is drawn only for two or more points, and hasPathData arms the play button for
     * a fresh start.
     */
    @Override
    public void drawRoute(final List<LatLng> points, List<MarkerItem> markers, final String
            iconName, final MarkerOptions origin, final List<Position> positions, final String
            convertedDistance, final double distanceTravelled, StartAndEndMarkerOptions startAndEndMarkerOptions) {
        makeViewVisible(totalDistance);
        totalDistance.setText("Total : " + UnitFormatter.formatDistanceWithUnit(convertedDistance, distanceTravelled, false));

        hasPathData = true;

        if (googleMap != null) {
            googleMap.clear();
            googleMap.setTrafficEnabled(false);
            googleMap.setMapType(getMapView());
        }
        if (points != null && points.size() > 1) {
            com.github.bkhezry.extramaputils.builder.ViewOptionBuilder polylineBuilder = new com.github.bkhezry.extramaputils.builder.ViewOptionBuilder();
            polylineBuilder.withForceCenterMap(false);
            ExtraPolyline[] polylines = new ExtraPolyline[1];
            com.github.bkhezry.extramaputils.builder.ExtraPolylineBuilder polyline = new com.github.bkhezry.extramaputils.builder.ExtraPolylineBuilder();
            polyline.setPoints(points.toArray(new LatLng[points.size()]));
            polyline.setStrokeColor(Color.BLACK);
            polyline.setStrokeWidth(dpToPx(3));
            polylines[0] = polyline.build();
            polylineBuilder.withPolylines(polylines);
            viewOption = polylineBuilder.build();
            com.github.bkhezry.extramaputils.utils.MapUtils.showElements(viewOption, googleMap, this);
        }
        if (startAndEndMarkerOptions != null) {
            googleMap.addMarker(startAndEndMarkerOptions.getStartMarkerOptions());
            googleMap.addMarker(startAndEndMarkerOptions.getEndMarkerOptions());
        }
        if (markers != null) {
            googleMap.setInfoWindowAdapter(new StopInfoWindowAdapter(this));
            for (MarkerItem markerItem : markers) {
                googleMap.addMarker(markerItem.getMarkerOptions()).setTag(markerItem.getStopInfoWindowData());
            }
            // Markers tagged with stop data open the custom info window, and any other marker
            // shows its title as a message. Returning true consumes the click, so the map's
            // default marker handling does not run.
            googleMap.setOnMarkerClickListener(marker -> {
                if (marker.getTag() != null) {
                    marker.showInfoWindow();
                } else {
                    showErrorMessage(marker.getTitle());
                }
                return true;
            });
        }
        if (googleMap != null) {
            googleMap.setMapType(getMapView());
            googleMap.setMyLocationEnabled(isMyLocationEnabled());
        }
        // The listener is set again on each drawRoute, so it captures this route's lists. The
        // first press resets the speed to level 1 and starts playback; later presses only pause
        // and resume.
        pathAnimationButton.setOnClickListener(view -> {
            if (hasPathData) {
                hasPathData = false;
                stepDuration = baseDuration;
                currentDelay = baseDelay;
                speedLevel = 1;
                seekValue = 0;
                // With fewer than two points there is nothing to animate, so the playback controls
                // are hidden and the icon goes back to play.
                if (points == null || points.size() <= 1) {
                    showErrorMessage("No Data Found for playback!");
                    makeViewGone(pathSpeedButton);
                    makeViewGone(totalDistance);
                    pathAnimationButton.setImageResource(R.drawable.play);
                    return;
                }
                startPlayback(points, iconName, origin, positions, convertedDistance);
                pathAnimationButton.setImageResource(R.drawable.pause);
                makeViewVisible(pathSpeedButton);
                makeViewVisible(totalDistance);
            } else {
                togglePlayback();
            }
        });
    }

    @Override
    public void showLoading() {
        // Stops location updates while something is loading.
        locationPresenter.cancel();
    }

    @Override
    public void hideLoading() {
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public void showPositions(List<Position> positions) {
        // do nothing
    }

    /**
     * true switches to the playback layout. false restores the normal buttons and applies the same
     * commandPermission and ui.disableReport rules as onCreate, so views hidden by permission stay
     * hidden.
     */
    @Override
    public void setLoading(boolean loading) {
        pathAnimationButton.setImageResource(R.drawable.play);
        if (loading) {
            makeViewVisible(pathAnimationButton);
            makeViewVisible(totalDistance);
            makeViewGone(callDriverButton);
            makeViewGone(eventButton);
            makeViewInvisible(fetchCommandsButton);
        } else {
            makeViewGone(pathAnimationButton);
            makeViewVisible(callDriverButton);
            makeViewVisible(eventButton);
            if (device.getBoolean("commandPermission")) {
                makeViewVisible(fetchCommandsButton);
            }
            if (user.getBoolean("ui.disableReport")) {
                makeViewInvisible(pathButton);
                makeViewInvisible(eventButton);
                makeViewInvisible(currentButton);
            }
            makeViewGone(totalDistance);
        }
    }

    //region---------start-pause----------
    private void togglePlayback() {
        if (playbackHandler == null || playbackRunnable == null) {
            return;
        }
        playbackPaused = !playbackPaused;
        if (playbackPaused) {
            playbackHandler.removeCallbacks(playbackRunnable);
            pathAnimationButton.setImageResource(R.drawable.play);
        } else {
            playbackHandler.postDelayed(playbackRunnable, currentDelay);
            pathAnimationButton.setImageResource(R.drawable.pause);
        }
    }

    /**
     * Opens a date range picker at today. The tag matches the lookup in onResume, which rebinds
     * the listener after recreation.
     */
    final void showDatePicker() {
        final Calendar c = Calendar.getInstance();
        final DatePickerDialog datePickerDialog =
                DatePickerDialog.newInstance(this,
                        c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
                );
        datePickerDialog.setThemeDark(false);
        datePickerDialog.vibrate(false);
        datePickerDialog.setYearRange(2017, 2030);
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * The icon shows the current state. The click listener reads the flag when pressed, so it uses
     * the latest value written by onParkingModeChanged.
     */
    private void updateParkingButton() {
        int resource = !device.getBoolean("parkingMode") ? R.drawable.parking_mode_off : R.drawable.parking_mode_on;
        parkingButton.setImageResource(resource);
        parkingButton.setOnClickListener(view -> confirmParkingMode(device.getBoolean("parkingMode")));
    }

    @Override
    public void onParkingModeChanged(Device device) {
        // Only the parking flag is copied from the returned device, so the other fields of
        // this.device stay as they were.
        this.device.set("parkingMode", device.getBoolean("parkingMode"));
        updateParkingButton();
    }

    /**
     * HOUR 0 with AM is midnight, so the start time defaults to 00:00 and the end time defaults to
     * now. The tag matches the lookup in onResume.
     */
    private void showTimePicker() {
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.AM_PM, Calendar.AM);
        final Calendar now = Calendar.getInstance();
        final TimePickerDialog timePickerDialog = TimePickerDialog
                .newInstance(this, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
                        false, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        timePickerDialog.setThemeDark(false);
        timePickerDialog.show(getFragmentManager(), "Timepickerdialog");
    }

    /**
     * Shares a Google Maps directions link to the latest position as plain text through the system
     * chooser.
     */
    private void shareLocation() {
        if (currentPosition == null) {
            showErrorMessage("Fetch Current Position again!");
            return;
        }
        // Example: latitude 12.5 and longitude 77.25 give the query "12.5,77.25" appended after
        // daddr=.
        String uriBegin = "http://maps.google.com/maps?daddr=";
        String query = currentPosition.getLatitude() + "," + currentPosition.getLongitude();
        String uri = uriBegin + query;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here is my location");
        shareIntent.putExtra(Intent.EXTRA_TEXT, uri);
        startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    @Override
    public void onDeviceCreated(Device device) {
    }

    @Override
    public void onDeviceUpdated(Device device) {
    }

    @Override
    public void onDeviceDeleted(Device device) {
    }

    @Override
    protected void onDeviceSelected(Device device) {
        // A newly selected device starts a new summary request for it.
        requestReport(device);
    }

    @Override
    public void onPositionUpdated(String lastPingLabel, Position position, boolean addressUpdated) {
        // The details panel updates first. Then the lock icon follows the position's blocked flag,
        // and the address line shows the position's address.
        updateDeviceDetails(user, device, lastPingLabel, position, addressUpdated);
        currentPosition = position;
        fetchCommandsButton.setImageResource(position.getBooleanValue("blocked") ?
                R.drawable.lock_white : R.drawable.lock_open_white);
        lastPingAddress.setText(position.getAddress() + "");
    }

    @Override
    public void showPosition(Position position) {
    }

    @Override
    public void showAddress(Address address) {
    }

    @Override
    public void showLocation(Location location) {
        // A null location keeps the previous lastLocation and asks the user to enable GPS.
        if (location != null) {
            lastLocation = location;
        } else {
            showErrorMessage("Current location was null, enable GPS!");
        }
    }

    /**
     * Leaves history mode: the playback controls are hidden, the normal buttons come back, any
     * queued frame is removed, traffic comes back, and mapPresenter is reset to follow this device
     * live.
     */
    @Override
    public void clearMap() {
        makeViewGone(pathSpeedButton);
        setLoading(false);
        if (playbackHandler != null && playbackRunnable != null) {
            playbackHandler.removeCallbacks(playbackRunnable);
        }
        if (googleMap != null) {
            googleMap.setTrafficEnabled(isTrafficEnabled());
            googleMap.setMapType(getMapView());
        }

        currentPosition = null;
        mapPresenter.clear();
        routePresenter.cancel();
        mapPresenter.setFollowing(true);
        mapPresenter.setUser(user);
        mapPresenter.setDevice(device);
        mapPresenter.setDeviceId(device.getId());
    }

    @Override
    public void showAlert(String title, String message) {
        showErrorAlert(title, message);
    }

    @Override
    public void showMessage(String title, String message) {
        // Hides the speed button before showing the alert.
        makeViewGone(pathSpeedButton);
        showInfoAlert(title, message);
    }

    /**
     * parkingMode is the current parking state, and the request asks for the opposite.
     */
    protected void confirmParkingMode(boolean parkingMode) {
        // The action word matches the request: a device in parking mode is offered Disable, and
        // the confirm button sends the opposite of the current state.
        final String action = parkingMode ? "Disable" : "Enable";
        showTwoButtonAlert(action + " Parking Mode?", "Works only if you are eligible for it.", action, "Cancel", sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            parkingController.setDevice(device);
            parkingController.setParkingMode(!parkingMode);
        }, Dialog::dismiss);
    }

    @Override
    public void onMapReady() {
        // Turns off camera follow for playback until the radar button turns it back on.
        autoFollow = false;
    }

    /**
     * Runs when the location permission is denied.
     */
    @Override
    public void onLocationPermissionDenied() {
        onPermissionDenied();
    }

    public void onPermissionDenied() {
        initialized = false;
        locationPresenter.cancel();
    }

    @Override
    public void onPermissionGranted() {
        if (!initialized) {
            locationPresenter.attachView(this);
            locationPresenter.start();
        }
        initialized = true;
    }

    /**
     * getMapAsync calls this later, so device must already be parsed when it runs, and onCreate
     * does that before registering it. The 72dp top padding keeps map controls clear of the top
     * bar.
     */
    protected void setUpMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (this.googleMap != null) {
            googleMap.setPadding(dpToPx(10), dpToPx(72), dpToPx(10), dpToPx(5));
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setMapToolbarEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.setTrafficEnabled(isTrafficEnabled());
            googleMap.setMyLocationEnabled(isMyLocationEnabled());
            googleMap.setMapType(getMapView());
            mapPresenter.setMap(googleMap);
            mapPresenter.setViewOption(viewOption);
            mapPresenter.clear();
            mapPresenter.setFollowing(true);
            mapPresenter.setUser(user);
            mapPresenter.setDevice(device);
            mapPresenter.setDeviceId(device.getId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout flags let the content draw behind the status bar.
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setupBottomSheet(false, BottomSheetBehavior.STATE_COLLAPSED, 48);
        final ApplicationComponent component = ((GPSTrackerApplication) getApplication()).getApplicationComponent();
        // Injection must come first: user, gson and the presenters used below are all
        // injected.
        MapPerDeviceComponent.builder()
                .applicationComponent(component)
                .sessionModule(new SessionModule())
                .positionModule(new PositionModule())
                .locationModule(new LocationModule())
                .commandListModule(new CommandListModule())
                .commandModule(new CommandModule())
                .deviceModule(new DeviceModule())
                .reportModule(new ReportModule())
                .positionsModule(new PositionsModule())
                .build()
                .inject(this);
        // device must be parsed before the map callback, the views below and bindPresenters,
        // because all of them read it.
        saveUser(component, user);
        device = parseDataExtra(gson, Device.class);
        // A time picker restored after recreation finishes the range picked before it.
        if (savedInstanceState != null) {
            fromDate = (DateTime) savedInstanceState.getSerializable("fromDate");
            toDate = (DateTime) savedInstanceState.getSerializable("toDate");
            // A range is only picked after the path button, which asks for the route to be drawn.
            if (fromDate != null) {
                routePresenter.setDrawRoute(true);
            }
        }
        // The map fragment's callback runs only after the map is ready, and every googleMap use
        // checks for null until then.
        SupportMapFragment fragment = (MySupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (fragment != null) {
            fragment.getMapAsync(this::setUpMap);
        }
        deviceName.setText(device.getName() + "");
        backButton.setOnClickListener(view -> finish());

        if (!device.getBoolean("commandPermission")) {
            makeViewInvisible(fetchCommandsButton);
        }
        if (user.getBoolean("ui.disableReport")) {
            makeViewInvisible(pathButton);
            makeViewInvisible(eventButton);
            makeViewInvisible(currentButton);
        }

        // Returns from history to the live view of the device.
        currentButton.setOnClickListener(view -> clearMap());

        pathButton.setOnClickListener(view -> {
            // Sets the flag before the range dialog opens, so the route loaded from the picked
            // range gets drawn.
            routePresenter.setDrawRoute(true);
            showReportFragment();
        });

        pathSpeedButton.setOnClickListener(view -> showSpeedDialog());

        shareLocationButton.setOnClickListener(view -> shareLocation());

        callDriverButton.setOnClickListener(view -> {
            // With no contact stored, the user is told so and no dial starts.
            if (device.getContact() == null) {
                showSuccessMessage("No Contact Number found!");
                return;
            }
            dialPhone(device.getContact());
        });

        fetchCommandsButton.setOnClickListener(view -> commandFetcher.setDevice(device));

        // When both positions exist, both animations start and the later one, toward the playback
        // start, takes over the camera.
        radarLocButton.setOnClickListener(view -> {
            if (googleMap != null) {
                if (currentPosition != null) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(
                            currentPosition.getLatitude(),
                            currentPosition.getLongitude())), 2000, null);
                }
                if (startPosition != null) {
                    autoFollow = true;
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(
                            startPosition.getLatitude(),
                            startPosition.getLongitude())), 2000, null);
                }
            }
        });

        eventButton.setOnClickListener(view -> {
            // Opens the reports screen for this device, passing it as JSON.
            startActivityWithStrings(gson.toJson(device, Device.class), null, ReportActivity.class, false);
        });

        updateMapTypeIcon();
        mapTypeButton.setOnClickListener(view -> toggleMapType());

        setTimeZone(user);

        // This runs after device is parsed, because routePresenter takes the device here.
        bindPresenters();

        updateParkingButton();
    }

    /**
     * The pending frame is removed first so that no runner touches views after the activity is
     * gone, and then every presenter's work is cancelled.
     */
    @Override
    protected void onDestroy() {
        if (playbackHandler != null && playbackRunnable != null) {
            playbackHandler.removeCallbacks(playbackRunnable);
        }
        locationPresenter.cancel();
        routePresenter.cancel();
        mapPresenter.stopPositionUpdates();
        commandFetcher.cancel();
        commandSender.cancel();
        parkingController.cancel();
        reportLoader.cancelRequests();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the range lets onCreate restore it and re-arm route drawing for a time picker
        // that comes back after recreation.
        super.onSaveInstanceState(outState);
        outState.putSerializable("fromDate", fromDate);
        outState.putSerializable("toDate", toDate);
    }

    @Override
    public void onResume() {
        // Dialogs restored by the fragment manager after recreation would otherwise not report to
        // this instance, so their listeners are set again here.
        super.onResume();
        DatePickerDialog datePickerDialog = (DatePickerDialog) getFragmentManager().findFragmentByTag("Datepickerdialog");
        if (datePickerDialog != null) {
            datePickerDialog.setOnDateSetListener(this);
        }
        TimePickerDialog timePickerDialog = (TimePickerDialog) getFragmentManager().findFragmentByTag("Timepickerdialog");
        if (timePickerDialog != null) {
            timePickerDialog.setOnTimeSetListener(this);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // The picker's month is zero-based, hence + 1. Both ends are midnight in the device's
        // default zone, so a single-day pick gives equal values, which pass the check.
        fromDate = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0, 0,
                org.joda.time.DateTimeZone.forTimeZone(TimeZone.getDefault()));
        toDate = new DateTime(yearEnd, monthOfYearEnd + 1, dayOfMonthEnd, 0, 0, 0,
                org.joda.time.DateTimeZone.forTimeZone(TimeZone.getDefault()));
        // Example: a from date of the 5th with a to date of the 3rd is rejected and the time
        // picker never opens.
        if (fromDate.getMillis() > toDate.getMillis()) {
            showInfoMessage("From date is larger than To date!");
            return;
        }
        showTimePicker();
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd) {
        // fromDate and toDate come from onDateSet, which always runs first because the time picker
        // is only opened from there.
        // After recreation onCreate restores them from the saved state.
        if (device != null) {
            fromDate = fromDate.withHourOfDay(hourOfDay);
            fromDate = fromDate.withMinuteOfHour(minute);
            toDate = toDate.withHourOfDay(hourOfDayEnd);
            toDate = toDate.withMinuteOfHour(minuteEnd);
            // getStandardDays counts whole days only. Example: 7 days and 20 hours gives 7 and
            // loads, while 8 days gives 8 and is refused.
            Duration toFromDuration = new Duration(fromDate, toDate);
            if (toFromDuration.getStandardDays() > 7) {
                showErrorMessage("Can't fetch data more than 7 days");
                return;
            }
            loadHistory(fromDate, toDate);
        }
    }
}
