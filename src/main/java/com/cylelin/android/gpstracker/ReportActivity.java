/*
 * Lets the user pick a report type and a time range for the devices passed in the launching
 * intent. It then either fetches the report through ReportPresenter and lists it in the
 * RecyclerView, or downloads it from the server as an xlsx file through Fetch. The menu chooses
 * between the two by setting isServerMode, and the picked label is kept in reportType. The date
 * picker followed by the time picker ends in loadReport. Presenter results come back through the
 * view callbacks, where the group report and device event callbacks fill the list. Download events
 * arrive through the FetchListener callbacks, which are registered only between onResume and
 * onPause and are filtered by the ID of downloadRequest.
 */
package com.cylelin.android.gpstracker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.millitrack.rgms.gpstracker.R;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.DownloadBlock;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.ReportComponent;
import com.cylelin.android.gpstracker.injection.DeviceListModule;
import com.cylelin.android.gpstracker.injection.ReportModule;
import com.cylelin.android.gpstracker.injection.GroupListModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.PositionsModule;
import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.adapters.ReportQuickAdapter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.RoutePresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.ReportPresenter;
import com.cylelin.android.gpstracker.view.DeviceSearchView;
import com.cylelin.android.gpstracker.view.GroupCollectionView;
import com.cylelin.android.gpstracker.view.NotificationView;
import com.cylelin.android.gpstracker.view.RouteView;
import com.cylelin.android.gpstracker.view.ReportView;
import com.cylelin.android.gpstracker.fragments.StringListFragment;
import com.cylelin.android.gpstracker.fragments.TimeIntervalDialogFragment;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.MarkerItem;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StartAndEndMarkerOptions;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.DialogActions;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.ListJoiner;
import com.cylelin.android.gpstracker.utils.ResourceHelper;
import com.cylelin.android.gpstracker.utils.TimestampFormatter;
import com.cylelin.android.gpstracker.utils.UnitFormatter;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public class ReportActivity extends FragmentBindingHelper implements NotificationView, DeviceSearchView, GroupCollectionView, ReportView, RouteView, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, FetchListener {

    /**
     * Range picked in onDateSet, as midnight of each day in the device's default zone, and given
     * hours and minutes in onTimeSet; both stay null until the date picker reports.
     */
    DateTime startDate = null;
    DateTime endDate = null;

    @Inject
    public NotificationPresenter notificationPresenter;

    @Inject
    public DeviceSearchPresenter deviceSearchPresenter;

    @Inject
    public GroupsPresenter groupsPresenter;

    @Inject
    public Gson gson;
    /**
     * Generic Type handed to Gson in onCreate, so the ex_data extra parses into the list stored in
     * deviceCumPositions.
     */
    Type positionListType = new ReportPositionListToken(this).getType();
    /**
     * Adapter of the current list; it is replaced on each showReportList call and emptied by
     * loadReport before a new load.
     */
    ReportQuickAdapter adapter;
    @Inject
    public RoutePresenter routePresenter;
    @Inject
    public ReportPresenter reportPresenter;
    @Inject
    public User user;
    @Inject
    public AppStates appStates;
    /**
     * Last enqueued download. It is swapped for the request Fetch hands back on a successful
     * enqueue, matched by ID in handleDownload, polled in onResume and cancelled in onDestroy.
     */
    Request downloadRequest;
    /**
     * Filled by ReportActivity_ViewBinding; toolbar goes to setupToolbar in onCreate and
     * recyclerView receives each report list.
     */
    Toolbar toolbar;
    FloatingActionButton buttonAdd;
    RecyclerView recyclerView;
    Fetch fetch;
    /**
     * Filled in onCreate from the ex_data list and then the data device. selectedDevices goes to
     * the adapter, while deviceIds, in the same order, becomes the presenter filter and the URL
     * parameters. A device present in both extras is added twice.
     */
    private List<Device> selectedDevices = new ArrayList<>();
    private List<Long> deviceIds = new ArrayList<>();
    private List<DeviceCumPosition> deviceCumPositions;
    /**
     * Must equal one of the labels in reportTypes, since loadReport switches on the exact string;
     * an unmatched value clears the list and loads nothing.
     */
    private String reportType;
    /**
     * Single device from the data extra, or null when that extra is absent.
     */
    private Device device;
    /**
     * Labels offered by showAttributeFragment, in the order added in onCreate.
     */
    private List<String> reportTypes = new ArrayList<>();
    /**
     * Kept so the list's own click listener can remove it after a type is picked.
     */
    private StringListFragment reportTypeFragment;
    /**
     * Sent as the Accept header of report downloads to ask the server for a spreadsheet body.
     */
    private String xlsxMimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    /**
     * Dialog for downloads only. progressDialog, used by showLoading, comes from the
     * superclass and is a separate dialog.
     */
    private SweetAlertDialog downloadDialog;
    /**
     * Set by the menu: true when the download item was picked, so loadReport saves an xlsx file;
     * false for the other items, so it fetches through the presenter and fills the list.
     */
    private boolean isServerMode;
    /**
     * Gates the download menu item. It is set by requestStoragePermission below Android M and by
     * onRequestPermissionsResult otherwise.
     */
    private boolean storagePermissionGranted;

    /**
     * From Android M, write access must be requested at run time, and the answer arrives in
     * onRequestPermissionsResult under request code 100, which that method checks. On older
     * versions the permission is granted at install, so the flag is set at once.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    100);
        } else {
            storagePermissionGranted = true;
        }
    }

    /**
     * Opens the interval picker in the user's time zone. Month intervals appear for both summary
     * types, because contains also matches "Summary Report (In Days)". It reads reportType, which
     * onCreate presets so this works before any type is picked.
     */
    private void showTimeIntervalDialog() {
        TimeIntervalDialogFragment fragment = TimeIntervalDialogFragment.newInstance();
        fragment.setTimeZone(UnitFormatter.getUserTimeZone(user));
        fragment.setShowMonthIntervals(reportType.contains("Summary Report"));
        fragment.setTimeClickListener(new ReportTimeClickListener(this, fragment));
        showFragment(fragment);
    }

    private void attachPresenters() {
        notificationPresenter.attachView(this);
        deviceSearchPresenter.attachView(this);
        groupsPresenter.attachView(this);
        routePresenter.attachView(this);
        reportPresenter.attachView(this);
    }

    /**
     * Opens a range date picker on today's date, limited to the years 2017 to 2030; its result
     * comes back in onDateSet.
     */
    final void showDatePicker() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );


        datePickerDialog.setThemeDark(false);
        datePickerDialog.vibrate(false);
        datePickerDialog.setYearRange(2017, 2030);
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Creates a fresh, non-cancelable spinner for each download and replaces the previous
     * downloadDialog reference; the spinner stays up until dismissDownloadDialog runs on
     * completion or error.
     */
    private void showProgressDialog() {
        downloadDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        downloadDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.colorAccent));
        downloadDialog.setTitleText("Please wait...");
        downloadDialog.setCancelable(false);
        downloadDialog.show();
    }

    /**
     * The start time defaults to midnight, because HOUR 0 with AM_PM set to AM gives HOUR_OF_DAY
     * 0. The end time defaults to the current hour and minute, and false picks the 12-hour dial.
     * The result arrives in onTimeSet.
     */
    private void showTimePicker() {
        Calendar min = Calendar.getInstance();
        min.set(Calendar.HOUR, 0);
        min.set(Calendar.MINUTE, 0);
        min.set(Calendar.SECOND, 0);
        min.set(Calendar.MILLISECOND, 0);
        min.set(Calendar.AM_PM, Calendar.AM);
        Calendar now = Calendar.getInstance();
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(
                this, min.get(Calendar.HOUR_OF_DAY), min.get(Calendar.MINUTE),
                false,
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)
        );
        timePickerDialog.setThemeDark(false);
        timePickerDialog.show(getFragmentManager(), "Timepickerdialog");
    }

    /**
     * Builds base URL + "reports/" + name + "?" + joined device ID parameters + ISO from and to
     * times, so "stops" gives base + "reports/stops?" + device params + "&from=…&to=…". Callers
     * append further parameters, such as the event types or timeSlot=day, with a leading "&".
     */
    private String buildReportUrl(String param, DateTime from, DateTime to, List<Long> deviceId) {
        return com.cylelin.android.gpstracker.di.module.NetworkModule.getBaseUrl() + "reports/" + param
                + "?" + ListJoiner.joinDeviceIdParams(deviceId, "&")
                + "&from=" + TimestampFormatter.formatIsoDateTime(from)
                + "&to=" + TimestampFormatter.formatIsoDateTime(to);
    }

    @Override
    public void showTripList(List<TripReport> data) {
    }

    @Override
    public void showTrips(List<TripReport> data) {
    }

    @Override
    public void showDeviceSummary(List<SummaryReport> data) {
    }

    @Override
    public void showSummary(List<SummaryReport> data) {
    }

    /**
     * Each group report callback lists its data with the row layout for that report type; the
     * device-level and ungrouped variants have empty bodies.
     */
    @Override
    public void showGroupSummary(List<SummaryReport> data) {
        showReportList(data, R.layout.list_item_summary_reports);
    }

    @Override
    public void showDeviceStops(List<StopReport> data) {
    }

    @Override
    public void showStops(List<StopReport> data) {
    }

    @Override
    public void showGroupTrips(List<TripReport> data) {
        showReportList(data, R.layout.list_item_trip_reports);
    }

    @Override
    public void showGroupStops(List<StopReport> data) {
        showReportList(data, R.layout.list_item_stop_reports);
    }

    @Override
    public void showGroupPositions(List<Position> data) {
        showReportList(data, R.layout.list_item_route_reports);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void drawRoute(List<LatLng> points, List<MarkerItem> markers, String color, MarkerOptions origin, List<Position> positions, String convertedDistance, double distanceTravelled, StartAndEndMarkerOptions startAndEndMarkerOptions) {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    /**
     * Closes the superclass progressDialog opened by showLoading; downloadDialog is left alone.
     */
    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void attachDevices(List<Device> data) {
    }

    @Override
    public void onDevicesLoaded(List<Device> data) {
    }

    @Override
    public void onDevicesUpdated(List<Device> data) {
    }

    public void showInfo(String title, String message) {
        showInfoAlert(title, message);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    /**
     * Common handler for Fetch events. It ignores any download whose ID differs from
     * downloadRequest and updates the dialog title from status and progress. On a non-null error
     * it closes the dialog and offers a retry. Only onError passes an error, so the other events
     * only retitle the dialog.
     */
    private void handleDownload(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond, Error error) {
        if (downloadRequest.getId() == download.getId()) {
            updateDownloadStatus(download.getStatus(), download.getProgress());

            if (error != null) {
                dismissDownloadDialog();
                showDownloadError(download.getError());
            }
        }
    }

    /**
     * Paused, resumed, cancelled, removed and deleted events only refresh the title through
     * handleDownload; none of them closes the dialog.
     */
    @Override
    public void onPaused(Download download) {
        handleDownload(download, 0, 0, null);
    }

    @Override
    public void onResumed(Download download) {
        handleDownload(download, 0, 0, null);
    }

    @Override
    public void onCancelled(Download download) {
        handleDownload(download, 0, 0, null);
    }

    @Override
    public void onRemoved(Download download) {
        handleDownload(download, 0, 0, null);
    }

    @Override
    public void onDeleted(Download download) {
        handleDownload(download, 0, 0, null);
    }

    /**
     * Closes the spinner and offers to open the saved file through FileOpenCallback.
     */
    @Override
    public void onCompleted(Download download) {
        dismissDownloadDialog();

        showActionDialog("Downloading Complete", null, "View", "Cancel", true,
                0, new FileOpenCallback(this, download), DialogActions.SUCCESS);
    }

    @Override
    public void showDevicePositions(List<Position> data) {

    }

    @Override
    public void onWaitingNetwork(Download download) {
    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        handleDownload(download, etaInMilliSeconds, downloadedBytesPerSecond, null);
    }

    /**
     * The direct call retitles the dialog for any download ID; handleDownload repeats it only for
     * the matching one.
     */
    @Override
    public void onAdded(Download download) {
        updateDownloadStatus(download.getStatus(), download.getProgress());
        handleDownload(download, 0, 0, null);
    }

    @Override
    public void onStarted(Download download, List<? extends DownloadBlock> list, int totalBlocks) {
        handleDownload(download, 0, 0, null);
    }

    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
        updateDownloadStatus(download.getStatus(), download.getProgress());
        handleDownload(download, 0, 0, null);
    }

    /**
     * The error argument itself is not forwarded; handleDownload receives download.getError(), and
     * that value decides whether the dialog closes.
     */
    @Override
    public void onError(Download download, Error error, Throwable throwable) {
        handleDownload(download, 0, 0, download.getError());
    }

    @Override
    public void onDownloadBlockUpdated(Download download, DownloadBlock block, int totalBlocks) {

    }

    /**
     * The error is joined into the title through its string form; the Retry button is handled by
     * ReportCallback.
     */
    private void showDownloadError(Error error) {
        showActionDialog("Download Failed: ErrorCode: " + error, null,
                "Retry", "Cancel", false, 0, new ReportCallback(this), DialogActions.ERROR);
    }

    /**
     * ADDED and QUEUED always set the title. DOWNLOADING and COMPLETED set it only when progress
     * is -1, and every other status leaves the title as it is.
     */
    private void updateDownloadStatus(Status status, int progress) {
        switch (status) {
            case ADDED:
            case QUEUED:
                updateProgressMessage("Downloading");
                break;
            case DOWNLOADING:
            case COMPLETED:
                if (progress == -1) {
                    updateProgressMessage("Downloading");
                }
                break;
        }
    }

    /**
     * Does nothing when no download dialog exists or it has already closed, so events that arrive
     * after that are ignored.
     */
    protected void updateProgressMessage(String message) {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.setTitleText(message);
        }
    }

    /**
     * Skips dismissal while the activity is finishing, and when the dialog is absent or already
     * closed, so the error and completion paths can both call it more than once.
     */
    protected void dismissDownloadDialog() {
        if (!isFinishing()) {
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
        }
    }

    /**
     * Rebuilds the layout manager and adapter on each call, so the list shows only the newest
     * data; the user and selectedDevices go to the adapter along with the row layout.
     */
    private <T> void showReportList(List<T> data, int itemLayout) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new ReportQuickAdapter(data, user, itemLayout, selectedDevices);

        adapter.setOnItemClickListener((adapter, view, position) -> {
                    Object item = adapter.getData().get(position);

                    // Tapping an event looks up the address of its position
                    if (item.getClass().equals(Event.class)) {
                        this.routePresenter.setUser(user);

                        List<Long> positionIds = new ArrayList<>();
                        positionIds.add(((Event) item).getPositionId());
                        this.routePresenter.loadPositionsByIds(positionIds);
                    }
                }
        );

        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the presenter filters from deviceIds and the ISO-formatted range, titles the screen
     * with the report type, and empties the current list so old rows don't stay visible. Each
     * report type then either downloads or fetches, depending on isServerMode.
     */
    void loadReport(DateTime startDate, DateTime endDate) {
        reportPresenter.clearFilters();
        reportPresenter.setDeviceIds(deviceIds);
        reportPresenter.setFrom(TimestampFormatter.formatIsoDateTime(startDate));
        reportPresenter.setTo(TimestampFormatter.formatIsoDateTime(endDate));

        setTitle(reportType);

        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }

        switch (reportType) {
            case "Event":
                // Admins ask for the single "allEvents" type, and other users get an explicit list
                // of types. The same list is used as presenter types and as download parameters.
                List<String> eventTypes = Arrays.asList(
                        UserPermissions.isAdmin(user) ? new String[]{"allEvents"} :
                                new String[]{"ignitionOn", "ignitionOff", "deviceOverspeed",
                                        "alarm", "commandResult", "deviceFuelDrop",
                                        "geofenceEnter", "geofenceExit", "maintenance",
                                        "driverChanged", "textMessage", "deviceMoving",
                                        "deviceStopped", "acOn", "acOff", "deviceOverstay"});

                // When downloading, the event types follow the shared URL as extra query
                // parameters; locally they go to the presenter before fetchEvents.
                if (isServerMode) {
                    String eventReportFileName = buildFileName("events");

                    downloadReport(buildReportUrl("events", startDate, endDate, deviceIds)
                            + "&" + ListJoiner.joinTypeParams(eventTypes, "&"), eventReportFileName);
                } else {
                    reportPresenter.setTypes(eventTypes);
                    reportPresenter.fetchEvents();
                }

                break;
            case "Summary Report":
                if (isServerMode) {
                    String summaryFileName = buildFileName("summary");

                    downloadReport(buildReportUrl("summary", startDate, endDate, deviceIds), summaryFileName);
                } else {
                    // Setting null overrides any "day" slot left by an earlier "Summary Report (In
                    // Days)" load, since both summary types go through fetchSummary.
                    reportPresenter.setTimeSlot(null);
                    reportPresenter.fetchSummary();
                }

                break;
            case "Summary Report (In Days)":
                if (isServerMode) {
                    String summaryFileName = buildFileName("summary-day");

                    // The day variant reuses the summary endpoint with timeSlot=day added and
                    // saves under a summary-day file name.
                    downloadReport(buildReportUrl("summary", startDate, endDate, deviceIds) + "&timeSlot=day", summaryFileName);
                } else {
                    reportPresenter.setTimeSlot("day");
                    reportPresenter.fetchSummary();
                }

                break;

            case "Stop Report":
                if (isServerMode) {
                    String stopFileName = buildFileName("stops");

                    downloadReport(buildReportUrl("stops", startDate, endDate, deviceIds), stopFileName);
                } else {
                    reportPresenter.fetchStops();
                }

                break;
            case "Trip Report":
                if (isServerMode) {
                    String tripFileName = buildFileName("trips");

                    downloadReport(buildReportUrl("trips", startDate, endDate, deviceIds), tripFileName);
                } else {
                    reportPresenter.fetchTrips();

                }

                break;
            case "Route Report":
                if (isServerMode) {
                    String routeFileName = buildFileName("route");

                    downloadReport(buildReportUrl("route", startDate, endDate, deviceIds), routeFileName);
                } else {
                    reportPresenter.fetchPositions();
                }
                break;
            case "Position Report":
                if (isServerMode) {
                    String positionFileName = buildFileName("positions");

                    downloadReport(buildReportUrl("positions", startDate, endDate, deviceIds), positionFileName);
                } else {
                    // Locally, the position report uses the same fetchPositions call as the route
                    // report.
                    reportPresenter.fetchPositions();
                }
                break;
        }

    }

    /**
     * Saves to the download folder under fileName, which starts with "/". The request carries the
     * xlsx Accept header and the user's token in x-auth-token. On a successful enqueue,
     * downloadRequest is replaced by the request Fetch returns; on failure the spinner closes and
     * the retry dialog appears.
     */
    private void downloadReport(String reportUrl, String fileName) {
        String filePath = getDownloadFolder() + fileName;
        downloadRequest = new Request(reportUrl, filePath);
        downloadRequest.addHeader("Accept", xlsxMimeType);
        downloadRequest.addHeader("x-auth-token", user.getToken());

        showProgressDialog();

        fetch.enqueue(downloadRequest, request -> downloadRequest = request, error -> {
            dismissDownloadDialog();
            showDownloadError(error);
        });
    }

    /**
     * The leading slash joins the name to the folder path, so "trips" gives "/trips-" + generated
     * part + ".xlsx".
     */
    private String buildFileName(String reportName) {
        return "/" + reportName + "-" + UnitFormatter.generateFileName() + ".xlsx";
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        // The picker's months are zero-based and Joda's are one-based, so month 0 becomes 1
        // (January). Both ends start at midnight in the device's default time zone. A start after
        // the end stops here with a message instead of opening the time picker.
        startDate = new DateTime(yearStart, monthStart + 1, dayStart, 0, 0, 0, org.joda.time.DateTimeZone.forTimeZone(TimeZone.getDefault()));
        endDate = new DateTime(yearEnd, monthEnd + 1, dayEnd, 0, 0, 0, org.joda.time.DateTimeZone.forTimeZone(TimeZone.getDefault()));

        if (startDate.getMillis() > endDate.getMillis()) {
            showInfoMessage("From date is larger than To date!");

            return;
        }

        showTimePicker();
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDayStart, int minuteStart, int hourOfDayEnd, int minuteEnd) {
        // Seconds stay 0 from onDateSet; only the hour and minute change.
        startDate = startDate.withHourOfDay(hourOfDayStart);
        startDate = startDate.withMinuteOfHour(minuteStart);
        endDate = endDate.withHourOfDay(hourOfDayEnd);
        endDate = endDate.withMinuteOfHour(minuteEnd);

        // getStandardDays drops the partial day, and more than 32 whole days is refused. From 1
        // January 00:00, 3 February 00:00 gives 33 and is rejected, while 2 February 23:59 still
        // gives 32 and loads.
        Duration period = new Duration(startDate, endDate);
        if (period.getStandardDays() > 32L) {
            showErrorMessage("Can't fetch data more than one month");

            return;
        }

        loadReport(startDate, endDate);
    }

    @Override
    public void showEvents(List<Event> data) {
    }

    /**
     * Sets each event's display name from a localized string picked by its type, then lists the
     * events.
     */
    @Override
    public void showEventsByDevice(List<Event> data) {
        for (Event event : data) {
            event.setShowName(getLocalizedString(ResourceHelper.toEventName(event.getType())));
        }

        showReportList(data, R.layout.list_item_event_reports);
    }

    @Override
    public void showEventsByGroup(List<Event> data) {
    }

    @Override
    public void onDevicesAvailable(List<Device> data) {
    }

    @Override
    public void onPositionsLoaded(List<DeviceCumPosition> data) {
    }

    /**
     * Shows the address of the first position as a timed message; a list that EmptyChecks reports
     * as empty shows nothing.
     */
    @Override
    public void showPositions(List<Position> data) {
        if (!EmptyChecks.isEmpty(data)) {
            showTimedMessage(data.get(0).getAddress());
        }
    }

    @Override
    public void showPositionList(List<Position> data) {
    }

    @Override
    public void onNotificationsLoaded(List<Notification> data) {
    }

    @Override
    public void attachNotifications(List<Notification> data) {
    }

    @Override
    public void onNotificationsAvailable(List<Notification> data) {
    }

    @Override
    public void clearMap() {
    }

    @Override
    public void onDeviceListUpdated(List<Device> data) {
    }

    public void showDeviceStates(List<Device> data) {
    }

    @Override
    public void attachGroups(List<Group> data) {
    }

    @Override
    public void onGroupsAvailable(List<Group> data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Reports", null, true);

        // Builds the report component on the application's component, with a module per presenter
        // family plus the session module. It then injects this activity's @Inject fields, which
        // must happen before user, gson or any presenter is read below.
        ApplicationComponent appComponent = ((GPSTrackerApplication) getApplication()).getApplicationComponent();
        ReportComponent.Builder builder = ReportComponent.builder();
        builder.setApplicationComponent(appComponent);
        builder.setNotificationsModule(new NotificationsModule());
        builder.setDeviceListModule(new DeviceListModule());
        builder.setGroupListModule(new GroupListModule());
        builder.setPositionsModule(new PositionsModule());
        builder.setReportModule(new ReportModule());
        builder.setSessionModule(new SessionModule());
        builder.build().inject(this);

        saveUser(appComponent, user);

        new ReportDeviceListToken(this).getType();

        // Both extras are optional JSON: ex_data holds a list of device-with-position entries and
        // data holds one device. A missing extra gives null from Gson and is skipped by the
        // checks.
        deviceCumPositions = gson.fromJson(getIntent().getStringExtra("ex_data"), positionListType);
        if (deviceCumPositions != null) {
            for (DeviceCumPosition c : deviceCumPositions) {
                selectedDevices.add(c.getDevice());
                deviceIds.add(c.getDevice().getId());
            }
        }

        device = gson.fromJson(getIntent().getStringExtra("data"), Device.class);
        if (device != null) {
            selectedDevices.add(device);
            deviceIds.add(device.getId());
        }

        attachPresenters();
        makeViewGone(buttonAdd);

        // Default type, so showTimeIntervalDialog has a non-null reportType even if no type has been
        // picked yet.
        reportType = "Summary Report";
        reportTypes.add("Event");
        reportTypes.add("Summary Report");
        reportTypes.add("Summary Report (In Days)");
        reportTypes.add("Stop Report");
        reportTypes.add("Trip Report");
        reportTypes.add("Route Report");
        reportTypes.add("Position Report");

        // Uses Fetch's shared default instance; this activity is registered as its listener in
        // onResume and removed in onPause.
        fetch = Fetch.Impl.getDefaultInstance();

        requestStoragePermission();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the pending download by ID before closing Fetch, so the file doesn't keep
        // downloading after the activity is gone.
        if (downloadRequest != null) {
            fetch.cancel(downloadRequest.getId());
        }
        fetch.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                return true;
            case R.id.action_report_type:
                // Both local items reset isServerMode, so the next load fills the list instead of
                // downloading.
                isServerMode = false;
                showAttributeFragment("Report Types");
                return true;
            case R.id.action_time:
                isServerMode = false;
                showTimeIntervalDialog();
                return true;
            case R.id.action_download:
                // Without storage permission, the item only shows a message and leaves
                // isServerMode unchanged.
                if (!storagePermissionGranted) {
                    showSuccessMessage("File permission not granted");
                    return true;
                }

                isServerMode = true;
                showAttributeFragment("Report Types");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with fetch.addListener(this) in onResume, so this activity is registered with fetch only
        // while it is in the foreground.
        fetch.removeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Any other request code, an empty result from an interrupted request, or a denial clears
        // the flag and shows a message.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storagePermissionGranted = true;
        } else {
            storagePermissionGranted = false;
            showSuccessMessage("Storage Read/Write permission not given!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        fetch.addListener(this);
        // A pending download's progress is read back from Fetch and passed to setProgress, since
        // events fired while paused were not received.
        if (downloadRequest != null) {
            fetch.getDownload(downloadRequest.getId(), download -> {
                if (download != null) {
                    setProgress((float) download.getProgress());
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cancels pending requests of all five presenters each time the activity stops; the views
        // stay attached, since attachPresenters runs only in onCreate.
        notificationPresenter.cancel();
        routePresenter.cancel();
        deviceSearchPresenter.cancel();
        groupsPresenter.cancel();
        reportPresenter.cancelRequests();
    }

    @Override
    public void showAttributeFragment(String dataTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("data", dataTitle);
        reportTypeFragment = StringListFragment.newInstance(bundle);
        reportTypeFragment.setClickListener(item -> {
            // reportType must be set before showTimeIntervalDialog, which reads it.
            reportType = item;
            showTimeIntervalDialog();
            removeFragment(reportTypeFragment);
        });
        // Route and position reports are only offered as downloads
        if (isServerMode) {
            bindLabels(reportTypeFragment, reportTypes);
        } else {
            List<String> localList = new ArrayList<>(reportTypes);
            localList.remove("Position Report");
            localList.remove("Route Report");

            bindLabels(reportTypeFragment, localList);
        }
    }

}
