/*
 * Shows one device, passed as a JSON intent extra, with edit, confirmed delete, and linking of
 * commands, computed attributes, drivers and geofences to it. onCreate injects dependencies,
 * parses the device, fills the views and attaches all seven presenters; onStop cancels them.
 * Linking runs in two passes. A menu item calls startAttach, which loads every item of that kind
 * for the user. The matching attach callback shows a model fragment with those items and then
 * reloads only the device's links, which reach bindModels through onCommandsLoaded or an
 * on...Available callback. PermissionListener events go to the permission presenter, and its
 * attach and detach callbacks select or deselect items in the open fragment.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.DeviceShowActivityComponent;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.GeofenceListModule;
import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.injection.DeviceModule;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.mvp.view.AttributesView;
import com.cylelin.android.gpstracker.mvp.view.CommandSendView;
import com.cylelin.android.gpstracker.mvp.view.CommandsView;
import com.cylelin.android.gpstracker.view.DeviceEditView;
import com.cylelin.android.gpstracker.mvp.view.DriversView;
import com.cylelin.android.gpstracker.mvp.view.GeofencesView;
import com.cylelin.android.gpstracker.view.PermissionView;
import com.cylelin.android.gpstracker.utils.PermissionListener;
import com.cylelin.android.gpstracker.utils.UnitFormatter;
import com.cylelin.android.gpstracker.utils.UserPermissions;
import com.cylelin.android.gpstracker.utils.EmptyChecks;

import java.util.List;

public class DeviceShowActivity
        extends FragmentBindingHelper
        implements
        DeviceEditView,
        CommandsView,
        PermissionView,
        AttributesView,
        CommandSendView,
        DriversView,
        GeofencesView, PermissionListener {

    /**
     * The injected fields are filled by inject in onCreate and are null before it.
     */
    public DevicePresenter devicePresenter;
    public CommandListPresenter commandListPresenter;
    public PermissionPresenter permissionPresenter;
    public AttributePresenter attributePresenter;
    public SendCommandPresenter sendCommandPresenter;
    public GeofencePresenter geofencePresenter;
    public DriverPresenter driverPresenter;
    public User user;
    public AppStates appStates;
    public Gson gson;
    /**
     * Parsed from the intent in onCreate and replaced by onDeviceCreated or onDeviceUpdated. Edit,
     * delete and attach all use the current value.
     */
    Device device;
    Toolbar toolbar;
    TextView txtName;
    TextView txtContact;
    TextView txtDeviceContact;
    TextView txtDeviceModel;
    CardView btnDelete;
    CardView btnEdit;
    TextView txtZoom;
    TextView txtIMEI;
    TextView txtVehicleCategory;
    TextView lastPingTime;
    LinearLayout userProperties;
    TextView txtExpiration;
    TextView txtCreation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up its views.
        setContentView(R.layout.activity_show_device);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "", null, true);

        ApplicationComponent component = ((GPSTrackerApplication) getApplication()).getApplicationComponent();

        DeviceShowActivityComponent.Builder builder = DeviceShowActivityComponent.builder();

        builder.applicationComponent(component);
        builder.deviceModule(new DeviceModule());
        builder.commandListModule(new CommandListModule());
        builder.attributeListModule(new AttributeListModule());
        builder.geofenceListModule(new GeofenceListModule());
        builder.driverListModule(new DriverListModule());
        builder.permissionModule(new PermissionModule());
        builder.sessionModule(new SessionModule());
        builder.commandModule(new CommandModule());

        // Injection must run first, because saveUser, parseDataExtra and populateViews read the
        // injected user and gson.
        builder.build().inject(this);

        saveUser(component, user);

        // populateViews dereferences device right away, so the launching intent must carry a
        // device.
        device = parseDataExtra(gson, Device.class);
        populateViews();
        bindPresenters();

        // The user properties section is always hidden on this screen.
        makeViewGone(userProperties);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // All seven presenters attached in bindPresenters are cancelled here.
        devicePresenter.cancel();
        commandListPresenter.cancel();
        permissionPresenter.cancel();
        attributePresenter.cancel();
        sendCommandPresenter.cancel();
        driverPresenter.cancel();
        geofencePresenter.cancel();
    }

    private void bindPresenters() {
        devicePresenter.attachView(this);
        commandListPresenter.attachView(this);
        permissionPresenter.attachView(this);
        attributePresenter.attachView(this);
        sendCommandPresenter.attachView(this);
        driverPresenter.attachView(this);
        geofencePresenter.attachView(this);
    }

    private void populateViews() {
        setTextOrEmpty(txtName, device.getName());
        // The view bound as txtIMEI shows the device's status value.
        setTextOrEmpty(txtIMEI, device.getStatus());
        // Each label is joined before setTextOrEmpty, so the string passed is never empty. A null
        // field is rendered by Java as "null", as in "VTS: null".
        setTextOrEmpty(txtDeviceContact, "VTS: " + device.getPhone());
        setTextOrEmpty(txtDeviceModel, "Model: " + device.getModel());
        setTextOrEmpty(txtContact, "Contact: " + device.getContact());
        setTextOrEmpty(txtVehicleCategory, "Category: " + device.getCategory());

        // The creation and expiry rows appear only for non-blank values and are formatted with the
        // user's settings through UnitFormatter.
        if (!EmptyChecks.isBlankValue(device.getCreationTime())) {
            makeViewVisible(txtCreation);
            setTextOrEmpty(txtCreation,
                "Creation Time: " +
                    UnitFormatter.formatDateTime(user, device.getCreationTime()));
        } else {
            makeViewGone(txtCreation);
        }

        if (!EmptyChecks.isBlankValue(device.getExpirationTime())) {
            makeViewVisible(txtExpiration);
            setTextOrEmpty(txtExpiration,
                    "Expiry: " +
                            UnitFormatter.formatDateTime(user, device.getExpirationTime()));
        } else {
            makeViewGone(txtExpiration);
        }
        // When there is no last update, lastPingTime keeps the text it already had.
        if (device.getLastUpdate() != null) {
            setTextOrEmpty(lastPingTime,
                "Last Ping: " +
                    UnitFormatter.formatDateTime(user, device.getLastUpdate())
            );
        }
        btnEdit.setOnClickListener(v -> {
            // Opens the edit form with the current device serialized via gson.
            startActivityWithData(gson, device, null, DeviceActivity.class, true);
        });

        btnDelete.setOnClickListener(v -> {
            String title = "Are you sure?";
            String detail = "Can't recover the device.";
            String okButtonText = "Delete!";
            // After confirmation, the presenter is given the device before deleteDevice runs.
            // Success comes back in onDeviceDeleted, which closes this screen.
            showCancelableAlert(title, detail, okButtonText, sweetAlertDialog -> {
                devicePresenter.setDevice(device);
                devicePresenter.deleteDevice();

                sweetAlertDialog.dismiss();
            });
        });

        // Delete visibility depends only on the signed-in user, not on the device.
        updateDeleteVisibility();
    }

    /**
     * Admins always see delete. Other users see it only with a user limit, devices not read-only,
     * and an account that is neither read-only nor prepaid. The single & evaluates both calls but
     * gives the same truth value as &&. For example, a prepaid non-admin meeting every other
     * condition does not see the button.
     */
    private void updateDeleteVisibility() {
        boolean admin = UserPermissions.isAdmin(user);
        if (admin || (
                UserPermissions.hasUserLimit(user) &&
                        !user.isDeviceReadonly() &&
                        !user.isReadonly() & !user.isPrepaid()
        ))
            makeViewVisible(btnDelete);
        else
            makeViewGone(btnDelete);
    }

    @Override
    public void onDeviceDeleted(Device device) {
        // finish returns to the previous screen, since the shown device no longer exists.
        showWarningMessage("Device deleted successfully!");
        finish();
    }

    /**
     * The attach pickers. Each loads every item of its kind for the signed-in user; the matching
     * attach callback below then loads this device's links.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.device_show_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Points the shared permission at this device, so later toggles link items to it. Pending
     * permission work is cancelled first. Commands use attach mode, and the other kinds use
     * load-all. Any id other than the first three goes to geofences, and only the four menu ids
     * reach this method.
     */
    private void startAttach(int itemId) {
        permission.setOwnerClass(Device.class);
        permission.setOwnerId(device.getId());
        permissionPresenter.cancel();
        if (itemId == R.id.action_commands) {
            commandListPresenter.setUser(user);
            commandListPresenter.setAttachMode(true);
            commandListPresenter.loadData();
        } else if (itemId == R.id.action_computed_attributes) {
            attributePresenter.setUser(user);
            attributePresenter.setLoadAll(true);
            attributePresenter.load();
        } else if (itemId == R.id.action_drivers) {
            driverPresenter.setUser(user);
            driverPresenter.setLoadAll(true);
            driverPresenter.load();
        } else {
            geofencePresenter.setUser(user);
            geofencePresenter.setLoadAll(true);
            geofencePresenter.load();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // All four attach items share one handler and differ only by the id passed on.
            case R.id.action_commands:
            case R.id.action_computed_attributes:
            case R.id.action_drivers:
            case R.id.action_geofences:
                startAttach(item.getItemId());
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This callback, onCommandsLoaded, onDriversAvailable and onGeofencesAvailable pass the
     * device's linked items to bindModels for the open model fragment.
     */
    @Override
    public void onAttributesAvailable(List<Attribute> models) {
        bindModels(modelFragment, permission, models, this);
    }

    @Override
    public void attachCommandsList(List<Command> models) {
        // With no items of this kind an error is shown. Otherwise the fragment opens with every
        // item, and the presenter switches to this device with attach mode off. Its next result
        // then arrives in onCommandsLoaded and is bound into that fragment.
        if (models.isEmpty()) {
            showErrorMessage("You don't have Commands!");
        } else {
            showModelFragment("Attach Commands", models);
            commandListPresenter.setDeviceQuietly(device);
            commandListPresenter.setAttachMode(false);
            commandListPresenter.loadData();
        }
    }

    @Override
    public void onAttributesLoaded(List<Attribute> models) {

    }

    @Override
    public void attachAttributes(List<Attribute> models) {
        // This follows the same two passes as commands. With load-all off and the device set, the
        // next load returns only this device's attributes through onAttributesAvailable.
        if (models.isEmpty()) {
            showErrorMessage("You don't have Attributes!");
        } else {
            showModelFragment("Attach Attributes", models);
            attributePresenter.setDevice(device);
            attributePresenter.setLoadAll(false);
            attributePresenter.load();
        }
    }

    @Override
    public void attachDrivers(List<Driver> models) {
        // This uses the same pattern, and the device's own drivers return through
        // onDriversAvailable.
        if (models.isEmpty()) {
            showErrorMessage("You don't have Drivers!");
        } else {
            showModelFragment("Attach Drivers", models);
            driverPresenter.setLoadAll(false);
            driverPresenter.setDevice(device);
            driverPresenter.load();
        }
    }

    @Override
    public void attachGeofences(List<Geofence> models) {
        // The device's own geofences return through onGeofencesAvailable.
        if (models.isEmpty()) {
            showErrorMessage("You don't have Geofence!");
        } else {
            showModelFragment("Attach Geofences", models);
            geofencePresenter.setLoadAll(false);
            geofencePresenter.setDevice(device);
            geofencePresenter.load();
        }
    }

    @Override
    public void onCommandsAvailable(List<Command> models) {

    }

    @Override
    public void onCommandsLoaded(List<Command> models) {
        // Gets the device's linked commands after attachCommandsList switched the presenter out of
        // attach mode.
        bindModels(modelFragment, permission, models, this);
    }

    @Override
    public void onDeviceCreated(Device device) {
        // Only the held device is replaced. The views filled in onCreate are not refreshed here.
        this.device = device;
    }

    @Override
    public void onDeviceUpdated(Device device) {
        this.device = device;
    }

    @Override
    public void onParkingModeChanged(Device device) {

    }

    @Override
    public void attachPermission(Permission permission) {
        // When no model fragment is open, the change is ignored.
        if (modelFragment != null) {
            modelFragment.selectItem(permission.getPropertyId());
        }
    }

    @Override
    public void detachPermission(Permission permission) {
        if (modelFragment != null) {
            modelFragment.deselectItem(permission.getPropertyId());
        }
    }

    @Override
    public void onPermissionAdded(Permission permission) {
        // Toggle events are forwarded to the permission presenter. Its answer comes back in
        // attachPermission or detachPermission.
        permissionPresenter.addPermission(permission);
    }

    @Override
    public void onPermissionRemoved(Permission permission) {
        permissionPresenter.removePermission(permission);
    }

    @Override
    public void onDriversLoaded(List<Driver> driverList) {

    }

    @Override
    public void onDriversAvailable(List<Driver> driverList) {
        bindModels(modelFragment, permission, driverList, this);
    }

    @Override
    public void onGeofencesAvailable(List<Geofence> geofenceList) {
        bindModels(modelFragment, permission, geofenceList, this);
    }

    public void showProgress() {
        // progressDialog and dismissProgressDialog come from the base activity chain.
        progressDialog.show();
    }

    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showMessage(String title, String message) {
        showInfoAlert(title, message);
    }

    @Override
    public void showError(String title, String message) {
        showErrorAlert(title, message);
    }
}
