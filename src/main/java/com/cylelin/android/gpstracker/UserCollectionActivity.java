/*
 * Lists users, either all the users the signed-in user can see or, when the starting intent
 * carries a device, only the users assigned to that device. onCreate injects the presenter and
 * helpers, stores the signed-in user and reads the optional device. onStart reattaches this view
 * and starts a load, and the callbacks onUsersAvailable, onUsersUpdated and attachUsers each
 * rebuild the list through showUsers. A set device narrows the screen: no add button, no result
 * callback on rows and no row actions in search. Tapping a row opens that user's detail screen.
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
import com.cylelin.android.gpstracker.adapters.UserQuickAdapter;
import com.cylelin.android.gpstracker.dialogs.CompatSearchDialog;
import com.cylelin.android.gpstracker.dialogs.ResultCallback;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.UserCollectionComponent;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.UsersModule;
import com.cylelin.android.gpstracker.mvp.model.BaseModel;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.UserListPresenter;
import com.cylelin.android.gpstracker.mvp.view.UserCollectionView;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/*
  Activity for showing User List
 */
public class UserCollectionActivity extends BaseActivity implements UserCollectionView, ResultCallback<User> {

	RecyclerView recyclerView;
	Toolbar toolbar;
	FloatingActionButton buttonAdd;

	/**
	 * Handed to startActivityWithData so the chosen user can travel to the next screen.
	 */
	public Gson gson;
	public AppStates appStates;
	/**
	 * The signed-in user; its permissions decide whether the add button shows, and its id is
	 * dropped from attachUsers lists.
	 */
	public User currentUser;
	public UserListPresenter presenter;

	UserQuickAdapter adapter;
	/**
	 * Null for the full list; when set from the intent extra it selects the per-device load, the
	 * title and the narrower mode.
	 */
	Device device;

	private void showSearchDialog() {
		// Until the first list arrives there is nothing to search.
		if (adapter == null) {
			return;
		}
		List<User> users = adapter.getData();
		// The dialog gets its own copy of the list, so changes made there leave the adapter's list
		// as it is.
		ArrayList<User> sources = new ArrayList<>(users);
		UserCollectionItemListener callback = new UserCollectionItemListener(this);
		// With a device set, the dialog hides its row actions, matching the null result callback
		// in showUsers.
		boolean hideActions = device != null;
		new CompatSearchDialog<>(this, "Search Users ..", "What are you looking for...?", null, sources, callback, User.class, R.layout.list_item_users_search, hideActions).show();
	}

	private void showUsers(final List<User> users) {
		// Sorts the caller's list in place, so the list passed in is reordered too.
		Collections.sort(users, BaseModel::compareTo);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		ResultCallback<User> itemClickListener = device != null ? null : this;
		// A new adapter is built on each load, so the search dialog reads whatever list was shown
		// last.
		adapter = new UserQuickAdapter(currentUser, users, itemClickListener);
		adapter.openLoadAnimation();
		recyclerView.setAdapter(adapter);
		// The lambda holds the sorted list, so a tapped position indexes the same user the adapter
		// shows.
		adapter.setOnItemClickListener((adapter, view, position) ->
				startActivityWithData(gson, users.get(position), null, UserShowActivity.class, false));
	}

	private void setupViews() {
		presenter.attachView(this);
	}

	@Override
	public void onUsersUpdated(List<User> users) {
		showUsers(users);
	}

	@Override
	public void onUsersAvailable(List<User> users) {
		showUsers(users);
	}

	@Override
	public void hideLoading() {
		dismissProgressDialog();
	}

	@Override
	public void showLoading() {
		super.progressDialog.show();
	}

	@Override
	public void onResult(User result) {
		// A row's result action opens the device list for that user, passed along with gson.
		startActivityWithData(gson, result, null, DeviceCollectionActivity.class, false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection);
		ButterKnife.bind(this);
		setupToolbar(toolbar, "All Users", null, true);

		GPSTrackerApplication application = (GPSTrackerApplication) getApplication();
		ApplicationComponent applicationComponent = application.getApplicationComponent();

		UserCollectionComponent.Builder builder = UserCollectionComponent.builder();
		builder.setApplicationComponent(applicationComponent);
		builder.setUsersModule(new UsersModule());
		builder.setSessionModule(new SessionModule());
        // Must run before saveUser and setupViews, which use the injected currentUser and
        // presenter.
        builder.build().inject(this);

		saveUser(applicationComponent, currentUser);

		setupViews();
		// The device is read after the view is attached but before onStart, which is where the
		// first load depends on it.
		device = parseDataExtra(gson, Device.class);
		setTitle(device != null ? "Assigned Users" : "All Users");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.search_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		switch (itemId) {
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
		// The presenter that onStop released takes this view again.
		setupViews();
		if (device == null) {
			presenter.load();
		} else {
			presenter.load(device);
		}
		// The add button is hidden when the signed-in user is read-only, when
		// isUserMaidenPointsExhausted reports true for them, or when the list is for a device.
		if (UserPermissions.isReadonlyForUser(currentUser) || UserPermissions.isUserMaidenPointsExhausted(currentUser) || device != null) {
			makeViewGone(buttonAdd);
		} else {
			// The listener of an earlier start goes, so only one is ever set.
			recyclerView.clearOnScrollListeners();
			recyclerView.addOnScrollListener(new UserCollectionScrollListener(this));
			// Opens UserActivity and finishes this list screen.
			buttonAdd.setOnClickListener(v -> startActivityAndFinish(UserActivity.class, false));
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		presenter.detachView();
	}

	@Override
	public void attachUsers(List<User> users) {
		// the logged-in user is not listed
		ListIterator<User> iterator = users.listIterator();
		while (iterator.hasNext()) {
			User user = iterator.next();
			// Stops at the first match, so one entry with the signed-in id is dropped from the
			// caller's own list; for ids [3, 7, 9] and signed-in id 7 the list shown is [3, 9].
			if (user.getId() == currentUser.getId()) {
				iterator.remove();
				break;
			}
		}
		showUsers(users);
	}
}
