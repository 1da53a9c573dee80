/*
 * Runs the login screen. The e-mail and password fields are checked with Saripaar, and a passing
 * form becomes a LoginCredential that goes to the injected LoginPresenter, which answers through
 * the LoginView callbacks. A successful login stores the user and an AppStates flag in
 * SettingsStore and opens the dashboard. Any later onCreate that finds the flag set forwards
 * straight to the dashboard. The presenter is attached in onCreate and onRestart and detached in
 * onStop, so each visible period has exactly one attachment.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.millitrack.rgms.gpstracker.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.DaggerLoginComponent;
import com.cylelin.android.gpstracker.di.module.LoginModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.mvp.presenter.LoginPresenter;
import com.cylelin.android.gpstracker.mvp.view.LoginView;
import com.cylelin.android.gpstracker.mvp.model.LoginCredential;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.cylelin.android.gpstracker.utils.SettingsStore;

import java.util.List;

public class LoginActivity extends BaseActivity implements Validator.ValidationListener, LoginView {

    public Gson gson;

    public LoginPresenter loginPresenter;

    LoginCredential loginCredential;
    User user;
    AppStates appStates;
    Validator validator;

    Button btnLogin;

    /**
     * Saripaar rule: at least 5 characters, with no required mix of letters, digits or symbols.
     */
    @Password(min = 5, scheme = Password.Scheme.ANY)
    TextInputEditText txtPassword;

    /**
     * Rules run in sequence order, so an empty field reports the empty-prompt message and never
     * also the invalid-email one.
     */
    @NotEmpty(sequence = 1, messageResId = R.string.prompt_email_empty)
    @Email(sequence = 2, messageResId = R.string.error_invalid_email)
    EditText txtUserName;

    TextView callManager;

    private void setupViews() {
        this.loginPresenter.attachView(this);
    }

    @Override
    public void onUnauthorized() {
        dismissProgressDialog();
    }

    @Override
    public void onLoginSucceeded(User user) {
        SettingsStore.saveUser(user);

        appStates = new AppStates();
        appStates.setLoginDisplayed(true);

        SettingsStore.saveAppStates(appStates);

        startActivityAndFinish(DashboardActivity.class, true);
    }

    @Override
    public void showError(String title, String message) {
        this.showInfoAlert(title, message);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        ButterKnife.bind(this);

        ApplicationComponent applicationComponent = ((GPSTrackerApplication) getApplication())
                .getApplicationComponent();

        // Injection has to come before the lines below, since they read loginPresenter, user and
        // appStates.
        DaggerLoginComponent.builder()
                .applicationComponent(applicationComponent)
                .loginModule(new LoginModule())
                .sessionModule(new SessionModule())
                .build().inject(this);

        saveUser(applicationComponent, user);

        setupViews();

        // Already logged in: go straight to the dashboard
        if (this.appStates.isLoginDisplayed()) {
            startActivityAndFinish(DashboardActivity.class, true);
        }

        validator = new Validator(this);
        validator.setValidationListener(this);

        // A click only starts validation; the login request is sent from onValidationSucceeded.
        btnLogin.setOnClickListener(view -> {
            validator.validate();
        });

        txtPassword.setOnKeyListener((view, keyCode, event) -> {
            // Only ACTION_DOWN of Enter is consumed, so one key press validates once; the matching
            // ACTION_UP falls through and returns false.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                validator.validate();
                return true;
            }
            return false;
        });

        String contact = SettingsStore.getManagerContact();

        // With no saved manager contact the call link is removed from the layout; otherwise
        // tapping it dials that number.
        if (contact== null)
        {
            this.makeViewGone(callManager);
        }
        else {
            callManager.setOnClickListener(view -> {
                dialPhone(contact);
            });
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        this.loginPresenter.detachView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The view detached in onStop is attached again when the screen comes back.
        setupViews();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // The base class shows the validation errors.
        super.onValidationFailed(errors);
    }

    @Override
    public void onValidationSucceeded() {
        loginCredential = new LoginCredential();
        loginCredential.setUsername(getTrimmedText(txtUserName));
        loginCredential.setPassword(txtPassword.getText().toString().trim());
        this.loginPresenter.login(loginCredential);
    }
}
