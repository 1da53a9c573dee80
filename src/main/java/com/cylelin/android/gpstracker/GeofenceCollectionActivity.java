package com.cylelin.android.gpstracker;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.github.bkhezry.mapdrawingtools.model.DataModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.GeofenceQuickAdapter;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.GeofenceCollectionComponent;
import com.cylelin.android.gpstracker.holders.DialogMultiTextViewSpinnerHolder;
import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.GeofenceEditPresenter;
import com.cylelin.android.gpstracker.ui.view.GeofenceEditView;
import com.cylelin.android.gpstracker.utils.UserPermissions;
import com.cylelin.android.gpstracker.view.CalendarView;
import com.cylelin.android.gpstracker.view.GeofenceCollectionView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lists the user's geofences and opens a dialog to create or edit one, or to show its area on a
 * map. Calendars load first and geofences second, so the adapter always gets a calendar map.
 */
public class GeofenceCollectionActivity extends BaseActivity implements GeofenceCollectionView, CalendarView, GeofenceEditView {

    /**
     * Spinner labels; lower-cased, each is the area type GeofenceViewActivity reads.
     */
    private static final String[] AREA_TYPES = {"Polygon", "Polyline", "Circle"};

    public GeofencePresenter geofencePresenter;
    public GeofenceEditPresenter geofenceEditor;
    public CalendarPresenter calendarPresenter;
    public User user;
    public Gson gson;
    public AppStates appStates;
    Toolbar toolbar;
    RecyclerView recyclerView;
    FloatingActionButton buttonAdd;
    GeofenceQuickAdapter adapter;
    DialogMultiTextViewSpinnerHolder dialogHolder;
    private List<Calendar> calendars;
    private LinkedHashMap<Long, Calendar> calendarMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "All Geofences", null, true);

        ApplicationComponent component = ((GPSTrackerApplication) getApplication()).getApplicationComponent();
        GeofenceCollectionComponent.builder().applicationComponent(component).build().inject(this);

        saveUser(component, user);
        geofencePresenter.attachView(this);
        geofenceEditor.attachView(this);
        calendarPresenter.attachView(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calendars reload on every start, and that reload in turn reloads the geofence list.
        calendarPresenter.reset();
        calendarPresenter.setUser(user);
        calendarPresenter.loadCalendars();

        if (UserPermissions.isReadonlyForUser(user)) {
            makeViewGone(buttonAdd);
        } else {
            // The listener of an earlier start goes, so only one is ever set.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new GeofenceCollectionScrollListener(this));
            buttonAdd.setOnClickListener(v -> showGeofenceDialog(new Geofence()));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        calendarPresenter.cancel();
        geofencePresenter.cancel();
        geofenceEditor.cancel();
    }

    /**
     * A "No Value" calendar with id 0 goes first, so a geofence can be left without a calendar.
     */
    @Override
    public void onCalendarsLoaded(List<Calendar> response) {
        Calendar calendarNone = new Calendar();
        calendarNone.setName("No Value");
        response.add(0, calendarNone);
        calendars = response;
        calendarMap = new LinkedHashMap<>();
        for (Calendar calendar : calendars) {
            calendarMap.put(calendar.getId(), calendar);
        }

        geofencePresenter.setUser(user);
        geofencePresenter.load();
    }

    @Override
    public void onCalendarsAvailable(List<Calendar> response) {
    }

    @Override
    public void attachGeofences(List<Geofence> geofences) {
        setupList(geofences);
    }

    @Override
    public void onGeofencesAvailable(List<Geofence> geofences) {
        setupList(geofences);
    }

    @Override
    public void onGeofenceAdded(Geofence geofence) {
        adapter.addData(geofence);
    }

    @Override
    public void onGeofenceUpdated(Geofence geofence) {
        List<Geofence> geofences = adapter.getData();
        for (int i = 0; i < geofences.size(); i++) {
            if (geofences.get(i).getId() == geofence.getId()) {
                geofences.set(i, geofence);
            }
        }
        adapter.setNewData(geofences);
    }

    private void setupList(List<Geofence> geofences) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GeofenceQuickAdapter(geofences, calendarMap);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) ->
                showGeofenceDialog(this.adapter.getItem(position)));
    }

    private void showGeofenceDialog(Geofence geofence) {
        View view = getLayoutInflater().inflate(R.layout.dialog_double_txt_spinner_submit, null);
        dialogHolder = new DialogMultiTextViewSpinnerHolder(view);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);

        setTextOrEmpty(dialogHolder.getTitleView(), geofence.getId() == 0 ? "Create Geofence" : "Update Geofence");
        setTextOrEmpty(dialogHolder.getNameLabel(), "Name");
        setTextOrEmpty(dialogHolder.getNameInput(), geofence.getName());
        setTextOrEmpty(dialogHolder.getDescriptionLabel(), "Description");
        setTextOrEmpty(dialogHolder.getDescriptionInput(), geofence.getDescription());
        setTextOrEmpty(dialogHolder.getTypeLabel(), "Type");

        // The area's type is preselected the way GeofenceQuickAdapter names it.
        String area = String.valueOf(geofence.getArea()).toLowerCase();
        dialogHolder.getTypeSpinner().setItems(AREA_TYPES);
        dialogHolder.getTypeSpinner().setSelectedIndex(area.contains("polygon") ? 0 : area.contains("linestring") ? 1 : 2);

        int calendarIndex = 0;
        for (int i = 0; i < calendars.size(); i++) {
            if (calendars.get(i).getId() == geofence.getCalendarId()) {
                calendarIndex = i;
            }
        }
        dialogHolder.getCalendarSpinner().setItems(calendars);
        dialogHolder.getCalendarSpinner().setSelectedIndex(calendarIndex);

        // A new geofence has no area yet, so there is nothing to show on the map.
        if (geofence.getArea() == null) {
            makeViewGone(dialogHolder.getMapButton());
        }
        dialogHolder.getMapButton().setOnClickListener(v -> showOnMap(geofence,
                AREA_TYPES[dialogHolder.getTypeSpinner().getSelectedIndex()].toLowerCase()));
        dialogHolder.getCancelButton().setOnClickListener(v -> dialog.dismiss());
        dialogHolder.getSubmitButton().setOnClickListener(v -> {
            saveGeofence(geofence);
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Sends a copy of the geofence with the dialog's name, description and calendar; an id of 0
     * creates it, any other id updates it.
     */
    private void saveGeofence(Geofence geofence) {
        JsonObject json = gson.toJsonTree(geofence).getAsJsonObject();
        json.addProperty("name", getTrimmedText(dialogHolder.getNameInput()));
        json.addProperty("description", getTrimmedText(dialogHolder.getDescriptionInput()));
        json.addProperty("calendarId", calendars.get(dialogHolder.getCalendarSpinner().getSelectedIndex()).getId());
        geofenceEditor.setGeofence(gson.fromJson(json, Geofence.class));
        if (geofence.getId() == 0) {
            geofenceEditor.create();
        } else {
            geofenceEditor.update();
        }
    }

    /**
     * The area's WKT points ("lat lon" pairs; a circle's radius is skipped) go to
     * GeofenceViewActivity with the type and the geofence's name as its title.
     */
    private void showOnMap(Geofence geofence, String type) {
        List<LatLng> points = new ArrayList<>();
        for (String pair : geofence.getArea().replaceAll("^[^(]*|[()]", "").split(",")) {
            String[] latLon = pair.trim().split("\\s+");
            if (latLon.length == 2) {
                points.add(new LatLng(Double.parseDouble(latLon[0]), Double.parseDouble(latLon[1])));
            }
        }
        DataModel dataModel = new DataModel();
        dataModel.setPoints(points.toArray(new LatLng[0]));
        Intent intent = new Intent(this, GeofenceViewActivity.class);
        intent.putExtra("data", type);
        intent.putExtra("ex_data", geofence.getName());
        intent.putExtra("points", dataModel);
        startActivity(intent);
    }
}
