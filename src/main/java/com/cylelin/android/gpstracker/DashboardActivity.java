/*
 * Runs the dashboard: a pie chart of device counts by state, a device list, and a circular action
 * menu for each device. onCreate injects the presenters, and initServices attaches this activity
 * as their view and loads server data. onResume reads preferences to pick one of two chart
 * layouts, then asks the dashboard presenter for device states. Presenters call back through the
 * view methods here, which redraw the chart, list and menus and save the user, token and server
 * data. A device tap sets selectedDevice, which later menu actions, command sends and parking-mode
 * callbacks read.
 */
package com.cylelin.android.gpstracker;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.firebase.iid.FirebaseInstanceId;
import com.hitomi.cmlibrary.CircleMenu;
import com.millitrack.rgms.gpstracker.R;
import com.pkmmte.view.CircularImageView;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.DashboardActivityComponent;
import com.cylelin.android.gpstracker.injection.ServerModule;
import com.cylelin.android.gpstracker.injection.UserDevicesModule;
import com.cylelin.android.gpstracker.injection.DeviceModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.FcmTokenModule;
import com.cylelin.android.gpstracker.adapters.HomeDeviceQuickAdapter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.ServerPresenter;
import com.cylelin.android.gpstracker.presenter.DashboardPresenter;
import com.cylelin.android.gpstracker.presenter.FcmTokenPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.view.CommandView;
import com.cylelin.android.gpstracker.view.SendCommandView;
import com.cylelin.android.gpstracker.view.DeviceEditView;
import com.cylelin.android.gpstracker.view.FcmTokenView;
import com.cylelin.android.gpstracker.view.ServerView;
import com.cylelin.android.gpstracker.ui.view.DashboardView;
import com.cylelin.android.gpstracker.fragments.DeviceCommandsFragment;
import com.cylelin.android.gpstracker.holders.DialogMyPointsHolder;
import com.cylelin.android.gpstracker.mvp.model.AppConstants;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.mvp.model.TextWithImage;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.UserDevicesState;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.UpdateInfoUrls;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.PercentValueFormatter;
import com.cylelin.android.gpstracker.utils.DevicePositionIdComparator;
import com.cylelin.android.gpstracker.utils.UserPermissions;
import com.cylelin.android.gpstracker.utils.SettingsStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import updatechecker.UpdateChecker;

public class DashboardActivity extends NavigationDrawerActivity implements
        DashboardView, FcmTokenView, ServerView, DeviceEditView, CommandView, SendCommandView {

    /**
     * Public static list that each stats load resets to empty. A tap on the total-devices view
     * fills it, but only when the loaded state carries device-cum-position data.
     */
    public static List<DeviceCumPosition> deviceCumPositions = new ArrayList<>();
    public Gson gson;
    /**
     * The total-devices tap fills this instead of deviceCumPositions when the state has no
     * device-cum-position list, so after that tap only one of the two holds data.
     */
    public static List<Long> deviceIds = new ArrayList<>();
    /**
     * Copied from the state's manager-disabled flag on each stats load. When true, tapping a
     * device with a position shows a contact message instead of the menu.
     */
    public static boolean parkingModeDisabled;
    /**
     * Gets the new FCM id and is saved to SettingsStore in onFcmIdUpdated.
     */
    public AppStates appStates;
    /**
     * Last list passed to showDeviceList; openReport serializes it to JSON with listType.
     */
    List<DeviceCumPosition> deviceList = new ArrayList<>();
    /**
     * Gson list type used when openReport turns deviceList into JSON.
     */
    Type listType = new DashboardPositionListToken(this).getType();
    /**
     * Points at the chart of whichever layout applyPreferences chose. All chart updates go through
     * it, so applyPreferences must run before showDeviceStats.
     */
    PieChart activePieChart;
    CircularImageView activeTotalDevices;
    /**
     * True when the "dashboard" preference is anything but "default". It selects ViewSwitcher
     * child 1 and is sent to the dashboard presenter as its dashboard-only flag.
     */
    boolean useAltDashboard = false;
    ViewSwitcher viewSwitcher;
    SwipeRefreshLayout activeSwipeRefresh;
    RecyclerView recyclerView;
    public User user;
    SwipeRefreshLayout swipeRefresh0;
    SwipeRefreshLayout swipeRefresh1;
    HomeDeviceQuickAdapter deviceAdapter;
    public FcmTokenPresenter tokenPresenter;
    public DashboardPresenter dashboardService;
    public DevicePresenter parkingModeService;
    public CommandListPresenter commandService;
    public SendCommandPresenter commandSender;
    public ServerPresenter serverPresenter;
    CircularImageView totalDevices0;
    CircularImageView totalDevices1;
    RelativeLayout defaultDashboard;
    RelativeLayout onlyDashboard;
    /**
     * The device whose menu was opened last. Menu actions, command clicks and parking-mode
     * callbacks all read it, so they rely on a device having been tapped first.
     */
    private DeviceCumPosition selectedDevice;
    PieChart pieChart0;
    PieChart pieChart1;
    /**
     * True when the "dashboard_slicing" preference is "default". It switches both the slice sizing
     * in createSliceEntry and the chart's percent mode.
     */
    private boolean usePercentValues = true;

    @Override
    protected void openNotifications() {
        startActivityAndFinish(NotificationCollectionActivity.class, false);
    }

    @Override
    protected void setupViews() {
        // Asks about push notifications. Each button dismisses the dialog and then enables or
        // disables them through the server presenter.
        showTwoButtonAlert("Push Notifications", null, "Enable", "Disable", v -> {
            v.dismiss();
            serverPresenter.enablePushNotifications();
        }, v -> {
            v.dismiss();
            serverPresenter.disablePushNotifications();
        });
    }

    /**
     * A missing preference reads as "default", which gives layout 0 with percent slices.
     */
    private void applyPreferences() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String dashboard = preferences.getString("dashboard", "default");
        String dashboardSlicing = preferences.getString("dashboard_slicing", "default");

        useAltDashboard = !dashboard.equals("default");
        usePercentValues = dashboardSlicing.equals("default");

        // Both layouts stay bound; only the active* references change, so later code never needs
        // to know which layout is showing.
        if (useAltDashboard) {
            viewSwitcher.setDisplayedChild(1);
            activePieChart = pieChart1;
            activeSwipeRefresh = swipeRefresh1;
            activeTotalDevices = totalDevices1;
        } else {
            viewSwitcher.setDisplayedChild(0);
            activePieChart = pieChart0;
            activeSwipeRefresh = swipeRefresh0;
            activeTotalDevices = totalDevices0;
        }

        // Clears the chosen chart so old slices stay hidden until new state data arrives.
        activePieChart.setData(null);
        activePieChart.invalidate();

        // A pull clears the chart and reloads with the current dashboard flag. The spinner stops
        // right away, not when the data arrives.
        activeSwipeRefresh.setOnRefreshListener(() -> {
            activePieChart.setData(null);
            activePieChart.invalidate();

            dashboardService.setDashboardOnly(useAltDashboard);
            dashboardService.loadDevicesState(user);
            activeSwipeRefresh.setRefreshing(false);
        });
    }

    private void callDriver() {
        // The menu offers "Call Driver" only when the device contact is non-null.
        dialPhone(selectedDevice.getDevice().getContact());
    }

    private void initServices() {
        // Every presenter gets this activity as its view before any load starts; onDestroy
        // detaches the same six.
        dashboardService.attachView(this);
        tokenPresenter.attachView(this);
        serverPresenter.attachView(this);
        parkingModeService.attachView(this);
        commandService.attachView(this);
        commandSender.attachView(this);

        serverPresenter.loadServer();
        serverPresenter.loadModelsWithPort();
        // The manager contact is fetched only when none is stored. The flag is false here, while
        // onCallUs passes true.
        if (SettingsStore.getManagerContact() == null) {
            serverPresenter.loadManagerContact(user.getId(), false);
        }
    }

    private void sendSms() {
        // A blank phone shows an error. Otherwise the number gets a fixed "+91" prefix in an smsto
        // URI and opens the SMS app.
        if (EmptyChecks.isBlank(selectedDevice.getDevice().getPhone())) {
            showErrorMessage("Device Phone Number is Empty");
        } else {
            startActivity(new Intent(
                    Intent.ACTION_SENDTO,
                    Uri.parse("smsto:+91" + selectedDevice.getDevice().getPhone())
            ));
        }
    }

    private void shareLocation() {
        // Builds a maps directions link from the selected position and shares it as plain text
        // through a chooser. The position is non-null here because the menu only opens for devices
        // that have one.
        String str = "http://maps.google.com/maps?daddr=" +
                selectedDevice.getPosition().getLatitude() + "," +
                selectedDevice.getPosition().getLongitude();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Here is my location");
        intent.putExtra(Intent.EXTRA_TEXT, str);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    private void showMyPoints() {
        // Each points value becomes text through concatenation with "" before setTextOrEmpty.
        final View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_my_points, null);
        final DialogMyPointsHolder holder = new DialogMyPointsHolder(dialogLayout);
        AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.setView(dialogLayout);

        setTextOrEmpty(holder.getTitleView(), "My Points");
        setTextOrEmpty(holder.getUserMaidenPointsView(), user.getUserMaidenPoints() + "");
        setTextOrEmpty(holder.getDeviceMaidenPointsView(), user.getDeviceMaidenPoints() + "");
        setTextOrEmpty(holder.getUserRevivalPointsView(), user.getUserRevivalPoints() + "");
        setTextOrEmpty(holder.getDeviceRevivalPointsView(), user.getDeviceRevivalPoints() + "");

        holder.getCloseButton().setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Builds one slice. In percent mode the value is count / total * 100, so 3 of 12 gives 25f, and
     * a zero count gets an empty label. The division is float, so a total of 0 yields NaN or
     * Infinity, not an exception. Otherwise every slice is 20f and keeps its label even at zero.
     * state is stored as the entry's data.
     */
    private PieEntry createSliceEntry(int count, int total, String msg, int state) {
        return usePercentValues ?
                new PieEntry((float) count / total * 100f, count == 0 ? "" : count + "\n" + msg, state) :
                new PieEntry(20f, count + "\n" + msg, state);
    }

    /**
     * Options are listed in order and that order becomes the submenu index. Reports is hidden by
     * the user's ui.disableReport flag, Send Commands by the device's commandPermission, and Call
     * Driver by a null contact. Send SMS and View Device show only for admins or users with a user
     * limit.
     */
    private void showDeviceMenu(final DeviceCumPosition deviceCumPosition) {
        final List<TextWithImage> options = new ArrayList<>();
        selectedDevice = deviceCumPosition;
        options.add(new TextWithImage("View On Map", R.drawable.map_yellow, "#FFFFFF"));
        if (!user.getBoolean("ui.disableReport")) {
            options.add(new TextWithImage("Reports", R.drawable.alert_white, "#258CFF"));
        }

        // The parking option's label and icon show the opposite of the current flag; for example,
        // a parked device offers "Disable Parking Mode".
        boolean isParkingMode = deviceCumPosition.getDevice().getBoolean("parkingMode");
        int resource = isParkingMode ? R.drawable.parking_mode_on : R.drawable.parking_mode_off;
        String title = isParkingMode ? "Disable " : "Enable ";
        options.add(new TextWithImage(title + "Parking Mode", resource, "#F6F7FD"));

        if (selectedDevice.getDevice().getBoolean("commandPermission")) {
            // The blocked flag comes from the position and chooses only the lock icon.
            boolean blocked = deviceCumPosition.getPosition().getBooleanValue("blocked");
            resource = blocked ? R.drawable.lock_white : R.drawable.lock_open_white;
            options.add(new TextWithImage("Send Commands", resource, "#30A400"));
        }

        if (selectedDevice.getDevice().getContact() != null) {
            options.add(new TextWithImage("Call Driver", R.drawable.call, "#F6F7FD"));
        }

        options.add(new TextWithImage("Share Device Location", R.drawable.share, "#FF6A00"));

        if (UserPermissions.isAdmin(user) || UserPermissions.hasUserLimit(user)) {
            options.add(new TextWithImage("Send SMS", R.drawable.send_sms, "#FFFFFF"));
            options.add(new TextWithImage("View Device", R.drawable.pencil_white, "#8A39FF"));
        }

        showCircleMenu(deviceCumPosition, options);
    }

    /**
     * Shows the options in a dialog as a circular menu with the device name as its header.
     */
    private void showCircleMenu(DeviceCumPosition deviceCumPosition, List<TextWithImage> options) {
        final View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_device_cum_position_menu, null);
        final CircleMenu circleMenu = dialogLayout.findViewById(R.id.circle_menu);
        final TextView dialogHeader = dialogLayout.findViewById(R.id.dialogHeader);
        dialogHeader.setText(deviceCumPosition.getDevice().getName());

        AlertDialog dialog = new AlertDialog.Builder(this).create();

        dialog.setView(dialogLayout);

        //Initialize CircleMenu
        circleMenu.setMainMenu(Color.parseColor("#F6F7FD"), R.drawable.icon_menu, R.drawable.icon_cancel);

        // Submenus are added in the same order as options, so the selected index maps back to the
        // matching TextWithImage.
        for (TextWithImage option : options) {
            circleMenu.addSubMenu(Color.parseColor(option.getColor()), option.getDrawable());
        }

        // The option header text is the dispatch key for handleMenuAction, and the dialog closes
        // after any choice.
        circleMenu.setOnMenuSelectedListener(index -> {
            handleMenuAction(options.get(index).getHeader());
            dialog.dismiss();
        })
                .setOnMenuStatusChangeListener(new DashboardDialogListener(this, dialog))
                .openMenu();

        // Transparent window background so only the circle menu and header are visible.
        dialog.getWindow().setBackgroundDrawableResource(R.color.b3_transparent);
        dialog.show();
    }

    /**
     * Six slices in a fixed order with state codes 1 to 6, colored orange, black, green, red, blue
     * and blue_violet in that order. In percent mode with 12 devices of which 3 are idle, the Idle
     * slice is 25. The center text shows the total.
     */
    private void showDeviceStats(UserDevicesState userDevicesStates) {
        List<PieEntry> entries = new ArrayList<>();

        // Fresh static lists on each load, so lists from an earlier load don't stay behind.
        deviceIds = new ArrayList<>();
        deviceCumPositions = new ArrayList<>();

        parkingModeDisabled = userDevicesStates.isManagerDisabled();

        int totalDevices = userDevicesStates.getTotalDevices().getCount();
        entries.add(createSliceEntry(userDevicesStates.getIdle().getCount(), totalDevices, "Idle", 1));
        entries.add(createSliceEntry(userDevicesStates.getNoData().getCount(), totalDevices, "No Data", 2));
        entries.add(createSliceEntry(userDevicesStates.getRunning().getCount(), totalDevices, "Running", 3));
        entries.add(createSliceEntry(userDevicesStates.getStopped().getCount(), totalDevices, "Stopped", 4));
        entries.add(createSliceEntry(userDevicesStates.getInactive().getCount(), totalDevices, "In Active", 5));
        entries.add(createSliceEntry(userDevicesStates.getExpired().getCount(), totalDevices, "Expired", 6));

        PieDataSet dataSet = new PieDataSet(entries, "My Devices");

        // Array of chart colors
        int[] chartColors = {R.color.orange, R.color.black, R.color.green, R.color.red, R.color.blue, R.color.blue_violet};
        dataSet.setColors(chartColors, this);

        PieData pieData = new PieData(dataSet);

        // A value text size of 0 hides the numbers on the slices.
        pieData.setValueTextSize(0);
        pieData.setValueFormatter(new PercentValueFormatter());
        activePieChart.invalidate();
        activePieChart.setUsePercentValues(usePercentValues);
        activePieChart.setData(pieData);
        activePieChart.setCenterText("Total " + totalDevices);
        activePieChart.setCenterTextSize(14);
        activePieChart.setCenterTextColor(Color.BLACK);

        activePieChart.setRotationEnabled(false);
        activePieChart.setHoleRadius(44f);
        activePieChart.setTransparentCircleRadius(50f);
        activePieChart.animateY(800, Easing.EasingOption.EaseInOutQuad);

        // All Device state Wise Options
        activeTotalDevices.setOnClickListener(v -> {
            if (!EmptyChecks.isEmpty(userDevicesStates.getDeviceCumPositionList())) {
                deviceCumPositions = new ArrayList<>(userDevicesStates.getDeviceCumPositionList());
            } else {
                deviceIds = new ArrayList<>(userDevicesStates.getTotalDevices().getDeviceIds());
            }
            openStateCollection("All Devices");
        });

        // Slice taps are handled by DeviceStateChartSelectionListener, which gets the same loaded
        // state.
        activePieChart.setOnChartValueSelectedListener(new DeviceStateChartSelectionListener(this, userDevicesStates));
    }

    /**
     * Matches the exact header strings built in showDeviceMenu, so renaming an option there needs
     * the same change here.
     */
    private void handleMenuAction(String item) {
        switch (item) {
            case "View On Map":
                startActivityWithData(gson, selectedDevice.getDevice(), null, MapPerDeviceActivity.class, false);
                break;
            case "Send Commands":
                // Only hands the device to the command-list presenter. The picker appears when
                // onCommandsLoaded is called.
                commandService.setDevice(selectedDevice.getDevice());
                break;
            case "Reports":
                // The result of gson.toJson for the device is passed as the first string to
                // ReportActivity.
                String data = gson.toJson(selectedDevice.getDevice(), Device.class);
                startActivityWithStrings(data, null, ReportActivity.class, false);
                break;
            case "Call Driver":
                callDriver();
                break;
            case "Share Device Location":
                shareLocation();
                break;
            case "Send SMS":
                sendSms();
                break;
            case "View Device":
                startActivityWithData(gson, selectedDevice.getDevice(), null, DeviceShowActivity.class, false);
                break;
            default:
                // Parking headers start with "Enable " or "Disable ", so they can't match a fixed
                // case and are caught here by substring.
                if (item.contains("Parking Mode")) {
                    showParkingModeDialog(selectedDevice.getDevice());
                }
        }
    }

    final void openStateCollection(String title) {
        // The title goes in as the first string; the second is null.
        startActivityWithStrings(title, null, DeviceStateWiseCollectionActivity.class, false);
    }

    @Override
    protected void onCallUs() {
        // Passes true, unlike the startup load in initServices.
        serverPresenter.loadManagerContact(user.getId(), true);
    }

    @Override
    protected void resolveLayout() {
        setLayoutId(R.layout.activity_dashboard);
    }

    @Override
    protected void onLogout() {
        // Logout only happens after the user confirms.
        showCancelableAlert("Are you sure?", null, "Logout!", v -> {
            serverPresenter.logout();
            v.dismiss();
        });
    }

    @Override
    protected void openReport() {
        // Sends the whole device list as the second string with the first null. The single-device
        // Reports action does the opposite and sends the device JSON as the first string.
        startActivityWithStrings(null, gson.toJson(deviceList, listType), ReportActivity.class, false);
    }

    @Override
    public void onCommandsLoaded(List<Command> commandList) {
        // Choosing a command stamps it with the selected device's id, sends it through
        // commandSender and closes the fragment.
        final DeviceCommandsFragment commandsFragment = DeviceCommandsFragment.newInstance();
        commandsFragment.setCommands(commandList);
        commandsFragment.setClickListener(command -> {
            command.setDeviceId(selectedDevice.getDevice().getId());
            commandSender.setCommand(command);
            commandSender.send();
            removeFragment(commandsFragment);
        });
        showFragment(commandsFragment);
    }

    @Override
    public void setModelWithPortList(List<ModelWithPort> modelWithPortList) {
        // Model and server data are stored in AppConstants rather than on this activity.
        AppConstants.setModelWithPortList(modelWithPortList);
    }

    @Override
    public void onDeviceCreated(Device device) {

    }

    @Override
    public void showServer(Server server) {
        AppConstants.setServer(server);
    }

    @Override
    public void onFcmIdUpdated(User user, String fcmId) {
        // Saves the FCM id in the app states and replaces the stored user with the one returned.
        appStates.setFcmId(fcmId);
        SettingsStore.saveAppStates(appStates);
        this.user = user;

        SettingsStore.saveUser(this.user);
        showUser(this.user);
    }

    @Override
    public void showDevicesState(UserDevicesState userDevicesStates) {
        // The user from the state replaces the current one, is saved and shown, and is given to
        // the token presenter before the current FCM token is sent.
        this.user = userDevicesStates.getUser();

        SettingsStore.saveUser(this.user);
        showUser(this.user);
        tokenPresenter.setUser(this.user);
        tokenPresenter.updateFcmToken(FirebaseInstanceId.getInstance().getToken());

        // The chart is cleared and then rebuilt from the new state.
        activePieChart.clear();
        showDeviceStats(userDevicesStates);
    }

    @Override
    public void showError(String title, String msg) {
        showErrorAlert(title, msg);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onDeviceUpdated(Device device) {

    }

    @Override
    public void onServerUpdated(Server server) {
        AppConstants.setServer(server);
    }

    @Override
    public void onManagerContactLoaded(String contact) {
        SettingsStore.saveManagerContact(contact);
    }

    @Override
    public void showMessage(String title, String msg) {
        showInfoAlert(title, msg);
    }

    @Override
    public void attachCommandsList(List<Command> commandList) {

    }

    @Override
    public void showLoading() {
        // Uses the progressDialog field defined outside this class.
        progressDialog.show();
    }

    @Override
    public void onParkingModeChanged(Device device) {
        // Copies the new flag onto the selected device so the next menu shows the right label and
        // icon.
        if (selectedDevice.getDevice() != null) {
            selectedDevice.getDevice().set("parkingMode", device.getBoolean("parkingMode"));
        }
    }

    @Override
    public void onDeviceDeleted(Device device) {

    }

    @Override
    public void callManager(String contact) {
        SettingsStore.saveManagerContact(contact);
        dialPhone(contact);
    }

    @Override
    public void onCommandsAvailable(List<Command> commandList) {

    }

    // Parking Mode

    protected void showParkingModeDialog(final Device device) {
        // Reads the current flag from selectedDevice, not from the parameter. Confirming sends the
        // opposite value for the device passed in.
        final boolean parkingModeEnabled = selectedDevice.getDevice().getBoolean("parkingMode");
        final String title = parkingModeEnabled ? "Disable" : "Enable";

        showTwoButtonAlert(
                title + " Parking Mode?",
                "Works only if you are eligible for it.",
                title,
                "Cancel",
                sDialog -> {
                    sDialog.dismiss();
                    parkingModeService.setDevice(device);
                    parkingModeService.setParkingMode(!parkingModeEnabled);
                },
                Dialog::dismiss
        );
    }

    @Override
    public void showDeviceList(List<DeviceCumPosition> devices) {
        // Keeps the list for openReport and builds the adapter over it.
        deviceList = devices;
        deviceAdapter = new HomeDeviceQuickAdapter(this, user, devices);
        deviceAdapter.openLoadAnimation();

        // The list is sorted in place after the adapter is created; click positions index into
        // this same sorted list.
        Collections.sort(devices, new DevicePositionIdComparator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(deviceAdapter);

        deviceAdapter.setOnItemClickListener((adapter, view, i) -> {
            DeviceCumPosition deviceCumPosition = devices.get(i);
            String msg;
            // A device without a position gets "No Data available." A device with one opens the
            // menu unless parkingModeDisabled is set, in which case a contact message shows.
            if (deviceCumPosition.getPosition() == null) {
                msg = "No Data available.";
            } else {
                if (!parkingModeDisabled) {
                    showDeviceMenu(deviceCumPosition);
                    return;
                } else {
                    msg = "Kindly contact your service provider.";
                }
            }

            showErrorMessage(msg);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first because saveUser, showUser and initServices read the injected
        // fields.
        final ApplicationComponent applicationComponent = ((GPSTrackerApplication) getApplication()).getApplicationComponent();

        DashboardActivityComponent.builder()
                .applicationComponent(applicationComponent)
                .sessionModule(new SessionModule())
                .userDevicesModule(new UserDevicesModule())
                .commandListModule(new CommandListModule())
                .commandModule(new CommandModule())
                .deviceModule(new DeviceModule())
                .serverModule(new ServerModule())
                .fcmTokenModule(new FcmTokenModule())
                .build()
                .inject(this);

        saveUser(applicationComponent, user);

        showUser(user);

        //Initialize services here
        initServices();

        // Update check
        try {
            // Any exception from the update check is swallowed so it cannot stop startup.
            UpdateChecker.checkForUpdate(this, UpdateInfoUrls.buildUpdateInfoUrl(getString(R.string.app_name)), null, false);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater menuInflater = getMenuInflater();

        // Administrators get the menu with My Points hidden. Users with a user limit get it with
        // Server hidden, and also My Points and Transactions when they are not prepaid. Everyone
        // else gets no menu inflated.
        if (user.isAdministrator()) {
            menuInflater.inflate(R.menu.dashboard_menu, menu);
            MenuItem item = menu.findItem(R.id.action_my_points);
            item.setVisible(false);
        } else if (UserPermissions.hasUserLimit(user)) {
            menuInflater.inflate(R.menu.dashboard_menu, menu);

            if (!user.isPrepaid()) {
                menu.findItem(R.id.action_my_points).setVisible(false);
                menu.findItem(R.id.action_transactions).setVisible(false);
            }

            MenuItem item = menu.findItem(R.id.action_server);
            item.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Stops the update checker and detaches the six presenters that initServices attached.
        UpdateChecker.stop();
        dashboardService.detachView();
        tokenPresenter.detachView();
        serverPresenter.detachView();
        parkingModeService.detachView();
        commandService.detachView();
        commandSender.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_my_points:
                // The menu item is shown to some non-prepaid users, so the prepaid check is
                // repeated here.
                if (user.isPrepaid()) {
                    showMyPoints();
                } else {
                    showErrorMessage("You are not Prepaid User");
                }
                return true;
            case R.id.action_all_devices:
                // Each navigation item opens its screen through startActivityAndFinish.
                startActivityAndFinish(DeviceCollectionActivity.class, false);
                return true;

            case R.id.action_all_groups:
                startActivityAndFinish(GroupCollectionActivity.class, false);
                return true;

            case R.id.action_all_users:
                startActivityAndFinish(UserCollectionActivity.class, false);
                return true;

            case R.id.action_geofences:
                startActivityAndFinish(GeofenceCollectionActivity.class, false);
                return true;

            case R.id.action_server:
                startActivityAndFinish(ServerActivity.class, false);
                return true;

            case R.id.action_transactions:
                startActivityAndFinish(PointsTransactionActivity.class, false);
                return true;

            case R.id.action_notifications:
                startActivityAndFinish(NotificationCollectionActivity.class, false);
                return true;

            case R.id.action_drivers:
                startActivityAndFinish(DriverCollectionActivity.class, false);
                return true;

            case R.id.action_computed_attributes:
                startActivityAndFinish(AttributeCollectionActivity.class, false);
                return true;

            case R.id.action_calendars:
                startActivityAndFinish(CalendarCollectionActivity.class, false);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so preference changes apply on return. It also sets the active
        // chart before the state load whose result draws into it.
        applyPreferences();
        dashboardService.setDashboardOnly(useAltDashboard);
        dashboardService.loadDevicesState(this.user);
        tokenPresenter.setUser(this.user);
    }
}
