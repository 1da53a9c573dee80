/*
 * Screen that lists the current user's calendars in a RecyclerView. onCreate binds the views,
 * builds the injection component, sets the injected user on the application's auth interceptor and
 * attaches itself to the presenter. onStart passes the user to the presenter and loads, and onStop
 * cancels. Only onCalendarsLoaded shows data, and onCalendarsAvailable has an empty body. onCreate
 * hides the add button for every user, and onStart hides it again for read-only users.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.CalendarQuickAdapter;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.DaggerCalendarCollectionComponent;
import com.cylelin.android.gpstracker.injection.CalendarModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.view.CalendarView;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import java.util.List;

import javax.inject.Inject;

public class CalendarCollectionActivity extends BaseActivity implements CalendarView {

    /**
     * Set by CalendarCollectionActivity_ViewBinding during ButterKnife.bind in onCreate.
     */
    Toolbar toolbar;
    FloatingActionButton buttonAdd;
    RecyclerView recyclerView;

    /**
     * The four injected fields are filled by inject(this) in onCreate and are null before that
     * call.
     */
    @Inject
    public Gson gson;

    @Inject
    public CalendarPresenter presenter;

    @Inject
    public User user;

    @Inject
    public AppStates appStates;

    CalendarQuickAdapter adapter;

    /**
     * Builds a new layout manager and adapter on each call, so each load replaces the whole list;
     * unlike the attribute screen, its items get no click listener.
     */
    private void showCalendars(final List<Calendar>calendars) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CalendarQuickAdapter(calendars);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }

    private void setupViews() {
        presenter.attachView(this);
    }

    @Override
    public void onCalendarsLoaded(List<Calendar> calendars) {
        showCalendars(calendars);
    }

    @Override
    public void onCalendarsAvailable(List<Calendar> calendars) {

    }

    public void hideProgress() {
        dismissProgressDialog();
    }

    public void showMessage(String title, String message) {
        showInfoAlert(title, message);
    }

    public void showProgress() {
        super.progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "All Calendars", null, true);
        ApplicationComponent appComponent = ((GPSTrackerApplication)getApplication()).getApplicationComponent();
        DaggerCalendarCollectionComponent.Builder builder = DaggerCalendarCollectionComponent.newBuilder();
        builder.setApplicationComponent(appComponent);
        builder.setCalendarModule(new CalendarModule());
        builder.setModule(new SessionModule());
        builder.build().inject(this);
        // Runs after inject(this), which fills user, so the interceptor has the user before
        // onStart starts any load.
        appComponent.authInterceptor().setToken(user);
        setupViews();

        // Hidden for every user at this point; the non-read-only branch in onStart adds listeners
        // but does not make the button visible again.
        makeViewGone(buttonAdd);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Return to parent activity.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The user is set before loadCalendars so the load uses it.
        presenter.setUser(user);
        presenter.loadCalendars();

        if (UserPermissions.isReadonlyForUser(user)) {
            makeViewGone(buttonAdd);
        } else {
            // The listener of an earlier start goes, so only one is ever set.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new FabScrollListener(this));
            buttonAdd.setOnClickListener(click -> {

            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with loadCalendars in onStart, so each stop cancels the load of that start.
        presenter.cancel();
    }
}
