/*
 * Shows a list of device positions and lets the user act on one through a circular pop-up menu.
 * The positions come from DashboardActivity's static lists or are loaded by device id through the
 * search presenter. onCreate fills the presenter fields from a Dagger component, then
 * initPresenters attaches this activity as their view and fills the list through
 * onPositionsLoaded. Tapping a row goes through onPositionSelected to buildPositionMenu, which
 * stores the row in selectedPosition; every menu action, the command picker and
 * onParkingModeChanged read that field. onMenuItemSelected matches menu entries back to actions by
 * their header text, and onStop cancels all six presenters.
 */
package com.cylelin.android.gpstracker;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.hitomi.cmlibrary.CircleMenu;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.DeviceCumPositionQuickAdapter;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.DaggerDeviceComponent;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.DeviceListModule;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.injection.DeviceModule;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.dialogs.CompatSearchDialog;
import com.cylelin.android.gpstracker.fragments.DeviceCommandsFragment;
import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.mvp.model.TextWithImage;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DevicePresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.view.AttributeView;
import com.cylelin.android.gpstracker.view.CommandView;
import com.cylelin.android.gpstracker.view.DeviceSearchView;
import com.cylelin.android.gpstracker.view.DeviceEditView;
import com.cylelin.android.gpstracker.view.PermissionView;
import com.cylelin.android.gpstracker.view.SendCommandView;
import com.cylelin.android.gpstracker.utils.DevicePositionIdComparator;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceStateWiseCollectionActivity extends FragmentBindingHelper implements
        DeviceSearchView, CommandView, PermissionView, AttributeView, SendCommandView, DeviceEditView
{

	/**
	 * Filled by DeviceStateWiseCollectionActivity_ViewBinding from the layout's toolbar, buttonAdd
	 * and recyclerView ids.
	 */
	Toolbar toolbar;
	FloatingActionButton buttonAdd;
	RecyclerView recyclerView;

	/**
	 * The presenter fields are public and filled by the Dagger component in onCreate; they are
	 * null until inject runs.
	 */
	public DevicePresenter parkingPresenter;
	public DeviceSearchPresenter deviceSearchPresenter;
	public CommandListPresenter commandPresenter;
	public PermissionPresenter permissionPresenter;
	public AttributePresenter attributePresenter;
	public SendCommandPresenter commandSender;

	public AppStates appStates;
	public User user;
	public Gson gson;

	/**
	 * Null until onPositionsLoaded runs, which showSearchDialog checks for.
	 */
	DeviceCumPositionQuickAdapter adapter;
	private List<DeviceCumPosition> positions;
	private List<Long> deviceIds;
	/**
	 * The row whose menu was last opened. Menu actions, the command click handler and
	 * onParkingModeChanged dereference it, so it must be set by buildPositionMenu before any of
	 * them runs.
	 */
	private DeviceCumPosition selectedPosition;

	Type positionListType = new DeviceCumPositionListToken(this).getType();
	Type deviceListType = new DeviceListToken(this).getType();


	/**
	 * The device search presenter gets its view before loadSummary is called. The other presenters only
	 * need a view before the user first opens the position menu.
	 */
	private void initPresenters() {

		// This presenter is attached before the branch because loadSummary in the else branch
		// reports back through this view.
		deviceSearchPresenter.attachView(this);
		// Use the dashboard's positions when present, otherwise load them by device id
		if (!EmptyChecks.isEmpty(positions)) {
			// The dashboard's list is passed on as is, and onPositionsLoaded sorts it in place, so
			// DashboardActivity.deviceCumPositions is reordered too.
			onPositionsLoaded(this.positions);
		} else {
			deviceSearchPresenter.setDeviceIds(deviceIds);
			deviceSearchPresenter.loadSummary();
		}

		commandPresenter.attachView(this);
		permissionPresenter.attachView(this);
		attributePresenter.attachView(this);
		commandSender.attachView(this);
		parkingPresenter.attachView(this);

	}

	private void showSearchDialog() {
		// While the summary is still loading there is no list to search, so the tap is ignored.
		if (adapter == null) {
			return;
		}

		// The dialog gets a copy of the adapter's rows, so filtering inside it does not reorder or
		// shrink the list on screen.
		ArrayList<DeviceCumPosition> positions = new ArrayList<>(adapter.getData());
		CompatSearchDialog dialog = new CompatSearchDialog<>(this,
				"Search Devices or Address..",
				"What are you looking for...?",
				null, positions, new DeviceStateDeleteListener(this),
				DeviceCumPosition.class, R.layout.list_item_device_position_search,
				false);
		dialog.show();

	}

	protected void toggleParkingMode(Device device) {

		// The current state is read from selectedPosition's device. The only caller passes that
		// same device, so the prompt and the value sent agree.
		boolean parkingMode = selectedPosition.getDevice().getBoolean("parkingMode");
		// A device in parking mode gets "Disable Parking Mode?", and one out of it gets "Enable
		// Parking Mode?".
		String title = parkingMode ? "Disable" : "Enable";

		showTwoButtonAlert(title + " Parking Mode?",
				"Works only if you are eligible for it.",
				title, "Cancel",
				sweetAlertDialog -> {
					sweetAlertDialog.dismiss();
					parkingPresenter.setDevice(device);
					// The opposite of the current state is requested. The stored flag only changes
					// when onParkingModeChanged reports back.
					parkingPresenter.setParkingMode(!parkingMode);
				},
				Dialog::dismiss);

	}

	/**
	 * Takes the position out of the list shown.
	 */
	void removeDeviceCumPosition(DeviceCumPosition deviceCumPosition) {
		// The row is removed from the adapter's own list by equals and the same list is handed
		// back to redraw it. A row that is not present leaves the list as it was.
		adapter.getData().remove(deviceCumPosition);
		adapter.setNewData(adapter.getData());
	}

	private void sendSms() {

		// A blank phone number stops here with an error message, and no SMS app is opened.
		if (EmptyChecks.isBlank(selectedPosition.getDevice().getPhone())) {
			showErrorMessage("Device Phone Number is Empty");
		} else {
			// The country prefix "+91" is always prepended, so a stored phone of 12345 opens the
			// SMS app on "smsto:+9112345".
			String number = "+91" + selectedPosition.getDevice().getPhone();
			Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
			startActivity(sendIntent);
		}

	}

	private void shareLocation() {

		// The maps link ends with latitude and longitude joined by a comma. A position at latitude
		// 12.5 and longitude 77.25 ends in "daddr=12.5,77.25".
		String shareBody =
				"http://maps.google.com/maps?daddr=" +
						selectedPosition.getPosition().getLatitude() +
						"," +
						selectedPosition.getPosition().getLongitude();

		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Here is my location");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		// Wrapping in a chooser makes Android ask which app to share with each time.
		startActivity(Intent.createChooser(intent, "Share via"));

	}

	private void onPositionSelected(DeviceCumPosition deviceCumPosition) {

		// A device with no position yet cannot show a menu. Only administrators or users with a
		// user limit may still open its details screen.
		if (deviceCumPosition.getPosition() == null) {

			if (user.isAdministrator() || UserPermissions.hasUserLimit(user)) {
				startActivityWithData(gson,
						deviceCumPosition.getDevice(),
						null,
						DeviceShowActivity.class,
						false);
			} else {
				showErrorMessage("No Data available.");
			}

		} else if (DashboardActivity.parkingModeDisabled) {
			showErrorMessage("Kindly contact your manager.");
		} else {
			buildPositionMenu(deviceCumPosition);
		}

	}

	private void showPositionMenu(DeviceCumPosition deviceCumPosition,
																List<TextWithImage> menuItems) {

		// The dialog is built around a custom layout holding the circle menu and a header with the
		// device name.
		View view = getLayoutInflater().inflate(R.layout.dialog_device_cum_position_menu, null);
		CircleMenu circleMenu = view.findViewById(R.id.circle_menu);

		TextView nameTxt = view.findViewById(R.id.dialogHeader);
		nameTxt.setText(deviceCumPosition.getDevice().getName());

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog dialog = builder.create();
		dialog.setView(view);

		circleMenu.setMainMenu(Color.parseColor("#F6F7FD"),
				R.drawable.icon_menu,
				R.drawable.icon_cancel);

		// Sub-menus are added in list order, so the index the circle menu reports maps straight
		// back into menuItems.
		for (TextWithImage item : menuItems) {
			circleMenu
					.addSubMenu(Color.parseColor(item.getColor()), item.getDrawable());
		}

		circleMenu.setOnMenuSelectedListener(index -> {
			// The item's header text, not its index, decides the action, so headers here must
			// match the case labels in onMenuItemSelected.
			onMenuItemSelected(menuItems.get(index).getHeader());
			dialog.dismiss();
		})
				.setOnMenuStatusChangeListener(new DialogDismissListener(this, dialog))
				.openMenu();

		// The window background is made transparent so only the circular menu shows, not a dialog
		// frame.
		dialog.getWindow().setBackgroundDrawableResource(R.color.b3_transparent);
		dialog.show();

	}

	private void buildPositionMenu(DeviceCumPosition deviceCumPosition) {

		List<TextWithImage> menuItems = new ArrayList<>();
		// Set before the menu opens, because every action chosen from it reads selectedPosition.
		selectedPosition = deviceCumPosition;

		// The menu always shows "View On Map", the parking toggle and "Share Device Location". The
		// other entries depend on user settings, device flags or the user's rights.
		menuItems.add(new TextWithImage(
				"View On Map",
				R.drawable.map_yellow,
				"#FFFFFF"));

		// The user's "ui.disableReport" setting hides the Reports entry.
		if (!user.getBoolean("ui.disableReport")) {
			menuItems.add(new TextWithImage(
					"Reports",
					R.drawable.alert_white,
					"#258CFF"));
		}

		boolean parkingModeEnabled = deviceCumPosition.getDevice().getBoolean("parkingMode");

		// The label says what a tap will do: a device now in parking mode shows "Disable Parking
		// Mode" with the parking_mode_on icon.
		menuItems.add(new TextWithImage(
				(parkingModeEnabled ? "Disable " : "Enable ") + "Parking Mode",
				parkingModeEnabled ? R.drawable.parking_mode_on : R.drawable.parking_mode_off,
				"#F6F7FD"));

		// The icon shows the position's "blocked" attribute, a closed lock when blocked and an
		// open one otherwise. It is read from the position, not the device.
		if (selectedPosition.getDevice().getBoolean("commandPermission")) {
			boolean blocked = deviceCumPosition.getPosition().getBooleanValue("blocked");
			menuItems.add(new TextWithImage(
					"Send Commands",
					blocked ? R.drawable.lock_white : R.drawable.lock_open_white,
					"#30A400"));
		}

		// "Call Driver" appears only when the device has a contact.
		if (selectedPosition.getDevice().getContact() != null) {
			menuItems.add(new TextWithImage(
					"Call Driver",
					R.drawable.call,
					"#F6F7FD"));
		}

		menuItems.add(new TextWithImage(
				"Share Device Location",
				R.drawable.share,
				"#FF6A00"));

		// The same rights check as onPositionSelected gates SMS and the device details screen.
		if (UserPermissions.isAdmin(user) || UserPermissions.hasUserLimit(user)) {
			menuItems.add(new TextWithImage(
					"Send SMS",
					R.drawable.send_sms,
					"#FFFFFF"));

			menuItems.add(new TextWithImage(
					"View Device",
					R.drawable.pencil_white,
					"#8A39FF"));
		}

		showPositionMenu(deviceCumPosition, menuItems);

	}

	private void onMenuItemSelected(String header) {
		// The parking label changes with the device state, so it has no fixed case and falls
		// through to the default branch.
		switch (header) {
			case "Call Driver":
				callDriver();
				break;
			case "Reports":
				// Reports receives the device as a JSON string, while the other screens receive it
				// through startActivityWithData.
				startActivityWithStrings(
						gson.toJson(selectedPosition.getDevice(), Device.class),
						null,
						ReportActivity.class,
						false);
				break;
			case "Send SMS":
				sendSms();
				break;
			case "Share Device Location":
				shareLocation();
				break;
			case "View On Map":
				startActivityWithData(gson,
						selectedPosition.getDevice(),
						null,
						MapPerDeviceActivity.class,
						false);
				break;
			case "View Device":
				startActivityWithData(gson,
						selectedPosition.getDevice(),
						null,
						DeviceShowActivity.class,
						false);
				break;
			case "Send Commands":
				// This only hands the device to the command presenter. The command list is shown
				// from onCommandsLoaded.
				commandPresenter.setDevice(selectedPosition.getDevice());
				break;
			default:
				// Both "Enable Parking Mode" and "Disable Parking Mode" contain "Parking Mode", so
				// both reach the toggle. Any other unknown header does nothing.
				if (header.contains("Parking Mode"))
					toggleParkingMode(selectedPosition.getDevice());
				break;
		}
	}

	private void callDriver() {
		dialPhone(selectedPosition.getDevice().getContact());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_collection);
		ButterKnife.bind(this);
		// The toolbar title is whatever getDataExtra returns from the launching intent.
		setupToolbar(toolbar, getDataExtra(), null, true);

		// The device component needs the application-wide component for shared dependencies, plus
		// one instance of each module listed below.
		ApplicationComponent applicationComponent = ((GPSTrackerApplication) getApplication()).getApplicationComponent();

		DaggerDeviceComponent.Builder builder = DaggerDeviceComponent.newBuilder();
		builder.setApplicationComponent(applicationComponent);
		builder.setDeviceListModule(new DeviceListModule());
		builder.setCommandListModule(new CommandListModule());
		builder.setAttributeListModule(new AttributeListModule());
		builder.setPermissionModule(new PermissionModule());
		builder.setModule(new SessionModule());
		builder.setCommandModule(new CommandModule());
		builder.setDeviceModule(new DeviceModule());

		// inject fills the presenter, user, appStates and gson fields. It must run before saveUser
		// and initPresenters, which use them.
		builder.build().inject(this);

		// The resolved type is not used
		new LongListToken(this).getType();
		// The lists are read from DashboardActivity's static fields, not from the intent. The
		// positions list is the same object, not a copy.
		this.positions = DashboardActivity.deviceCumPositions;
		this.deviceIds = DashboardActivity.deviceIds;

		saveUser(applicationComponent, user);
		initPresenters();
		// This screen has no add action, so the floating button from the shared layout is hidden.
		makeViewGone(buttonAdd);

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
				// The toolbar's up arrow closes this screen.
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
	protected void onStop() {
		super.onStop();
		deviceSearchPresenter.cancel();
		commandPresenter.cancel();
		permissionPresenter.cancel();
		attributePresenter.cancel();
		commandSender.cancel();
		parkingPresenter.cancel();
	}

	/**
	 * Several callbacks from the shared view interfaces have empty bodies; this screen acts only
	 * on positions, commands, parking mode, progress and messages.
	 */
	@Override
	public void attachPermission(Permission permission) {

	}

	@Override
	public void detachPermission(Permission permission) {

	}

	public void onMessage(String head, String body) {
		// onMessage shows an error alert, while showMessage shows an info alert.
		showErrorAlert(head, body);
	}

	@Override
	public void onAttributesLoaded(List<Attribute> attributes) {

	}

	@Override
	public void attachAttributes(List<Attribute> attributes) {

	}

	@Override
	public void onAttributesAvailable(List<Attribute> attributeList) {

	}

	@Override
	public void attachDevices(List<Device> devices) {

	}

	@Override
	public void onDevicesAvailable(List<Device> devices) {

	}

	@Override
	public void onDevicesUpdated(List<Device> deviceList) {

	}

	@Override
	public void onDevicesLoaded(List<Device> devices) {

	}

	@Override
	public void onDeviceCreated(Device device) {

	}

	@Override
	public void onCommandsLoaded(List<Command> commands) {
		// A new fragment is built for each command list it receives, so no earlier list is reused.
		DeviceCommandsFragment deviceCommandsFragment = DeviceCommandsFragment
				.newInstance();
		deviceCommandsFragment.setCommands(commands);

		deviceCommandsFragment.setClickListener((command) -> {
			// The command is bound to the device of the row whose menu was last opened before it
			// is sent.
			command.setDeviceId(selectedPosition.getDevice().getId());
			commandSender.setCommand(command);
			commandSender.send();
			// The picker closes after a single command is sent.
			removeFragment(deviceCommandsFragment);
		});

		showFragment(deviceCommandsFragment);
	}

	@Override
	public void attachCommandsList(List<Command> commands) {

	}

	@Override
	public void onCommandsAvailable(List<Command> commands) {

	}

	public void showProgress() {
		// progressDialog and dismissProgressDialog come from the base activity.
		progressDialog.show();
	}

	public void hideProgress() {
		dismissProgressDialog();
	}

	@Override
	public void onDeviceDeleted(Device device) {

	}

	@Override
	public void onDeviceUpdated(Device device) {

	}

	@Override
	public void onParkingModeChanged(Device device) {
		// Only the stored parkingMode flag is copied from the device the presenter returns. The
		// next menu built for this row then shows the new state.
		if (selectedPosition.getDevice() != null)
			selectedPosition.getDevice().set("parkingMode", device.getBoolean("parkingMode"));
	}

	@Override
	public void onDeviceListUpdated(List<Device> devices) {

	}

	@Override
	public void showMessage(String head, String body) {
		// Info alert, unlike onMessage which shows an error alert.
		showInfoAlert(head, body);
	}

	@Override
	public void onPositionsLoaded(List<DeviceCumPosition> deviceCumPositions) {

		this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// The adapter is built on the same list object that the next step sorts in place.
		this.adapter = new DeviceCumPositionQuickAdapter(this, user, deviceCumPositions);
		adapter.openLoadAnimation();

		// Sorting with DevicePositionIdComparator happens before the adapter is attached, so the
		// first drawing already shows the sorted order.
		Collections.sort(deviceCumPositions, new DevicePositionIdComparator());
		this.recyclerView.setAdapter(adapter);

		// A click looks the item up by index in deviceCumPositions, not in the adapter's data, so
		// the two must stay in the same order.
		adapter.setOnItemClickListener((adapter1, view, position) -> onPositionSelected(deviceCumPositions.get(position)));

	}

}
