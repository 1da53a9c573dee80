/*
 * Edits a group's name. onCreate binds the form and injects the presenter, user, app states and
 * Gson through a Dagger component, then saves the user and reads the group and the group list from
 * intent extras. The form is filled from these values. The update button runs validation, and when
 * it passes, the trimmed name is set on the group and the presenter is asked to update it. The
 * presenter answers through the GroupView callbacks, which show alerts and the progress dialog.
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
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.DaggerGroupComponent;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.GroupModule;
import com.cylelin.android.gpstracker.presenter.GroupPresenter;
import com.cylelin.android.gpstracker.view.GroupView;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupActivity extends BaseActivity
        implements Validator.ValidationListener, GroupView {
    // the data
    Group group = new Group();
    public GroupPresenter presenter;
    public User user;
    public AppStates appStates;
    public Gson gson;
    Validator validator;

    /**
     * Saripaar fails validation when this field is empty, and the errors go to onValidationFailed.
     */
    @NotEmpty
    EditText txtGroupName;

    List<Group> groups;
    List<String> groupNames;
    /**
     * Keyed by group id, so a repeated id keeps the last name it was given.
     */
    HashMap<Long, String> groupNamesById;

    MaterialSpinner spinnerGroup;

    Button btnUpdate;

    // toolbar
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add);
        ButterKnife.bind(this);


        setupToolbar(toolbar, "Group", null, true);


        ApplicationComponent applicationComponent =
                ((GPSTrackerApplication) getApplication()).getApplicationComponent();

        // Injection must run before the next lines, because saveUser, the Gson parsing and
        // setupViews all use the injected fields.
        DaggerGroupComponent.builder()
                .applicationComponent(applicationComponent)
                .groupModule(new GroupModule())
                .sessionModule(new SessionModule())
                .build()
                .inject(this);

        saveUser(applicationComponent, user);


        group = parseDataExtra(gson, Group.class);

        // groups extra
        Type groupArray = new GroupListTypeToken(this).getType();

        groups = (List<Group>) parseExtraData(gson, groupArray);

        // Falls back to an empty group so that populateForm and onValidationSucceeded always have
        // an object to work on.
        if (group == null) {
            group = new Group();
        }

        // validator
        validator = new Validator(this);
        validator.setValidationListener(this);

        // set the listener
        btnUpdate.setOnClickListener(view -> validator.validate());


        // set the data
        populateForm();

        // setup views
        setupViews();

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
        // The presenter that onStop released takes this view again.
        setupViews();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with attachView in setupViews, which runs from onCreate and again from onStart.
        presenter.detachView();
    }

    // validation overrides
    @Override
    public void onValidationSucceeded() {
        // Trimming saves "  Team A " as "Team A".
        group.setName(txtGroupName.getText().toString().trim());
        presenter.setGroup(group);

        // update
        presenter.updateGroup();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    // custom methods
    private void populateForm() {
        setTextOrEmpty(txtGroupName, group.getName());

        // groups
        if (groups != null && !groups.isEmpty()) {
            groupNamesById = new HashMap<>();
            groupNames = new ArrayList<>();

            // collect the group names for the spinner
            for (Group group : groups) {
                groupNamesById.put(group.getId(), group.getName());
                groupNames.add(group.getName());
            }


            spinnerGroup.setItems(groupNames);
        }
    }

    private void setupViews() {
        presenter.attachView(this);
    }

    // group events
    @Override
    public void onGroupAdded(Group group) {

    }

    @Override
    public void showError(String title, String message) {
        showErrorAlert(title, message);
    }

    @Override
    public void hideLoading() {
        this.dismissProgressDialog();
    }

    @Override
    public void onGroupUpdated(Group group) {

    }

    @Override
    public void showSuccess(String title, String message) {
        showInfoAlert(title, message);
    }

    @Override
    public void showLoading() {
        // This uses the base class's progressDialog, which hideLoading closes through
        // dismissProgressDialog.
        super.progressDialog.show();
    }

    @Override
    public void onGroupRemoved(Group group) {

    }


}
