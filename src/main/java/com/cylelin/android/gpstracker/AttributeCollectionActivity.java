/*
 * Screen that lists attributes in a RecyclerView and opens DeviceActivity for a tapped item.
 * onCreate sets the layout, has ButterKnife fill the toolbar, add button and list, builds the
 * injection component that fills the @Inject fields, then attaches itself to the presenter.
 * onStart asks the presenter to load, and onStop cancels it. The presenter answers through three
 * AttributeView callbacks, and each one hands the list to showAttributes. Read-only users have the
 * add button hidden, and only the other users get a scroll listener on the list.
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
import com.cylelin.android.gpstracker.adapters.AttributeQuickAdapter;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.AttributeCollectionComponentImpl;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.view.AttributeView;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import java.util.List;

import javax.inject.Inject;

public class AttributeCollectionActivity extends BaseActivity implements AttributeView {

    /**
     * Set by AttributeCollectionActivity_ViewBinding when ButterKnife.bind runs in onCreate, and
     * null before that.
     */
    Toolbar toolbar;
    FloatingActionButton buttonAdd;
    RecyclerView recyclerView;

    /**
     * The four injected fields are filled by inject(this) in onCreate, so nothing may read them
     * before that call.
     */
    @Inject
    public Gson gson;
    @Inject
    public AttributePresenter presenter;
    @Inject
    public User user;
    @Inject
    public AppStates appStates;


    /**
     * Replaced by a new adapter on each showAttributes call.
     */
    AttributeQuickAdapter adapter;

    /**
     * Every callback ends here, so each one replaces the whole list. The layout manager and
     * the adapter are rebuilt on each call rather than updated in place.
     */
    private void showAttributes(final List<Attribute>attributes) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttributeQuickAdapter(attributes);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        // The handler reads from the list passed to this call, so a tap at position 2 serializes
        // attributes.get(2) with Gson and passes that JSON string to DeviceActivity.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivityWithStrings(gson.toJson(attributes.get(position)), null, DeviceActivity.class,false);
        });
    }

    private void setupViews() {
        // Registers this activity as the presenter's view so that its callbacks reach it; it runs
        // once from onCreate, before the first load in onStart.
        presenter.attachView(this);
    }

    @Override
    public void onAttributesLoaded(List<Attribute> attributes) {
        showAttributes(attributes);
    }

    @Override
    public void attachAttributes(List<Attribute> attributes) {
        showAttributes(attributes);
    }

    @Override
    public void logout() {
        super.logout();
    }

    @Override
    public void onAttributesAvailable(List<Attribute> attributes) {
        showAttributes(attributes);
    }

    public void hideProgress() {
        dismissProgressDialog();
    }

    public void showMessage(String title, String message) {
        showInfoAlert(title, message);
    }

    public void showProgress() {
        // Shows the base class's progressDialog directly, while hideProgress closes it through
        // dismissProgressDialog.
        super.progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "All Attributes", null, true);
        // The component needs the application-wide component plus fresh list and session modules,
        // and inject(this) must run before saveUser and setupViews, which read user and presenter.
        ApplicationComponent appComponent = ((GPSTrackerApplication)getApplication()).getApplicationComponent();
        AttributeCollectionComponentImpl.Builder builder = AttributeCollectionComponentImpl.newBuilder();
        builder.setApplicationComponent(appComponent);
        builder.setAttributeListModule(new AttributeListModule());
        builder.setSessionModule(new SessionModule());
        builder.build().inject(this);
        saveUser(appComponent, user);
        setupViews();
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
        // The load runs on every start, so coming back to this screen reloads the list, and onStop
        // cancels anything still pending.
        presenter.loadAttributes();

        if (UserPermissions.isReadonlyForUser(user)) {
            makeViewGone(buttonAdd);
        } else {
            // The listener of an earlier start goes, so only one is ever set.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new AttributeScrollListener(this));
            buttonAdd.setOnClickListener(click -> {

            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the load in onStart, so no result arrives for a load started before the
        // screen was stopped.
        presenter.cancel();
    }
}
