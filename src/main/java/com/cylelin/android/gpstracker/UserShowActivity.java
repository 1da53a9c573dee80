/*
 * Shows one user's details and lets the signed-in user edit or delete that user and link other
 * items to them. onCreate injects eleven presenter fields and helpers, attaches this view to every
 * presenter, reads the shown user from the intent extra and fills the card in bindUser. Each menu
 * entry first points the inherited permission object at the shown user, then has a presenter load
 * every item of that kind for the signed-in user. Its attach callback opens the picker fragment
 * with those items and asks for the shown user's links, and the available callbacks bind what they
 * receive to the fragment. Presenters are attached again in onStart and detached in onStop.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.UserShowComponentImpl;
import com.cylelin.android.gpstracker.injection.GeofenceListModule;
import com.cylelin.android.gpstracker.injection.CalendarModule;
import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.di.module.UserModule;
import com.cylelin.android.gpstracker.injection.DeviceListModule;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.injection.GroupListModule;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.UsersModule;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presenter.UserListPresenter;
import com.cylelin.android.gpstracker.mvp.view.UserDetailView;
import com.cylelin.android.gpstracker.view.AttributeView;
import com.cylelin.android.gpstracker.view.CommandView;
import com.cylelin.android.gpstracker.view.DeviceSearchView;
import com.cylelin.android.gpstracker.view.CalendarView;
import com.cylelin.android.gpstracker.view.PermissionView;
import com.cylelin.android.gpstracker.view.DriverCollectionView;
import com.cylelin.android.gpstracker.view.SendCommandView;
import com.cylelin.android.gpstracker.view.GroupCollectionView;
import com.cylelin.android.gpstracker.view.GeofenceCollectionView;
import com.cylelin.android.gpstracker.mvp.view.UserCollectionView;
import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.ManagedUser;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.UserPermissions;
import com.cylelin.android.gpstracker.utils.PermissionListener;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/*
  Activity for showing user details
 */
public class UserShowActivity extends FragmentBindingHelper implements UserDetailView, AttributeView, DriverCollectionView,
		GeofenceCollectionView, PermissionListener, PermissionView, CalendarView, CommandView, DeviceSearchView, UserCollectionView, GroupCollectionView, SendCommandView {

	Toolbar toolbar;

	CardView btnEdit;
	CardView btnDelete;

	TextView txtFirstName;
	TextView txtLastName;
	TextView txtEmail;
	TextView txtContact;
	TextView textUserLimit;
	TextView textDeviceLimit;

	/**
	 * Filled later by onDeviceCountLoaded, in answer to the count request that bindUser makes.
	 */
	TextView textTotalDevices;

	TextView txtZoom;
	TextView txtCreation;
	/**
	 * txtCreation and txtExpiration are hidden by bindUser when the matching time is blank.
	 */
	TextView txtExpiration;

	public Gson gson;
	public AppStates appStates;
	/**
	 * The signed-in user, which can differ from the shown one: it decides delete rights and date
	 * formatting, and its items fill each picker's first list.
	 */
	public User loggedInUser;
	public UserPresenter userPresenter;
	public CommandListPresenter commandPresenter;
	public DeviceSearchPresenter devicePresenter;
	public CalendarPresenter calendarPresenter;
	public PermissionPresenter permissionPresenter;
	public AttributePresenter attributePresenter;
	public GroupsPresenter groupPresenter;
	public DriverPresenter driverPresenter;
	public GeofencePresenter geofencePresenter;
	public UserListPresenter usersPresenter;
	public SendCommandPresenter sendCommandPresenter;

	/**
	 * The user on show, read from the intent extra in onCreate; presenters are pointed at it for
	 * linked items, edit and delete.
	 */
	User user;

	/**
	 * Keep this list in step with onStop, which detaches the same eleven presenters in the same
	 * order.
	 */
	private void attachPresenters() {
		userPresenter.attachView(this);
		commandPresenter.attachView(this);
		permissionPresenter.attachView(this);
		attributePresenter.attachView(this);
		sendCommandPresenter.attachView(this);
		driverPresenter.attachView(this);
		geofencePresenter.attachView(this);
		calendarPresenter.attachView(this);
		devicePresenter.attachView(this);
		usersPresenter.attachView(this);
		groupPresenter.attachView(this);
	}

	/**
	 * Needs user to be non-null, because it calls getters on it directly. It also requests the
	 * device count, which comes back through onDeviceCountLoaded.
	 */
	private void bindUser() {
		userPresenter.setUser(user);
		userPresenter.loadDeviceCount();
		// The whole name goes in the last-name row and the first-name row is always blanked.
		setTextOrEmpty(txtFirstName, "");
		setTextOrEmpty(txtLastName, user.getName());
		setTextOrEmpty(txtEmail, user.getEmail());
		setTextOrEmpty(txtContact, "Phone: " + user.getPhone());

		setTextOrEmpty(textUserLimit, user.getUserLimit());
		setTextOrEmpty(textDeviceLimit, user.getDeviceLimit());
		setTextOrEmpty(txtZoom, user.getZoom());

		// The creation and expiry rows are hidden rather than left blank when isBlankValue reports the
		// time as empty. Dates are formatted for the logged-in user, not the shown one.
		if (!EmptyChecks.isBlankValue(user.getCreationTime())) {
			makeViewVisible(txtCreation);
			setTextOrEmpty(txtCreation, "Creation Time: " + UnitFormatter.formatDateTime(loggedInUser, user.getCreationTime()));
		} else {
			makeViewGone(txtCreation);
		}

		if (!EmptyChecks.isBlankValue(user.getExpirationTime())) {
			makeViewVisible(txtExpiration);
			setTextOrEmpty(txtExpiration, "Expiry: " + UnitFormatter.formatDateTime(loggedInUser, user.getExpirationTime()));
		} else {
			makeViewGone(txtExpiration);
		}

		// Edit opens UserActivity with this user passed along through gson.
		btnEdit.setOnClickListener(v -> startActivityWithData(gson, user, null, UserActivity.class, true));
		btnDelete.setOnClickListener(v -> showCancelableAlert("Are you sure?", "Can't recover the user.", "Delete!", sweetAlertDialog -> {
			// The shown user is set on the presenter again right before the delete, so the delete
			// names this screen's user; success comes back to onUserDeleted, which closes the
			// screen.
			userPresenter.setUser(user);
			userPresenter.deleteUser();
			sweetAlertDialog.dismiss();
		}));
		updateDeleteVisibility();
	}

	private void updateDeleteVisibility() {
		// The & binds tighter than &&, so this reads: admin, or has a user limit and is neither
		// read-only nor prepaid. An admin always sees delete; a non-admin with a user limit who is
		// prepaid does not.
		if (UserPermissions.isAdmin(loggedInUser) || UserPermissions.hasUserLimit(loggedInUser) && !loggedInUser.isReadonly() & !loggedInUser.isPrepaid()) {
			makeViewVisible(btnDelete);
		} else {
			makeViewGone(btnDelete);
		}
	}


	@Override
	public void onAttributesAvailable(List<Attribute> attributes) {
		// Hands the list received here, the permission prepared by startAttach and this activity
		// to the open picker fragment.
		bindModels(super.modelFragment, permission, attributes, this);
	}

	@Override
	public void attachAttributes(List<Attribute> availableAttributes) {
		// An empty list stops the flow before the fragment opens, so no second load is made for
		// the shown user.
		if (availableAttributes.isEmpty()) {
			showErrorMessage("You don't have Attributes!");
			return;
		}
		// The fragment opens with every available item first; only then is the presenter switched
		// from the signed-in user to the shown user, with loadAll off, for the second load.
		showModelFragment("Attach Attributes", availableAttributes);
		attributePresenter.setUser(user);
		attributePresenter.setLoadAll(false);
		attributePresenter.load();
	}

	@Override
	public void onPositionsLoaded(List<DeviceCumPosition> deviceCumPositions) { }

	@Override
	public void onDevicesLoaded(List<Device> devices) { }

	@Override
	public void onAttributesLoaded(List<Attribute> attributes) { }

	@Override
	public void onCommandsLoaded(List<Command> commands) { }

	@Override
	public void onCommandsAvailable(List<Command> commands) {
		bindModels(super.modelFragment, permission, commands, this);
	}

	@Override
	public void attachCommandsList(List<Command> availableCommands) {
		if (availableCommands.isEmpty()) {
			showErrorMessage("You don't have Commands!");
			return;
		}
		showModelFragment("Attach Commands", availableCommands);
		commandPresenter.setUser(user);
		// The menu set attach mode on for the signed-in user's load; it is switched off here for
		// the shown user's load.
		commandPresenter.setAttachMode(false);
		commandPresenter.loadData();
	}

	@Override
	public void onDevicesAvailable(List<Device> devices) {
		bindModels(super.modelFragment, permission, devices, this);
	}

	@Override
	public void attachDevices(List<Device> availableDevices) {
		if (availableDevices.isEmpty()) {
			showErrorMessage("You don't have Devices!");
			return;
		}
		showModelFragment("Attach Devices", availableDevices);
		devicePresenter.setUser(user);
		// Same two-step pattern as commands: attach mode on in the menu, off here for the shown
		// user.
		devicePresenter.setAttachMode(false);
		devicePresenter.loadDevices();
	}

	@Override
	public void onDeviceListUpdated(List<Device> devices) { }

	@Override
	public void onDevicesUpdated(List<Device> devices) { }

	@Override
	public void onUsersAvailable(List<User> users) {
		// Each user is copied into a new ManagedUser, and the list of copies is what the fragment
		// gets rather than the users themselves.
		List<ManagedUser> managedUsers = new ArrayList<>();
		for (User user : users) {
			ManagedUser managedUser = new ManagedUser();
			try {
				// Copies each readable property of user to a writable property of the same name on
				// managedUser.
				org.apache.commons.beanutils.BeanUtils.copyProperties(managedUser, user);
			} catch (IllegalAccessException e) {
				// ignored, the partly copied user is still listed
			} catch (InvocationTargetException e) {
				// ignored, the partly copied user is still listed
			}
			managedUsers.add(managedUser);
		}
		bindModels(super.modelFragment, permission, managedUsers, this);
	}

	@Override
	public void onUsersUpdated(List<User> users) { }

	@Override
	public void attachUsers(List<User> availableUsers) {
		if (availableUsers.isEmpty()) {
			showErrorMessage("You don't have Users!");
			return;
		}
		showModelFragment("Attach Users", availableUsers);
		usersPresenter.setUser(user);
		// Users, groups and calendars use a separate loadLinked call for the second step instead
		// of switching a loadAll flag.
		usersPresenter.loadLinked();
	}

	@Override
	public void onCalendarsAvailable(List<Calendar> calendars) {
		bindModels(super.modelFragment, permission, calendars, this);
	}

	/**
	 * For calendars this loaded callback is the attach step, where other kinds use an attach
	 * method.
	 */
	@Override
	public void onCalendarsLoaded(List<Calendar> availableCalendars) {
		if (availableCalendars.isEmpty()) {
			showErrorMessage("You don't have Calendar!");
			return;
		}
		showModelFragment("Attach Calendar", availableCalendars);
		calendarPresenter.setUser(user);
		calendarPresenter.loadLinked();
	}

	@Override
	public void onGeofencesAvailable(List<Geofence> geofences) {
		bindModels(super.modelFragment, permission, geofences, this);
	}

	@Override
	public void attachGeofences(List<Geofence> availableGeofences) {
		if (availableGeofences.isEmpty()) {
			showErrorMessage("You don't have Geofence!");
			return;
		}
		showModelFragment("Attach Geofences", availableGeofences);
		geofencePresenter.setLoadAll(false);
		geofencePresenter.setUser(user);
		// Like attributes and drivers, the second load uses the shown user with loadAll cleared.
		geofencePresenter.load();
	}

	@Override
	public void onGroupsAvailable(List<Group> groups) {
		bindModels(super.modelFragment, permission, groups, this);
	}

	@Override
	public void attachGroups(List<Group> availableGroups) {
		if (availableGroups.isEmpty()) {
			showErrorMessage("You don't have Groups!");
			return;
		}
		showModelFragment("Attach Groups", availableGroups);
		groupPresenter.setUser(user);
		groupPresenter.loadLinked();
	}

	@Override
	public void onDriversAvailable(List<Driver> drivers) {
		bindModels(super.modelFragment, permission, drivers, this);
	}

	@Override
	public void attachDrivers(List<Driver> availableDrivers) {
		if (availableDrivers.isEmpty()) {
			showErrorMessage("You don't have Drivers!");
			return;
		}
		showModelFragment("Attach Drivers", availableDrivers);
		driverPresenter.setUser(user);
		driverPresenter.setLoadAll(false);
		driverPresenter.load();
	}

	@Override
	public void onDriversLoaded(List<Driver> drivers) { }

	@Override
	public void onDeviceCountLoaded(long size) {
		// The long count from the request made in bindUser goes straight to setTextOrEmpty.
		setTextOrEmpty(textTotalDevices, size);
	}

	@Override
	public void attachPermission(Permission permission) {
		if (modelFragment != null) {
			// Marks the item with the permission's property id as selected in the open picker;
			// with no picker open the call does nothing.
			modelFragment.selectItem(permission.getPropertyId());
		}
	}

	@Override
	public void onUserDeleted(User user) {
		showSuccessMessage("User deleted successfully!");
		// The screen closes because the user it showed is gone.
		finish();
	}

	@Override
	public void showError(String title, String message) {
		showErrorAlert(title, message);
	}

	@Override
	public void hideLoading() {
		dismissProgressDialog();
	}

	@Override
	public void detachPermission(Permission permission) {
		if (modelFragment != null) {
			// Mirror of attachPermission: unmarks the item with that property id, and does nothing
			// when no picker is open.
			modelFragment.deselectItem(permission.getPropertyId());
		}
	}

	@Override
	public void showSuccess(String title, String message) {
		showInfoAlert(title, message);
	}

	@Override
	public void showMessage(String title, String message) { }

	@Override
	public void onPermissionAdded(Permission permission) {
		// Passes the permission handed to this listener on to permissionPresenter; the remove path
		// below mirrors it.
		permissionPresenter.addPermission(permission);
	}

	@Override
	public void onUserCreated(User user) { }

	@Override
	public void showToken(String token) { }

	@Override
	public void onPermissionRemoved(Permission permission) {
		permissionPresenter.removePermission(permission);
	}

	@Override
	public void onUserUpdated(User user) { }

	@Override
	public void showLoading() {
		super.progressDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_user);
		ButterKnife.bind(this);
		setupToolbar(toolbar, "", null, true);

		GPSTrackerApplication app = (GPSTrackerApplication) getApplication();
		ApplicationComponent applicationComponent = app.getApplicationComponent();
		UserShowComponentImpl.Builder builder = UserShowComponentImpl.newBuilder();
		builder.setApplicationComponent(applicationComponent);
		builder.setUserModule(new UserModule());
		builder.setSessionModule(new SessionModule());
		builder.setCommandListModule(new CommandListModule());
		builder.setAttributeListModule(new AttributeListModule());
		builder.setPermissionModule(new PermissionModule());
		builder.setSessionModule(new SessionModule());
		builder.setGeofenceListModule(new GeofenceListModule());
		builder.setCalendarModule(new CalendarModule());
		builder.setAttributeListModule(new AttributeListModule());
		builder.setGroupListModule(new GroupListModule());
		builder.setUsersModule(new UsersModule());
		builder.setDeviceListModule(new DeviceListModule());
		builder.setDriverListModule(new DriverListModule());
		builder.setCommandModule(new CommandModule());

		// Must run before saveUser and attachPresenters, which use the injected loggedInUser and
		// presenters.
		builder.build().inject(this);

		saveUser(applicationComponent, loggedInUser);

		attachPresenters();
		// Reads the user the previous screen put in the intent with gson, as
		// UserCollectionActivity does when a row is tapped.
		user = parseDataExtra(gson, User.class);
		bindUser();
	}

	/**
	 * The attach pickers, started as UserActivity starts them: each loads every item of its kind
	 * for the signed-in user, and the matching attach callback above then loads this user's links.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.user_show_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	private void startAttach() {
		// Every picker here links items to a user, so the owner is always the User class and the
		// shown user's id; the permission presenter is cancelled before each new picker starts.
		permission.setOwnerClass(User.class);
		permission.setOwnerId(user.getId());
		permissionPresenter.cancel();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		switch (itemId) {
			case android.R.id.home:
				finish();
				return true;
			case R.id.action_computed_attributes:
				startAttach();
				// The first load lists the signed-in user's items with refresh and loadAll on, so
				// the picker can offer all of them.
				attributePresenter.setUser(loggedInUser);
				attributePresenter.setRefresh(true);
				attributePresenter.setLoadAll(true);
				attributePresenter.load();
				return true;
			case R.id.action_commands:
				startAttach();
				commandPresenter.setUser(loggedInUser);
				// Commands also turn the filter on for this first load, which no other kind does.
				commandPresenter.setFilterEnabled(true);
				commandPresenter.setAttachMode(true);
				commandPresenter.loadData();
				return true;
			case R.id.action_devices:
				startAttach();
				devicePresenter.setUser(loggedInUser);
				devicePresenter.setAttachMode(true);
				devicePresenter.loadDevices();
				return true;
			case R.id.action_geofences:
				startAttach();
				geofencePresenter.setUser(loggedInUser);
				geofencePresenter.setRefresh(true);
				geofencePresenter.setLoadAll(true);
				geofencePresenter.load();
				return true;
			case R.id.action_drivers:
				startAttach();
				driverPresenter.setUser(loggedInUser);
				driverPresenter.setLoadAll(true);
				driverPresenter.setRefresh(true);
				driverPresenter.load();
				return true;
			case R.id.action_groups:
				startAttach();
				groupPresenter.setUser(loggedInUser);
				groupPresenter.load();
				return true;
			case R.id.action_users:
				// Unlike the other cases, no user is set on this presenter before it loads.
				startAttach();
				usersPresenter.load();
				return true;
			case R.id.action_calendars:
				startAttach();
				calendarPresenter.setUser(loggedInUser);
				// Calendars load through loadCalendars; their attach step is onCalendarsLoaded
				// above.
				calendarPresenter.loadCalendars();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Attaches again the presenters that onStop detached.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		attachPresenters();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Detaches the same eleven presenters that attachPresenters attaches, in the same order.
		userPresenter.detachView();
		commandPresenter.detachView();
		permissionPresenter.detachView();
		attributePresenter.detachView();
		sendCommandPresenter.detachView();
		driverPresenter.detachView();
		geofencePresenter.detachView();
		calendarPresenter.detachView();
		devicePresenter.detachView();
		usersPresenter.detachView();
		groupPresenter.detachView();
	}
}
