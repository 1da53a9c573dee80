/*
 * Shows a sorted list of devices, either the signed-in user's devices in admin mode or those of a
 * user passed as an intent extra. onCreate injects the presenters and shared objects, then
 * attaches every presenter to this activity. onStart configures the search presenter and loads;
 * the list returns through onDevicesLoaded or onDevicesAvailable into showDevices, which builds a
 * new adapter each time. A tap opens the device's detail screen. An admin's long press asks for
 * that device's position, which onPositionsLoaded turns into a map screen. onStop cancels all four
 * presenters, and onStart loads again.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.DeviceQuickAdapter;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.DaggerDeviceComponent;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.DeviceListModule;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.mvp.model.BaseModel;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.mvp.view.AttributesView;
import com.cylelin.android.gpstracker.mvp.view.CommandsView;
import com.cylelin.android.gpstracker.mvp.view.DevicesView;
import com.cylelin.android.gpstracker.view.PermissionView;
import com.cylelin.android.gpstracker.dialogs.ItemActionListener;
import com.cylelin.android.gpstracker.dialogs.CompatSearchDialog;
import com.cylelin.android.gpstracker.dialogs.ResultCallback;
import com.cylelin.android.gpstracker.utils.UserPermissions;
import com.cylelin.android.gpstracker.utils.EmptyChecks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceCollectionActivity
        extends BaseActivity
        implements
        DevicesView,
        CommandsView,
        PermissionView,
        AttributesView,
        ResultCallback<Device> {

    /**
     * The injected fields are filled by the component's inject call in onCreate and are null
     * before it.
     */
    public DeviceSearchPresenter deviceSearchPresenter;
    public CommandListPresenter commandListPresenter;
    public PermissionPresenter permissionPresenter;
    public AttributePresenter attributePresenter;
    public User user;
    public Gson gson;
    public AppStates appStates;

    /**
     * The views are assigned through DeviceCollectionActivity_ViewBinding when ButterKnife.bind
     * runs.
     */
    RecyclerView recyclerView;
    Toolbar toolbar;
    FloatingActionButton buttonAdd;

    /**
     * Stays null until the first device list arrives. openSearch checks this before reading the
     * adapter's data.
     */
    DeviceQuickAdapter adapter;

    /**
     * A non-null value switches the screen to the assigned view. That view has a different title,
     * no admin mode, actions hidden in search, no add button or scroll listener, and no callback
     * passed to the adapter.
     */
    User assignedUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views in it.
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        // This title is replaced by setTitle at the end of onCreate.
        setupToolbar(toolbar, "All Devices", null, true);

        ApplicationComponent component = ((GPSTrackerApplication) getApplication()).getApplicationComponent();

        DaggerDeviceComponent.Builder builder = DaggerDeviceComponent.newBuilder();

        builder.setApplicationComponent(component);
        builder.setDeviceListModule(new DeviceListModule());
        builder.setCommandListModule(new CommandListModule());
        builder.setAttributeListModule(new AttributeListModule());
        builder.setPermissionModule(new PermissionModule());
        builder.setModule(new SessionModule());

        // Injection fills the presenters, user, gson and appStates, so it must run before
        // saveUser, setupViews and parseDataExtra read them.
        builder.build().inject(this);

        // Passes the injected user on together with the application component.
        saveUser(component, user);

        setupViews();

        // Null means no user came with the intent, so the screen lists all devices.
        assignedUser = parseDataExtra(gson, User.class);
        String title = "All Devices";
        if (assignedUser != null) {
            title = "Assigned Devices";
        }
        setTitle(title);
    }

    private void setupViews() {
        // Once attached, each presenter reports its results to this activity's view callbacks.
        deviceSearchPresenter.attachView(this);
        commandListPresenter.attachView(this);
        permissionPresenter.attachView(this);
        attributePresenter.attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.action_search:
                openSearch();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openSearch() {
        // Before the first load there is nothing to search, so the tap is ignored.
        if (adapter == null) {
            return;
        }
        List<Device> devices = adapter.getData();
        // The dialog gets a copy of the list, so changes it makes to its items list do not alter
        // the adapter's list.
        ArrayList<Device> items = new ArrayList<>(devices);
        DeviceCollectionItemListener listener = new DeviceCollectionItemListener(this);
        // In the assigned view the search results show no actions.
        boolean hideActions = assignedUser != null;
        new CompatSearchDialog<>(this,
                "Search Devices ..",
                "What are you looking for...?",
                null,
                items,
                listener,
                Device.class,
                R.layout.list_item_devices_search,
                hideActions
        ).show();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Both branches call reset before setUser. Only the full view turns admin mode on, and it
        // does so for the signed-in user.
        if (assignedUser == null) {
            deviceSearchPresenter.reset();
            deviceSearchPresenter.setUser(user);
            deviceSearchPresenter.setAdminMode(true);
        } else {
            deviceSearchPresenter.reset();
            deviceSearchPresenter.setUser(assignedUser);
        }

        // The result comes back through onDevicesLoaded or onDevicesAvailable, and both of these
        // go to showDevices.
        deviceSearchPresenter.loadDevices();

        // Adding devices needs all three conditions: devices are not read-only for the user, the
        // maiden points are not used up, and this is the full view. In any other case the add
        // button is hidden.
        if (!UserPermissions.isDeviceReadonlyForUser(user)
                && !UserPermissions.isDeviceMaidenPointsExhausted(user)
                && assignedUser == null) {
            // The listener of an earlier start goes, so only one is ever set.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new DeviceCollectionScrollListener(this));
            buttonAdd.setOnClickListener(
                    v -> startActivityAndFinish(DeviceActivity.class, false)
            );
        } else {
            makeViewGone(buttonAdd);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here pairs with the fresh load in onStart.
        deviceSearchPresenter.cancel();
        commandListPresenter.cancel();
        permissionPresenter.cancel();
        attributePresenter.cancel();
    }

    @Override
    public void onDevicesLoaded(List<Device> devices) {
        showDevices(devices);
    }

    @Override
    public void onDevicesAvailable(List<Device> devices) {
        showDevices(devices);
    }

    private void showDevices(List<Device> devices) {
        // Sorts the presenter's list in place with BaseModel.compareTo, so positions in the click
        // handlers refer to the sorted order.
        Collections.sort(devices, BaseModel::compareTo);
        // A new layout manager and adapter are set every time a list arrives, and they replace the
        // previous ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the third argument only in the full view; the assigned view
        // passes null.
        adapter = new DeviceQuickAdapter(user, devices, assignedUser != null ? null : this);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from the same sorted list the adapter was built with, so the position picks
            // the tapped row.
            Device device = devices.get(position);
            startActivityWithData(gson, device, null, DeviceShowActivity.class, false);
        });
        // For admins, a long press requests positions for that one device; the answer arrives in
        // onPositionsLoaded. For other users it has no effect, though the press is still
        // reported as consumed.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            Device device = devices.get(position);
            loadDevicePosition(device);
            return true;
        });
    }

    /**
     * Admin only. The presenter gets a list with the single device id, and loadSummary's answer
     * arrives in onPositionsLoaded. For example, a long press on device 42 sends [42].
     */
    void loadDevicePosition(Device device) {
        if (UserPermissions.isAdmin(user)) {
            List<Long> devices = new ArrayList<>();
            devices.add(device.getId());
            deviceSearchPresenter.setDeviceIds(devices);
            deviceSearchPresenter.loadSummary();
        }
    }

    /**
     * The empty callbacks below are required by the implemented view interfaces. This screen does
     * not act on them.
     */
    @Override
    public void onCommandsLoaded(List<Command> models) {

    }

    @Override
    public void attachAttributes(List<Attribute> models) {

    }

    @Override
    public void onAttributesLoaded(List<Attribute> models) {

    }

    @Override
    public void onDevicesUpdated(List<Device> models) {

    }

    @Override
    public void onAttributesAvailable(List<Attribute> models) {

    }

    @Override
    public void attachDevices(List<Device> models) {

    }

    @Override
    public void attachCommandsList(List<Command> models) {

    }

    @Override
    public void onCommandsAvailable(List<Command> models) {

    }

    @Override
    public void attachPermission(Permission permission) {

    }

    @Override
    public void detachPermission(Permission permission) {

    }

    /**
     * A device picked from the search dialog is handled like an item action:
     * UserCollectionActivity opens with the device serialized via gson.
     */
    @Override
    public void onResult(Device device) {
        onItemAction(device);
    }

    public void onItemAction(Device device) {
        startActivityWithData(gson, device, null, UserCollectionActivity.class, false);
    }

    @Override
    public void onDeviceListUpdated(List<Device> models) {

    }

    /**
     * progressDialog and dismissProgressDialog come from BaseActivity.
     */
    public void showProgress() {
        progressDialog.show();
    }

    public void hideProgress() {
        dismissProgressDialog();
    }

    public void showInfo(String title, String message) {
        showInfoAlert(title, message);
    }

    /**
     * Reads only the first record, which matches the single device id sent by loadDevicePosition. With
     * no position it shows "No Data"; otherwise it opens the map for the returned device.
     */
    @Override
    public void onPositionsLoaded(List<DeviceCumPosition> deviceCumPositions) {
        // Expects at least one record; get(0) on an empty list throws IndexOutOfBoundsException.
        DeviceCumPosition posRecord = deviceCumPositions.get(0);
        if (EmptyChecks.isBlankValue(posRecord.getPosition())) {
            showErrorMessage("No Data");
        } else {
            Device device = posRecord.getDevice();
            startActivityWithData(gson, device, null, MapPerDeviceActivity.class, false);
        }
    }
}
