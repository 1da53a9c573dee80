/*
 * Screen for changing the signed-in user's own password. onCreate binds the views, injects the
 * presenter, user and helpers, saves the user and attaches itself to the presenter as its view.
 * Submit and Enter both start validation. When every field passes, the two new-password entries
 * are compared, and only if they match are the current and new passwords sent through the
 * presenter. The view is detached in onStop and attached again in onRestart, so presenter
 * callbacks only reach the screen while it is visible.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.millitrack.rgms.gpstracker.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.ResetPasswordComponent;
import com.cylelin.android.gpstracker.injection.ResetPasswordModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.mvp.model.ResetOwnPasswordData;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.ResetPasswordPresenter;
import com.cylelin.android.gpstracker.view.ResetPasswordView;

import java.util.List;

public class ResetPasswordActivity extends BaseActivity implements Validator.ValidationListener, ResetPasswordView {

    public ResetPasswordPresenter presenter;
    User user;
    public Gson gson;
    AppStates appStates;

    Toolbar toolbar;
    /**
     * Each of the three password fields must be non-empty and at least 5 characters, in any
     * character scheme, before onValidationSucceeded runs.
     */
    @NotEmpty
    @Password(scheme = Password.Scheme.ANY, min = 5)
    EditText txtPassword;
    @NotEmpty
    @Password(scheme = Password.Scheme.ANY, min = 5)
    EditText newTxtPassword;
    @NotEmpty
    @Password(scheme = Password.Scheme.ANY, min = 5)
    EditText confirmNewTxtPassword;
    Button btnSubmit;
    ResetOwnPasswordData resetData;
    Validator validator;

    // Validates the form when Enter is pressed in the given field.
    private void setSubmitOnEnter(EditText text) {
        // Returning true on Enter consumes the key, so the field does not also act on it; every
        // other key returns false and keeps its normal behaviour.
        text.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                validator.validate();
                return true;
            }
            return false;
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Views must be bound before the toolbar setup and the listeners below, because those use
        // the bound fields.
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Change Password", null, true);
        ApplicationComponent appComponent = ((GPSTrackerApplication) getApplication()).getApplicationComponent();
        ResetPasswordComponent.Builder builder = ResetPasswordComponent.builder();
        builder.setApplicationComponent(appComponent);
        builder.setResetPasswordModule(new ResetPasswordModule());
        builder.setSessionModule(new SessionModule());
        // Injection has to finish before saveUser and setupViews, since both read user and
        // presenter.
        builder.build().inject(this);
        saveUser(appComponent, user);
        setupViews();
        // The validator is created after the views are bound, because it looks up the annotated
        // EditText fields on this activity.
        validator = new Validator(this);
        validator.setValidationListener(this);
        btnSubmit.setOnClickListener(view -> validator.validate());
        setSubmitOnEnter(txtPassword);
        setSubmitOnEnter(newTxtPassword);
        setSubmitOnEnter(confirmNewTxtPassword);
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
        presenter.detachView();
    }

    @Override protected void onRestart() {
        super.onRestart();
        // The view detached in onStop is attached again when the screen comes back.
        setupViews();
    }

    @Override public void onValidationFailed(List<ValidationError> errors) {
        super.onValidationFailed(errors);
    }

    /**
     * Both new-password entries are trimmed before they are compared, so "abcde " and "abcde"
     * count as a match, while "abcde" and "abcdx" show an error and no request is sent.
     */
    @Override public void onValidationSucceeded() {
        resetData = new ResetOwnPasswordData();

        String password = getTrimmedText(newTxtPassword);
        if (!password.equals(getTrimmedText(confirmNewTxtPassword))) {
            showErrorMessage("Password don't match!");
            return;
        }
        // The current password is sent trimmed, in the same way as the new one.
        resetData.setPassword(getTrimmedText(txtPassword));
        resetData.setNewPassword(password);
        // The presenter is given the reset data and the user before resetPassword is called, so
        // that it has both when the request starts.
        presenter.setResetData(resetData);
        presenter.setUser(user);
        presenter.resetPassword();
    }

    private void setupViews() {
        presenter.attachView(this);
    }

    @Override public void showLoading() {
        progressDialog.show();
    }

    @Override public void hideLoading() {
        dismissProgressDialog();
    }

    @Override public void showSuccessDialog(String title, String message) {
        // Tapping the confirm button closes the dialog and then closes this screen.
        showConfirmAlert(title, message, (dialog -> {
            dialog.dismiss();
            finish();
        }));
    }

    @Override public void showError(String title, String message) {
        showInfoAlert(title, message);
    }

    @Override public void onPasswordChanged(User user) {
        // After a successful change the session is ended with logout; the user passed in is not
        // used.
        logout();
    }
}
