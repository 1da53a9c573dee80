/*
 * Screen for viewing and editing server-wide settings. onCreate injects the presenter and user,
 * loads the map-layer and coordinate choices from raw JSON, and then attaches to the presenter and
 * asks it to load the server. showServer fills the text fields, toggles and spinners from that
 * Server and wires listeners that write each toggle or spinner change straight into the same
 * Server object. On a successful validation the text fields are copied in too, and the whole
 * object goes back through the presenter. The loaded and updated Server is also stored in
 * AppConstants.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.nightonke.jellytogglebutton.State;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.ServerComponent;
import com.cylelin.android.gpstracker.injection.ServerModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.mvp.model.AppConstants;
import com.cylelin.android.gpstracker.mvp.model.KeyName;
import com.cylelin.android.gpstracker.mvp.model.ModelWithPort;
import com.cylelin.android.gpstracker.mvp.model.Server;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.ServerPresenter;
import com.cylelin.android.gpstracker.view.ServerView;

import java.util.List;

public class ServerActivity extends BaseActivity implements Validator.ValidationListener,
        ServerView, JellyToggleButton.OnStateChangeListener {

    public ServerPresenter serverPresenter;
    public User user;
    public AppStates appStates;
    public Gson gson;

    Toolbar toolbar;
    JellyToggleButton serverRegistrationToggle;
    JellyToggleButton twelveToggle;
    JellyToggleButton readOnlyToggle;
    JellyToggleButton serverForceSettingsToggle;
    JellyToggleButton limitCommandsToggle;
    JellyToggleButton deviceReadOnlyToggle;

    MaterialSpinner spinnerMapLayer;
    MaterialSpinner spinnerCoordinates;

    EditText txtLatitude;
    EditText txtLongitude;
    EditText txtZoom;

    EditText txtMapBingKey;
    @NotEmpty
    EditText txtMapUrl;

    Button btnUpdate;

    /**
     * Choices for the two spinners; each KeyName's key is what is stored on the server, and its
     * showName is the text the user sees.
     */
    List<KeyName> mapLayerItems;
    List<KeyName> coordinateItems;
    /**
     * The one Server being edited, replaced on each showServer call; the toggle and spinner
     * listeners write into it directly.
     */
    Server server;
    Validator validator;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Server Settings", null, true);
        ApplicationComponent appComponent = ((GPSTrackerApplication) getApplication()).getApplicationComponent();
        ServerComponent.Builder builder = ServerComponent.builder();
        builder.setApplicationComponent(appComponent);
        builder.setServerModule(new ServerModule());
        builder.setSessionModule(new SessionModule());
        builder.build().inject(this);
        // Injection must finish before saveUser and setupViews, which read user and serverPresenter.
        saveUser(appComponent, user);

        validator = new Validator(this);
        validator.setValidationListener(this);
        btnUpdate.setOnClickListener(view -> validator.validate());

        // The spinner lists must be loaded before setupViews, because showServer indexes into
        // them.
        loadSpinnerItems();

        setupViews();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override protected void onStop() {
        super.onStop();
        serverPresenter.detachView();
    }

    @Override protected void onRestart() {
        super.onRestart();
        // The view detached in onStop is attached again; the fields keep what the user typed.
        serverPresenter.attachView(this);
    }

    @Override public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    /**
     * The map URL, Bing key, latitude, longitude and zoom are copied from text here. Toggles and
     * spinners have already updated server through their listeners.
     */
    @Override public void onValidationSucceeded() {
        //update the server object here
        server.setMapUrl(getTrimmedText(txtMapUrl));
        server.setBingKey(getTrimmedText(txtMapBingKey));
        // parseDouble and parseInt need the trimmed text to be numeric; the validator checks only
        // txtMapUrl for emptiness.
        server.setLatitude(Double.parseDouble(getTrimmedText(txtLatitude)));
        server.setLongitude(Double.parseDouble(getTrimmedText(txtLongitude)));
        server.setZoom(Integer.parseInt(getTrimmedText(txtZoom)));

        // The whole object is sent, including toggle and spinner values that were written into it
        // earlier.
        serverPresenter.setServer(server);
        serverPresenter.updateServer();
    }

    /**
     * Both lists are parsed with Gson from raw resources, and each item's showName is set by
     * looking up its name as a localized string.
     */
    private void loadSpinnerItems() {
        mapLayerItems = fromJsonList(gson, KeyName.class, readRawResource(R.raw.map_layer_items));
        for (KeyName item : mapLayerItems) {
            item.setShowName(getLocalizedString(item.getName()));
        }
        coordinateItems = fromJsonList(gson, KeyName.class, readRawResource(R.raw.coordinate_items));
        for (KeyName item : coordinateItems) {
            item.setShowName(getLocalizedString(item.getName()));
        }
    }

    /**
     * Text fields and toggles are filled from server; setTextOrEmpty receives the numeric
     * latitude, longitude and zoom values as they are.
     */
    private void populateFields() {
        setTextOrEmpty(txtMapBingKey, server.getBingKey());
        setTextOrEmpty(txtMapUrl, server.getMapUrl());
        setTextOrEmpty(txtLatitude, server.getLatitude());
        setTextOrEmpty(txtLongitude, server.getLongitude());
        setTextOrEmpty(txtZoom, server.getZoom());

        setCompoundChecked(twelveToggle, server.getTwelveHourFormat());
        setCompoundChecked(serverForceSettingsToggle, server.getForceSettings());
        setCompoundChecked(serverRegistrationToggle, server.getRegistration());
        setCompoundChecked(readOnlyToggle, server.getReadonly());
        setCompoundChecked(deviceReadOnlyToggle, server.getDeviceReadonly());
        setCompoundChecked(limitCommandsToggle, server.getLimitCommands());
    }

    /**
     * Attaching before loadServer makes sure this activity is the view attached to the presenter
     * when the load starts.
     */
    private void setupViews() {
        serverPresenter.attachView(this);
        serverPresenter.loadServer();
    }

    @Override public void showLoading() {
        progressDialog.show();
    }

    @Override public void hideLoading() {
        dismissProgressDialog();
    }

    @Override public void showError(String title, String message) {
        showErrorAlert(title, message);
    }

    @Override public void logout() {

    }

    @Override public void callManager(String contact) {

    }

    @Override public void onManagerContactLoaded(String contact) {

    }

    /**
     * A toggle in State.RIGHT means true and any other state means false; an id not listed here
     * changes nothing.
     */
    @Override public void onStateChange(float offset, State state, JellyToggleButton btn) {
        switch (btn.getId()) {
            case R.id.serverRegistrationToggle:
                server.setRegistration(state.equals(State.RIGHT));
                break;
            case R.id.twelveToggle:
                server.setTwelveHourFormat(state.equals(State.RIGHT));
                break;
            case R.id.readOnlyToggle:
                server.setReadonly(state.equals(State.RIGHT));
                break;
            case R.id.serverForceSettingsToggle:
                server.setForceSettings(state.equals(State.RIGHT));
                break;
            case R.id.limitCommandsToggle:
                server.setLimitCommands(state.equals(State.RIGHT));
                break;
            case R.id.deviceReadOnlyToggle:
                server.setDeviceReadonly(state.equals(State.RIGHT));
                break;
        }
    }

    @Override public void showServer(Server server) {
        AppConstants.setServer(server);
        this.server = server;
        // A null server is replaced with an empty Server, so the code below never dereferences
        // null; AppConstants still received the value as passed in.
        if (this.server == null)
            this.server = new Server();
        populateFields();

        // The state listeners are attached only after populateFields has set the toggles from
        // server.
        twelveToggle.setOnStateChangeListener(ServerActivity.this);
        readOnlyToggle.setOnStateChangeListener(ServerActivity.this);
        serverForceSettingsToggle.setOnStateChangeListener(ServerActivity.this);
        serverRegistrationToggle.setOnStateChangeListener(ServerActivity.this);
        deviceReadOnlyToggle.setOnStateChangeListener(ServerActivity.this);
        limitCommandsToggle.setOnStateChangeListener(ServerActivity.this);

        // Index 0 is used when the map key is null or matches no item; for example, a key found at
        // position 2 selects 2, and an unknown key selects 0.
        int mapLayerIndex = 0;
        if (this.server.getMap() != null)
            for (int i = 0, length = mapLayerItems.size(); i < length; i++) {
                if (this.server.getMap().equals(mapLayerItems.get(i).getKey())) {
                    mapLayerIndex = i;
                    break;
                }
            }

        int coordinateIndex = 0;
        if (this.server.getCoordinateFormat() != null)
            for (int i = 0, length = coordinateItems.size(); i < length; i++) {
                if (this.server.getCoordinateFormat().equals(coordinateItems.get(i).getKey())) {
                    coordinateIndex = i;
                    break;
                }
            }

        // A spinner selection writes the chosen item's key into the current server.
        spinnerMapLayer.setItems(mapLayerItems);
        spinnerMapLayer.setSelectedIndex(mapLayerIndex);
        spinnerMapLayer.setOnItemSelectedListener((spinner, position, id, item) -> this.server.setMap(((KeyName) item).getKey()));
        // The selected key is written back, so server always holds a key from the list, such as
        // item 0's key when there was no match. The list must not be empty, or get throws.
        this.server.setMap(mapLayerItems.get(mapLayerIndex).getKey());

        spinnerCoordinates.setItems(coordinateItems);
        spinnerCoordinates.setSelectedIndex(coordinateIndex);
        spinnerCoordinates.setOnItemSelectedListener((spinner, position, id, item) -> this.server.setCoordinateFormat(((KeyName) item).getKey()));
        // The same write-back happens for the coordinate format, which falls back to item 0 in the
        // same way.
        this.server.setCoordinateFormat(coordinateItems.get(coordinateIndex).getKey());
    }

    @Override public void setModelWithPortList(List<ModelWithPort> models) {
        // The list is only stored in AppConstants; this screen does not use it.
        AppConstants.setModelWithPortList(models);
    }

    @Override public void onServerUpdated(Server server) {
        AppConstants.setServer(server);
    }
}
