/*
 * Lists drivers and lets the user create or edit one in a two-field dialog. The list is searchable
 * from the toolbar. onCreate injects presenters and attaches this activity as their view. Each
 * onStart resets and reloads the list, which arrives through one of three callbacks that all
 * rebuild the adapter. Saving goes through DriverEditPresenter, which reports back by
 * onDriverAdded or onDriverUpdated to patch the list in place. Read-only users get no add button
 * or scroll listener.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.DriverQuickAdapter;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.DriverCollectionComponent;
import com.cylelin.android.gpstracker.injection.DriverModule;
import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.dialogs.CompatSearchDialog;
import com.cylelin.android.gpstracker.holders.DialogMultiTextViewHolder;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.DriverEditPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.ui.view.DriverEditView;
import com.cylelin.android.gpstracker.view.DriverCollectionView;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class DriverCollectionActivity extends BaseActivity implements DriverCollectionView, DriverEditView {

	DriverQuickAdapter adapter;
	Toolbar toolbar;
	RecyclerView recyclerView;
	FloatingActionButton buttonAdd;
	public DriverPresenter driverPresenter;
	public DriverEditPresenter driverEditor;
	public AppStates appStates;
	public User user;
	public Gson gson;
	/**
	 * Holds the views of the dialog open at the moment. saveDriver reads its inputs, so it is
	 * replaced each time showDriverDialog runs.
	 */
	DialogMultiTextViewHolder dialogHolder;

	private void showSearchDialog() {
		// Until the first list arrives there is nothing to search.
		if (adapter == null) {
			return;
		}
		// The search dialog filters a copy, so the shown list is left as it was.
		ArrayList<Driver> drivers = new ArrayList<>(adapter.getData());
		CompatSearchDialog dialog = new CompatSearchDialog<>(this,
				"Search Drivers ..",
				"What are you looking for...?",
				null, drivers, new DriverDeleteListener(this),
				Driver.class, R.layout.list_item_my_drivers_search,
				false);
		dialog.show();
	}

	/**
	 * Takes the driver out of the list shown; the server keeps it.
	 */
	void removeDriver(Driver driver) {
		adapter.getData().remove(driver);
		adapter.setNewData(adapter.getData());
	}

	private void showDriverDialog(Driver driver) {

		View dialogView = getLayoutInflater().inflate(R.layout.dialog_double_txt_submit, null);
		dialogHolder = new DialogMultiTextViewHolder(dialogView);

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog dialog = builder.create();
		dialog.setView(dialogView);

		setTextOrEmpty(dialogHolder.getNameLabel(), "Driver Name");
		setTextOrEmpty(dialogHolder.getIdentifierLabel(), "Driver Identifier");
		// The inputs start with the driver's current name and identifier; a new driver is the one
		// from the add button.
		setTextOrEmpty(dialogHolder.getNameInput(), driver.getName());
		setTextOrEmpty(dialogHolder.getIdentifierInput(), driver.getUniqueId());
		// An id of 0 marks an unsaved driver: the dialog says "Create Driver" and saveDriver calls
		// create.
		setTextOrEmpty(dialogHolder.getTitleView(), driver.getId() == 0 ? "Create Driver" :
				"Update Driver");

		dialogHolder.getSubmitButton().setOnClickListener(view -> {
			saveDriver(driver);
			dialog.dismiss();
		});

		dialog.show();
	}

	private void saveDriver(Driver driver) {
		// The edited values are written into the passed Driver object itself, which for an edit is
		// the object held in the adapter's list.
		driver.setName(getTrimmedText(dialogHolder.getNameInput()));
		driver.setUniqueId(getTrimmedText(dialogHolder.getIdentifierInput()));

		// The presenter must get the driver before create or update is called, as these calls take
		// no argument.
		driverEditor.setDriver(driver);
		if (driver.getId() == 0)
			driverEditor.create();
		else
			driverEditor.update();
	}

	private void setupList(List<Driver> drivers) {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// A new adapter is built on every load, replacing the old one and its click listener.
		adapter = new DriverQuickAdapter(drivers);
		adapter.openLoadAnimation();

		recyclerView.setAdapter(adapter);
		// The lambda parameter named adapter hides the field, so this.adapter is needed to reach
		// the list.
		adapter.setOnItemClickListener((adapter, view, position) ->
				showDriverDialog(this.adapter.getItem(position)));

	}

	private void setupViews() {
		// Views are attached here once; the first load is started in onStart.
		driverPresenter.attachView(this);
		driverEditor.attachView(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		ButterKnife.bind(this);

		setupToolbar(toolbar, "All Drivers",null, true);

		ApplicationComponent applicationComponent = ((GPSTrackerApplication) getApplication()).getApplicationComponent();

		// The component combines the application-wide component with the driver-list, driver and
		// session modules.
		DriverCollectionComponent.Builder builder = DriverCollectionComponent.builder();
		builder.applicationComponent(applicationComponent);
		builder.driverListModule(new DriverListModule());
		builder.driverModule(new DriverModule());
		builder.sessionModule(new SessionModule());

		// inject must run before saveUser and setupViews, which use the injected user and
		// presenters.
		builder.build().inject(this);

		saveUser(applicationComponent, user);
		setupViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.search_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			case R.id.action_search:
				showSearchDialog();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The presenter is reset before each load, so returning to this screen fetches the list
		// again.
		driverPresenter.reset();
		driverPresenter.loadDrivers();

		// Read-only users lose the add button, so no new driver can be created from this screen.
		if (UserPermissions.isReadonlyForUser(user)) {
			makeViewGone(buttonAdd);
		} else {
			// The listener of an earlier start goes, so only one is ever set.
			recyclerView.clearOnScrollListeners();
			recyclerView.addOnScrollListener(new DriverCollectionScrollListener(this));
			// A fresh Driver is passed on; saveDriver creates it when its id is 0.
			buttonAdd.setOnClickListener(v -> showDriverDialog(new Driver()));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pending work in both presenters is cancelled when the screen is no longer visible.
		driverPresenter.cancel();
		driverEditor.cancel();
	}

	@Override
	public void attachDrivers(List<Driver> drivers) {
		setupList(drivers);
	}

	@Override
	public void onDriverUpdated(Driver driver) {
		// Replace the stored entry with the given driver
		List<Driver> drivers = adapter.getData();
		// Only the first entry with the same id is removed, and the new driver is then appended.
		// For ids 1, 2, 3, an update of 2 gives the order 1, 3, 2, and an unknown id is simply
		// added.
		ListIterator<Driver> listIterator = drivers.listIterator();

		while (listIterator.hasNext())
			if (listIterator.next().getId() == driver.getId()) {
				listIterator.remove();
				break;
			}
		drivers.add(driver);
		adapter.setNewData(drivers);

	}

	@Override
	public void onDriverAdded(Driver driver) {
		// A created driver goes to the end of the shown list without a reload.
		adapter.addData(driver);
	}

	@Override
	public void showError(String head, String body) {
		showErrorAlert(head, body);
	}

	@Override
	public void onDriversLoaded(List<Driver> drivers) {
		// All three list callbacks rebuild the list the same way through setupList.
		setupList(drivers);
	}

	@Override
	public void onDriversAvailable(List<Driver> drivers) {
		setupList(drivers);

	}

	@Override
	public void hideLoading() {
		// progressDialog and dismissProgressDialog come from the base activity.
		dismissProgressDialog();
	}

	@Override
	public void showLoading() {
		progressDialog.show();
	}

}
