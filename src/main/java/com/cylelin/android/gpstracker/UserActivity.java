/*
 * Runs the screen for creating or editing one user, built on BaseAttributeActivity. It also opens
 * pickers that link devices, geofences, notifications, calendars, commands, drivers, groups, users
 * and attributes to that user, and it downloads a users-and-devices report. onCreate injects the
 * presenters and fills the form, either from a User passed in the data extra or from defaults
 * copied from the signed-in user. The update button runs Saripaar validation, and
 * onValidationSucceeded then calls createUser or updateUser, chosen by whether the edited user's
 * id is 0. Each attach action first loads every item of the signed-in user, and the matching
 * attach callback then reloads the edited user's own items so they can be bound against the shared
 * permission object. The presenters attach in onCreate and onResume and detach in onStop, while
 * the download listener is added in onResume and removed in onPause.
 */
package com.cylelin.android.gpstracker;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Min;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.nightonke.jellytogglebutton.State;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2core.DownloadBlock;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.UserActivityComponent;
import com.cylelin.android.gpstracker.injection.AttributeListModule;
import com.cylelin.android.gpstracker.injection.GeofenceListModule;
import com.cylelin.android.gpstracker.di.module.ApplicationModule;
import com.cylelin.android.gpstracker.injection.CalendarModule;
import com.cylelin.android.gpstracker.injection.DriverListModule;
import com.cylelin.android.gpstracker.injection.DeviceListModule;
import com.cylelin.android.gpstracker.injection.PermissionModule;
import com.cylelin.android.gpstracker.injection.GroupListModule;
import com.cylelin.android.gpstracker.injection.CommandModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.CommandListModule;
import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.injection.UsersModule;
import com.cylelin.android.gpstracker.presenter.AttributePresenter;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presenter.CommandListPresenter;
import com.cylelin.android.gpstracker.presenter.DeviceSearchPresenter;
import com.cylelin.android.gpstracker.presenter.DriverPresenter;
import com.cylelin.android.gpstracker.presenter.GeofencePresenter;
import com.cylelin.android.gpstracker.presentation.presenter.GroupsPresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.presenter.PermissionPresenter;
import com.cylelin.android.gpstracker.presenter.SendCommandPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.UserPresenter;
import com.cylelin.android.gpstracker.presenter.UserListPresenter;
import com.cylelin.android.gpstracker.view.AttributeView;
import com.cylelin.android.gpstracker.view.NotificationView;
import com.cylelin.android.gpstracker.mvp.view.UserCollectionView;
import com.cylelin.android.gpstracker.view.CommandView;
import com.cylelin.android.gpstracker.view.DeviceSearchView;
import com.cylelin.android.gpstracker.mvp.view.UserDetailView;
import com.cylelin.android.gpstracker.view.CalendarView;
import com.cylelin.android.gpstracker.view.PermissionView;
import com.cylelin.android.gpstracker.view.DriverCollectionView;
import com.cylelin.android.gpstracker.view.SendCommandView;
import com.cylelin.android.gpstracker.view.GroupCollectionView;
import com.cylelin.android.gpstracker.view.GeofenceCollectionView;
import com.cylelin.android.gpstracker.holders.DialogPointsHolder;
import com.cylelin.android.gpstracker.mvp.model.Attribute;
import com.cylelin.android.gpstracker.mvp.model.AttributeParser;
import com.cylelin.android.gpstracker.mvp.model.CALENDAR_USE_CASE;
import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.Command;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.Driver;
import com.cylelin.android.gpstracker.mvp.model.ExpirationExtendRequest;
import com.cylelin.android.gpstracker.mvp.model.ExpirationRequest;
import com.cylelin.android.gpstracker.mvp.model.Geofence;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.KeyName;
import com.cylelin.android.gpstracker.mvp.model.ManagedUser;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.mvp.model.PointsRequest;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.utils.DialogActions;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.PermissionListener;
import com.cylelin.android.gpstracker.utils.ResourceHelper;
import com.cylelin.android.gpstracker.utils.UnitFormatter;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import com.google.gson.Gson;

import io.blackbox_vision.datetimepickeredittext.view.DatePickerEditText;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.beanutils.BeanUtils;

public class UserActivity extends BaseAttributeActivity implements Validator.ValidationListener,
        UserDetailView, JellyToggleButton.OnStateChangeListener, SendCommandView, AttributeView, DriverCollectionView, GeofenceCollectionView, PermissionListener, PermissionView, CalendarView, CommandView, UserCollectionView, GroupCollectionView, NotificationView, DeviceSearchView, FetchListener {

    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult grants storage only
     * when the result comes back with this same code.
     */
    public static final int STORAGE_PERMISSION_CODE = 100;
    @BindView(R.id.txtName)
    @NotEmpty
    @Order(1)
    EditText txtName;

    @BindView(R.id.txtUserName)
    @NotEmpty
    @Order(2)
    EditText txtUserName;

    /**
     * Email has two rules. The sequence values make the empty check run before the format check,
     * so an empty field reports prompt_email_empty and not error_invalid_email.
     */
    @BindView(R.id.txtEmail)
    @NotEmpty(messageResId = R.string.prompt_email_empty, sequence = 1)
    @Order(4)
    @Email(messageResId = R.string.error_invalid_email, sequence = 2)
    EditText txtEmail;

    @BindView(R.id.txtMobileNumber)
    @NotEmpty
    @Order(3)
    @Length(min = 10)
    EditText txtMobileNumber;

    /**
     * The password has no annotations. Its rules are checked by hand in onValidationSucceeded
     * after Saripaar passes.
     */
    @BindView(R.id.txtPassword)
    TextInputEditText txtPassword;

    /**
     * Main-form expiration picker. setExpirationPicker sets it up in onCreate, and
     * onValidationSucceeded reads it back into editedUser.
     */
    @BindView(R.id.txtExpirationTime)
    DatePickerEditText txtExpirationTime;

    /**
     * This label and the other labels below are hidden next to their inputs for non-admin managers
     * in onCreateOptionsMenu.
     */
    @BindView(R.id.textPrepaid)
    TextView textPrepaid;

    @BindView(R.id.textUserLimit)
    TextView textUserLimit;

    @BindView(R.id.textDeviceLimit)
    TextView textDeviceLimit;

    @BindView(R.id.textExpirationTime)
    TextView textExpirationTime;

    @BindView(R.id.textAdmin)
    TextView textAdmin;

    /**
     * User limit must be 0 or more. Saripaar rejects -1 here.
     */
    @BindView(R.id.txtUserLimit)
    @NotEmpty
    @Min(0)
    EditText txtUserLimit;

    /**
     * Unlike the user limit, the device limit accepts -1 as its lowest value. -2 fails validation.
     */
    @BindView(R.id.txtDeviceLimit)
    @NotEmpty
    @Min(-1)
    EditText txtDeviceLimit;

    @BindView(R.id.txtLatitude)
    EditText txtLatitude;

    @BindView(R.id.txtLongitude)
    EditText txtLongitude;

    @BindView(R.id.txtZoom)
    EditText txtZoom;

    @BindView(R.id.spinnerMapLayer)
    MaterialSpinner spinnerMapLayer;

    @BindView(R.id.spinnerCoordinates)
    MaterialSpinner spinnerCoordinates;

    /**
     * Seven toggles feed onStateChange, which writes each one's RIGHT state into editedUser as
     * true.
     */
    @BindView(R.id.twelveToggle)
    JellyToggleButton twelveToggle;

    @BindView(R.id.readOnlyToggle)
    JellyToggleButton readOnlyToggle;

    @BindView(R.id.disabledToggle)
    JellyToggleButton disabledToggle;

    @BindView(R.id.adminToggle)
    JellyToggleButton adminToggle;

    @BindView(R.id.prepaidToggle)
    JellyToggleButton prepaidToggle;

    @BindView(R.id.deviceReadOnlyToggle)
    JellyToggleButton deviceReadOnlyToggle;

    @BindView(R.id.limitCommandsToggle)
    JellyToggleButton limitCommandsToggle;

    /**
     * Its click listener, set in onCreate, only starts validation. Saving happens in
     * onValidationSucceeded.
     */
    @BindView(R.id.btnUpdate)
    Button btnUpdate;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    /**
     * Handles create, update, points, expiration changes and token generation for the edited user.
     * Results come back through the UserDetailView callbacks below.
     */
    @Inject
    public UserPresenter userPresenter;

    @Inject
    public CommandListPresenter commandsPresenter;

    @Inject
    public AttributePresenter attributesPresenter;

    @Inject
    public PermissionPresenter permissionsPresenter;

    @Inject
    public SendCommandPresenter sendCommandPresenter;

    @Inject
    public DeviceSearchPresenter devicesPresenter;

    @Inject
    public DriverPresenter driversPresenter;

    @Inject
    public GeofencePresenter geofencesPresenter;

    @Inject
    public NotificationPresenter notificationsPresenter;

    @Inject
    public CalendarPresenter calendarsPresenter;

    /**
     * The signed-in user. It is the owner for every "load all" request, the source of defaults for
     * a new user, and the subject of the menu permission checks.
     */
    @Inject
    public User currentUser;

    @Inject
    public AppStates appStates;

    @Inject
    public Gson gson;

    /**
     * Built in onCreate over this activity's annotated fields. onValidationSucceeded and
     * onValidationFailed are its listener callbacks.
     */
    Validator validator;

    /**
     * The user being edited. An id of 0 means it is not yet created, which blocks every attach
     * action. onUserCreated and onUserUpdated replace it with the presenter's result.
     */
    User editedUser;

    /**
     * Read from raw JSON in loadMapAndCoordinateItems. Item keys are matched against the user's
     * map and coordinate-format values in onCreate.
     */
    List<KeyName> mapLayerItems;

    List<KeyName> coordinateItems;

    /**
     * Fallback texts passed to the set...OrDefault helpers in fillUserFields when the user has no
     * position or zoom.
     */
    String defaultLatitude;
    String defaultLongitude;
    String defaultZoom;

    @Inject
    public UserListPresenter usersPresenter;

    @Inject
    public GroupsPresenter groupsPresenter;

    /**
     * Stays null until onCalendarsLoaded first runs. The Notifications and Geofences actions treat
     * a non-null map as "calendars already fetched" and skip the reload. An empty map also counts.
     */
    LinkedHashMap<Long, Calendar> calendarsById;

    List<Calendar> calendars;

    /**
     * Set by loadCalendarsForUseCase so that onCalendarsLoaded knows which list to continue with.
     * attachCalendarUseCase clears it again.
     */
    CALENDAR_USE_CASE pendingCalendarUseCase;

    /**
     * Replaced with new views each time showPointsDialog runs. saveUserPoints reads the entered
     * values from it.
     */
    DialogPointsHolder pointsHolder;

    /**
     * The one report download that is tracked. Its id filters the Fetch callbacks in
     * handleDownloadUpdate, and onDestroy cancels it.
     */
    Request reportRequest;
    /**
     * Default Fetch instance taken in onCreate. This activity is its listener between onResume and
     * onPause, and onDestroy closes it.
     */
    com.tonyodev.fetch2.Fetch fetch;
    private SweetAlertDialog progressDialog;

    /**
     * Sent as the Accept header of the report request.
     */
    private String xlsxMimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    /**
     * Starts false. It is set either straight away on pre-M devices or by the permission result,
     * and the report action checks it.
     */
    private boolean storageGranted;

    /**
     * From Android M on, the permission is asked for at runtime and the answer arrives in
     * onRequestPermissionsResult. On older versions the manifest grant applies at install time, so
     * the flag is set at once.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        } else {
            storageGranted = true;
        }
    }

    /**
     * Sends an extension request that carries only the user id, and only for prepaid users.
     * Otherwise it shows a message and sends nothing.
     */
    private void extendUserValidity() {
        ExpirationExtendRequest extendRequest = new ExpirationExtendRequest();
        if (!editedUser.isPrepaid()) {
            showInfoMessage("User is not a prepaid user");
            return;
        } else {
            extendRequest.setUserId(editedUser.getId());
        }
        userPresenter.extendExpiration(extendRequest);
    }

    /**
     * The dialog's button closes the dialog and opens a confirmation alert. Only confirming that
     * alert calls extendUserValidity. The expiry line is formatted with the signed-in user's
     * settings.
     */
    private void showExtendValidityDialog() {

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_extend_validity, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        Button extendValidityBtn = dialogView.findViewById(R.id.extendValidity);
        extendValidityBtn.setOnClickListener(v -> {
            showCancelableAlert("Are you sure?", "This action will extend the validity of the user.", "Extend", (sweetAlertDialog -> {
                extendUserValidity();
                sweetAlertDialog.dismiss();
            }));
            dialog.dismiss();
        });
        dialog.setView(dialogView);
        setTextOrEmpty((TextView) dialogView.findViewById(R.id.txtExpirationTime), "Expiry: " + UnitFormatter.formatDateTime(currentUser, editedUser.getExpirationTime()));
        setTextOrEmpty(extendValidityBtn, getString(R.string.extend_user_expiration));
        dialog.show();
    }

    /**
     * Attaches this activity as the view of all twelve injected presenters. onStop detaches them,
     * so this runs both in onCreate and in every onResume.
     */
    private void registerPresenters() {
        userPresenter.attachView(this);
        commandsPresenter.attachView(this);
        permissionsPresenter.attachView(this);
        attributesPresenter.attachView(this);
        sendCommandPresenter.attachView(this);
        driversPresenter.attachView(this);
        geofencesPresenter.attachView(this);
        notificationsPresenter.attachView(this);
        calendarsPresenter.attachView(this);
        devicesPresenter.attachView(this);
        usersPresenter.attachView(this);
        groupsPresenter.attachView(this);
    }

    /**
     * Each item's display name is the localized string for its name key. This must run before
     * onCreate searches these lists for the spinner indexes.
     */
    private void loadMapAndCoordinateItems() {
        mapLayerItems = fromJsonList(gson, KeyName.class, readRawResource(R.raw.map_layer_items));
        for (KeyName item : mapLayerItems) {
            item.setShowName(getLocalizedString(item.getName()));
        }
        coordinateItems = fromJsonList(gson, KeyName.class, readRawResource(R.raw.coordinate_items));
        for (KeyName item : coordinateItems) {
            item.setShowName(getLocalizedString(item.getName()));
        }
    }

    /**
     * Copies the edited user into the form. It runs before the toggle listeners are registered in
     * onCreate.
     */
    private void fillUserFields() {
        setTextOrEmpty(txtName, editedUser.getName());
        setTextOrEmpty(txtUserName, editedUser.getUsername());
        setTextOrEmpty(txtEmail, editedUser.getEmail());
        setTextOrEmpty(txtMobileNumber, editedUser.getPhone());
        setTextOrEmpty(txtPassword, editedUser.getPassword());
        setTextOrEmpty(txtUserLimit, editedUser.getUserLimit());
        setTextOrEmpty(txtDeviceLimit, editedUser.getDeviceLimit());
        setDoubleOrDefault(txtLatitude, editedUser.getLatitude(), defaultLatitude);
        setDoubleOrDefault(txtLongitude, editedUser.getLongitude(), defaultLongitude);
        setIntOrDefault(txtZoom, editedUser.getZoom(), defaultZoom);
        setCompoundChecked(twelveToggle, editedUser.isTwelveHourFormat());
        setCompoundChecked(disabledToggle, editedUser.isDisabled());
        setCompoundChecked(adminToggle, editedUser.isAdministrator());
        setCompoundChecked(prepaidToggle, editedUser.isPrepaid());
        setCompoundChecked(readOnlyToggle, editedUser.isReadonly());
        setCompoundChecked(deviceReadOnlyToggle, editedUser.isDeviceReadonly());
        setCompoundChecked(limitCommandsToggle, editedUser.isLimitCommands());
    }

    /**
     * The dialog cannot be cancelled by the user. It closes only through dismissProgressDialog,
     * when a download completes or fails.
     */
    private void showProgressDialog() {
        progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.getProgressHelper().setBarColor(android.support.v4.content.ContextCompat.getColor(this, R.color.colorAccent));
        progressDialog.setTitleText("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Collects the points dialog values into a request. Remarks are added only when not blank.
     */
    private void saveUserPoints() {
        PointsRequest pointsRequest = new PointsRequest();
        pointsRequest.setUserId(editedUser.getId());
        String remarks = getTrimmedText(pointsHolder.getTxtRemarks());
        if (!EmptyChecks.isBlank(remarks)) {
            pointsRequest.set("remarks", remarks);
        }
        pointsRequest.setUserMaidenPoints(getLong(pointsHolder.getTxtUserMaidenPoints()));
        pointsRequest.setDeviceMaidenPoints(getLong(pointsHolder.getTxtDeviceMaidenPoints()));
        pointsRequest.setUserRevivalPoints(getLong(pointsHolder.getTxtUserRenewalPoints()));
        pointsRequest.setDeviceRevivalPoints(getLong(pointsHolder.getTxtDeviceRenewalPoints()));
        pointsRequest.setUserMaidenRate(getDouble(pointsHolder.getTxtUserMaidenRate()));
        pointsRequest.setDeviceMaidenRate(getDouble(pointsHolder.getTxtDeviceMaidenRate()));
        pointsRequest.setUserRevivalRate(getDouble(pointsHolder.getTxtUserRenewalRate()));
        pointsRequest.setDeviceRevivalRate(getDouble(pointsHolder.getTxtDeviceRenewalRate()));

        // Only the four points values decide whether anything changed. If just a rate is edited,
        // for example the user maiden rate from 1.0 to 2.0 with equal points, the message is shown
        // and nothing is sent.
        if ((editedUser.getUserMaidenPoints() == pointsRequest.getUserMaidenPoints()) &&
                (editedUser.getDeviceMaidenPoints() == pointsRequest.getDeviceMaidenPoints()) &&
                (editedUser.getUserRevivalPoints() == pointsRequest.getUserRevivalPoints()) &&
                (editedUser.getDeviceRevivalPoints() == pointsRequest.getDeviceRevivalPoints())) {
            showInfoMessage("There is no change into the User's points");
            return;
        }

        userPresenter.updatePoints(pointsRequest);
    }

    /**
     * Each opening builds a new holder, and only the four points fields are prefilled. The update
     * button closes the dialog even when saveUserPoints stops early.
     */
    private void showPointsDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_manager_points, null);
        pointsHolder = new DialogPointsHolder(dialogView);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(dialogView);
        setTextOrEmpty(pointsHolder.getDialogHeader(), "Points");
        setTextOrEmpty(pointsHolder.getTxtUserMaidenPoints(), editedUser.getUserMaidenPoints());
        setTextOrEmpty(pointsHolder.getTxtUserRenewalPoints(), editedUser.getUserRevivalPoints());
        setTextOrEmpty(pointsHolder.getTxtDeviceMaidenPoints(), editedUser.getDeviceMaidenPoints());
        setTextOrEmpty(pointsHolder.getTxtDeviceRenewalPoints(), editedUser.getDeviceRevivalPoints());
        pointsHolder.getBtnUpdate().setOnClickListener(v -> {
            saveUserPoints();
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * The local picker shadows the form's txtExpirationTime field. The date chosen here is sent
     * straight to updateExpiration and is not copied into the main form.
     */
    private void showUpdateValidityDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_update_validity, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        Button updateValidityBtn = dialogView.findViewById(R.id.updateValidity);
        DatePickerEditText txtExpirationTime = dialogView.findViewById(R.id.txtExpirationTime);
        // Same setup as the form picker: the user's current expiration, or one year from now when
        // there is none.
        setExpirationPicker(editedUser, txtExpirationTime);
        updateValidityBtn.setOnClickListener(v -> {
            showCancelableAlert("Are you sure?", "This action will reset the validity of the device.", "Update", (sweetAlertDialog -> {
                ExpirationRequest expirationRequest = new ExpirationRequest();
                expirationRequest.setUserId(editedUser.getId());
                expirationRequest.setExpirationTime(toDateTime(txtExpirationTime.getDate()));
                userPresenter.updateExpiration(expirationRequest);
                sweetAlertDialog.dismiss();
            }));
            dialog.dismiss();
        });
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Fetch callbacks can report other downloads, so anything whose id differs from reportRequest
     * is ignored. For the tracked one, the status updates the dialog title, and a non-null error
     * closes the dialog and offers a retry.
     */
    private void handleDownloadUpdate(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond, com.tonyodev.fetch2.Error error) {
        if (reportRequest.getId() == download.getId()) {
            handleDownloadStatus(download.getStatus(), download.getProgress());
            if (error != null) {
                dismissProgressDialog();
                showDownloadError(download.getError());
            }
        }
    }

    /**
     * Shows an error dialog with Retry and Cancel. UserActionCallback handles the choice.
     */
    private void showDownloadError(com.tonyodev.fetch2.Error error) {
        showActionDialog("Download Failed: ErrorCode: " + error, null, "Retry", "Cancel", false, 0, new UserActionCallback(this), DialogActions.ERROR);
    }

    /**
     * Only the title text changes here. QUEUED and ADDED always set "Downloading". COMPLETED and
     * DOWNLOADING set it only when the progress is -1: progress 40 returns with the title
     * unchanged, while -1 sets it. Every other status returns.
     */
    private void handleDownloadStatus(com.tonyodev.fetch2.Status status, int progress) {
        switch (status) {
            case QUEUED:
            case ADDED:
                updateProgressMessage("Downloading");
                break;
            case COMPLETED:
            case DOWNLOADING:
                if (progress != -1) {
                    return;
                }
                updateProgressMessage("Downloading");
                break;
            default:
                return;
        }
    }

    /**
     * Starts the full list load for the signed-in user. The matching attach callback then reloads
     * for the edited user. Clearing the pending use case after the switch stops a later
     * onCalendarsLoaded from repeating the load. A null argument does nothing.
     */
    private void attachCalendarUseCase(CALENDAR_USE_CASE calendarUseCase) {
        if (calendarUseCase != null) {
            switch (calendarUseCase) {
                case GEO_FENCE:
                    permissionsPresenter.cancel();
                    geofencesPresenter.setUser(currentUser);
                    geofencesPresenter.setRefresh(true);
                    geofencesPresenter.setLoadAll(true);
                    geofencesPresenter.load();
                    break;
                case NOTIFICATION:
                    permissionsPresenter.cancel();
                    notificationsPresenter.setUser(currentUser);
                    notificationsPresenter.setRefresh(true);
                    notificationsPresenter.setLoadAll(true);
                    notificationsPresenter.load();
                    break;
            }
            pendingCalendarUseCase = null;
        }
    }

    /**
     * The date display follows the device locale's medium date format. Without an expiration, the
     * picker shows today's date one year ahead.
     */
    private void setExpirationPicker(User user, DatePickerEditText txtExpirationTime) {
        txtExpirationTime.setManager(getSupportFragmentManager());
        txtExpirationTime.setDateFormat(DateFormat.getMediumDateFormat(getApplicationContext()));
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        if (user.getExpirationTime() != null) {
            calendar.setTimeInMillis(user.getExpirationTime().getMillis());
        } else {
            calendar.add(java.util.Calendar.YEAR, 1);
        }
        txtExpirationTime.setDate(calendar);
    }

    /**
     * The pending use case must be stored before the load starts, because onCalendarsLoaded reads
     * it to choose between continuing the use case and opening the calendar picker.
     */
    private void loadCalendarsForUseCase(CALENDAR_USE_CASE calendarUseCase) {
        pendingCalendarUseCase = calendarUseCase;
        calendarsPresenter.reset();
        calendarsPresenter.setUser(currentUser);
        calendarsPresenter.loadCalendars();
    }

    /**
     * The request carries the signed-in user's token as x-auth-token. The progress dialog opens
     * before enqueueing. On success, the request returned by Fetch replaces reportRequest so that
     * id checks use it. An enqueue error closes the dialog and offers a retry.
     */
    private void downloadReport(String reportUrl, String fileName) {
        String file = getDownloadFolder() + fileName;
        reportRequest = new Request(reportUrl, file);
        reportRequest.addHeader("Accept", xlsxMimeType);
        reportRequest.addHeader("x-auth-token", currentUser.getToken());
        showProgressDialog();
        fetch.enqueue(reportRequest, request -> {
            reportRequest = request;
        }, error -> {
            dismissProgressDialog();
            showDownloadError(error);
        });
    }

    /**
     * Does nothing until calendars have been loaded. A calendar id of 0 means no calendar, and ids
     * missing from the map keep whatever name they had.
     */
    private void assignGeofenceCalendarNames(List<Geofence> items) {
        if (calendarsById != null) {
            Calendar calendar;
            for (Geofence item : items) {
                if (item.getCalendarId() != 0) {
                    if (calendarsById.containsKey(item.getCalendarId())) {
                        calendar = calendarsById.get(item.getCalendarId());
                        item.setCalendarName(calendar.getName());
                    }
                }
            }
        }
    }

    /**
     * Same lookup as for geofences, applied to notifications before their picker is shown.
     */
    private void assignNotificationCalendarNames(List<Notification> items) {
        if (calendarsById != null) {
            Calendar calendar;
            for (Notification item : items) {
                if (item.getCalendarId() != 0) {
                    if (calendarsById.containsKey(item.getCalendarId())) {
                        calendar = calendarsById.get(item.getCalendarId());
                        item.setCalendarName(calendar.getName());
                    }
                }
            }
        }
    }

    /**
     * The leading slash joins the name onto the download folder path. For example, route
     * "usersAndDevicesBasic" gives "/usersAndDevicesBasic-" plus the generated name plus ".xlsx".
     */
    private String buildReportFileName(String route) {
        return "/" + route + "-" + UnitFormatter.generateFileName() + ".xlsx";
    }

    /**
     * For user id 42 and route "usersAndDevicesBasic", the result is base URL +
     * "reports/usersAndDevicesBasic?userId=42".
     */
    private String buildReportUrl(String route) {
        return com.cylelin.android.gpstracker.di.module.NetworkModule.getBaseUrl() + "reports/" + route + "?userId=" + editedUser.getId();
    }

    /**
     * Skipped while the activity is finishing, or when no dialog was ever created.
     */
    protected void dismissProgressDialog() {
        if (!isFinishing() && progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onAttributesLoaded(List<Attribute> items) {

    }

    @Override
    public void onDevicesLoaded(List<Device> items) {

    }

    @Override
    public void onGroupsAvailable(List<Group> items) {
        // The second load of each attach flow ends in an ...Available callback like this one. It
        // passes the edited user's items to bindModels together with the open picker and the
        // shared permission.
        bindModels(modelFragment, permission, items, this);
    }

    @Override
    public void attachAttributes(List<Attribute> attributes) {
        // The full list is shown first, then the edited user's own items are loaded with
        // setLoadAll(false). An empty full list stops here with an error.
        if (!attributes.isEmpty()) {
            showModelFragment("Attach Attributes", attributes);
            attributesPresenter.setUser(editedUser);
            attributesPresenter.setLoadAll(false);
            attributesPresenter.load();
        } else {
            showErrorMessage("You don't have Attributes!");
        }
    }

    @Override
    public void onCommandsLoaded(List<Command> items) {

    }

    @Override
    public void onNotificationsLoaded(List<Notification> items) {

    }

    /**
     * Devices use attach mode instead of setLoadAll. Attach mode true loaded the full list, and
     * false now loads the edited user's devices.
     */
    @Override
    public void attachDevices(List<Device> devices) {
        if (!devices.isEmpty()) {
            showModelFragment("Attach Devices", devices);
            devicesPresenter.setUser(editedUser);
            devicesPresenter.setAttachMode(false);
            devicesPresenter.loadDevices();
        } else {
            showErrorMessage("You don't have Devices!");
        }
    }

    /**
     * The map is rebuilt on every call, even for an empty list, so later notification or geofence
     * actions skip the reload. The calendars list is only replaced when items exist. With a
     * pending use case the flow continues there. Otherwise the calendar picker opens and the
     * edited user's linked calendars load.
     */
    @Override
    public void onCalendarsLoaded(List<Calendar> items) {
        calendarsById = new LinkedHashMap<>();
        if (!items.isEmpty()) {
            calendars = items;
            for (Calendar calendar : calendars) {
                calendarsById.put(calendar.getId(), calendar);
            }
            if (pendingCalendarUseCase != null) {
                attachCalendarUseCase(pendingCalendarUseCase);
            } else {
                showModelFragment("Attach Calendar", items);
                calendarsPresenter.setUser(editedUser);
                calendarsPresenter.loadLinked();
            }
        } else if (pendingCalendarUseCase != null) {
            // With no calendars there are no names to give, and the pending use case goes on.
            attachCalendarUseCase(pendingCalendarUseCase);
        } else {
            showErrorMessage("You don't have Calendar!");
        }
    }

    @Override
    public void onGeofencesAvailable(List<Geofence> items) {
        bindModels(modelFragment, permission, items, this);
    }

    @Override
    public void onDriversAvailable(List<Driver> items) {
        bindModels(modelFragment, permission, items, this);
    }

    @Override
    public void onDriversLoaded(List<Driver> items) {

    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @Override
    public void onStateChange(float progress, State state, JellyToggleButton jtb) {
        switch (jtb.getId()) {
            case R.id.twelveToggle:
                editedUser.setTwelveHourFormat(state.equals(State.RIGHT));
                break;
            case R.id.readOnlyToggle:
                editedUser.setReadonly(state.equals(State.RIGHT));
                break;
            case R.id.disabledToggle:
                editedUser.setDisabled(state.equals(State.RIGHT));
                break;
            case R.id.adminToggle:
                editedUser.setAdministrator(state.equals(State.RIGHT));
                break;
            case R.id.prepaidToggle:
                editedUser.setPrepaid(state.equals(State.RIGHT));
                break;
            case R.id.deviceReadOnlyToggle:
                editedUser.setDeviceReadonly(state.equals(State.RIGHT));
                break;
            case R.id.limitCommandsToggle:
                editedUser.setLimitCommands(state.equals(State.RIGHT));
                break;
        }
    }

    @Override
    public void onDeviceCountLoaded(long size) {

    }

    // Download listener callbacks; only the report download started here is tracked.
    @Override
    public void onAdded(Download download) {
        // The status is handled here before any id check, so an added download of any id can set
        // the dialog title. handleDownloadUpdate then repeats it for the tracked download.
        handleDownloadStatus(download.getStatus(), download.getProgress());
        handleDownloadUpdate(download, 0, 0, null);
    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
        handleDownloadUpdate(download, etaInMilliSeconds, downloadedBytesPerSecond, null);
    }

    @Override
    public void onError(Download download, com.tonyodev.fetch2.Error error, Throwable throwable) {
        // The Error argument is not used. The error is read from the download itself, and a
        // non-null value triggers the dialog close and retry offer.
        handleDownloadUpdate(download, 0, 0, download.getError());
    }

    @Override
    public void onDownloadBlockUpdated(Download download, DownloadBlock downloadBlock, int totalBlocks) {

    }

    @Override
    public void onStarted(Download download, List<? extends DownloadBlock> readOnlyBlocks, int alreadyDownloaded) {
        handleDownloadUpdate(download, 0, 0, null);
    }

    @Override
    public void onQueued(Download download, boolean alreadyDownloaded) {
        handleDownloadStatus(download.getStatus(), download.getProgress());
        handleDownloadUpdate(download, 0, 0, null);
    }

    @Override
    public void attachPermission(Permission item) {
        if (modelFragment != null) {
            // Marks the linked item in the open picker by its property id. Nothing happens when no
            // picker is open.
            modelFragment.selectItem(item.getPropertyId());
        }
    }

    @Override
    public void onUserDeleted(User user) {

    }

    @Override
    public void showError(String message, String action) {
        showErrorAlert(message, action);
    }

    @Override
    public void onWaitingNetwork(Download download) {

    }

    @Override
    public void detachPermission(Permission item) {
        if (modelFragment != null) {
            modelFragment.deselectItem(item.getPropertyId());
        }
    }

    @Override
    public void showSuccess(String title, String message) {
        showInfoAlert(title, message);
    }

    @Override
    public void showMessage(String title, String message) {
    }

    @Override
    public void onDevicesAvailable(List<Device> items) {
        bindModels(modelFragment, permission, items, this);
    }

    @Override
    public void onPaused(Download download) {
        handleDownloadUpdate(download, 0, 0, null);
    }

    @Override
    public void onPermissionAdded(Permission permission) {
        // Forwards the picker's selection to the permission presenter.
        permissionsPresenter.addPermission(permission);
    }

    /**
     * The created user; from now on the attach pickers link to it.
     */
    @Override
    public void onUserCreated(User user) {
        editedUser = user;
        // Mirrors onCreate, which sets the owner only for an existing user. Until this runs, a new
        // user's permission has no owner.
        permission.setOwnerClass(User.class);
        permission.setOwnerId(user.getId());
    }

    @Override
    public void showToken(String token) {
        // Shows the generated token with a Copy action. TokenCopyCallback receives the token.
        showActionDialog("Token: " + token, null, "Copy", "Cancel", false, 0, new TokenCopyCallback(this, token), DialogActions.DEFAULT);
    }

    @Override
    public void onDevicesUpdated(List<Device> items) {

    }

    @Override
    public void onResumed(Download download) {
        handleDownloadUpdate(download, 0, 0, null);
    }

    @Override
    public void onPermissionRemoved(Permission permission) {
        permissionsPresenter.removePermission(permission);
    }

    @Override
    public void onUserUpdated(User user) {
        // Only the model is replaced. The form fields are not refilled from the returned user.
        editedUser = user;
    }

    @Override
    public void onNotificationsAvailable(List<Notification> notifications) {
        bindModels(modelFragment, permission, notifications, this);
    }

    @Override
    public void onCommandsAvailable(List<Command> commands) {
        bindModels(modelFragment, permission, commands, this);
    }

    @Override
    public void onCancelled(Download download) {
        handleDownloadUpdate(download, 0, 0, null);
    }

    @Override
    public void onRemoved(Download download) {
        handleDownloadUpdate(download, 0, 0, null);
    }

    @Override
    public void onDeleted(Download download) {
        handleDownloadUpdate(download, 0, 0, null);
    }

    @Override
    public void attachNotifications(List<Notification> notifications) {
        // Notifications get a display name localized from their event type, and their calendar
        // names, before the picker opens. Then the edited user's own notifications load with
        // setLoadAll(false).
        if (!notifications.isEmpty()) {
            for (Notification item : notifications) {
                item.setShowName(getLocalizedString(ResourceHelper.toEventName(item.getType())));
            }
            assignNotificationCalendarNames(notifications);
            showModelFragment("Attach Notifications", notifications);
            notificationsPresenter.setUser(editedUser);
            notificationsPresenter.setLoadAll(false);
            notificationsPresenter.load();
        } else {
            showErrorMessage("You don't have Notifications!");
        }
    }

    @Override
    public void onCompleted(Download download) {
        // No id check is made here, so any completed download closes the progress dialog and
        // offers View through DownloadOpenCallback.
        dismissProgressDialog();
        showActionDialog("Downloading Complete", null, "View", "Cancel", true, 0, new DownloadOpenCallback(this, download), DialogActions.DEFAULT);
    }

    @Override
    public void attachGeofences(List<Geofence> geofences) {
        // Calendar names are filled from calendarsById before the picker opens. The edited user's
        // geofences then load with setLoadAll(false).
        if (!geofences.isEmpty()) {
            assignGeofenceCalendarNames(geofences);
            showModelFragment("Attach Geofences", geofences);
            geofencesPresenter.setUser(editedUser);
            geofencesPresenter.setLoadAll(false);
            geofencesPresenter.load();
        } else {
            showErrorMessage("You don't have Geofence!");
        }
    }

    @Override
    public void onDeviceListUpdated(List<Device> items) {

    }

    @Override
    public void onPositionsLoaded(List<DeviceCumPosition> items) {

    }

    @Override
    public void onUsersAvailable(List<User> users) {
        // Each User is copied into a ManagedUser by matching bean properties before binding. If a
        // copy throws, the exception is swallowed and the ManagedUser is still added with the
        // properties copied so far.
        List<ManagedUser> managedUsers = new ArrayList<>();
        for (User user : users) {
            ManagedUser managedUser = new ManagedUser();
            try {
                BeanUtils.copyProperties(managedUser, user);
            } catch (IllegalAccessException | InvocationTargetException ignored) {
            }
            managedUsers.add(managedUser);
        }
        bindModels(modelFragment, permission, managedUsers, this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before injection and form filling, because those steps use the bound
        // fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        ButterKnife.bind(this);
        setupToolbar(toolbar, "User", null, true);

        // Builds the activity component from the application component and one new module per
        // feature. inject fills every @Inject field, and each later step needs them.
        ApplicationComponent applicationComponent = ((GPSTrackerApplication) getApplication()).getApplicationComponent();
        UserActivityComponent.Builder builder = UserActivityComponent.builder();
        builder.applicationComponent(applicationComponent);
        builder.permissionModule(new PermissionModule());
        builder.sessionModule(new SessionModule());
        builder.deviceListModule(new DeviceListModule());
        builder.commandListModule(new CommandListModule());
        builder.groupListModule(new GroupListModule());
        builder.calendarModule(new CalendarModule());
        builder.attributeListModule(new AttributeListModule());
        builder.geofenceListModule(new GeofenceListModule());
        builder.notificationsModule(new NotificationsModule());
        builder.usersModule(new UsersModule());
        builder.commandModule(new CommandModule());
        builder.driverListModule(new DriverListModule());
        builder.build().inject(this);

        saveUser(applicationComponent, currentUser);

        loadMapAndCoordinateItems();

        // Without a User in the data extra, a new user is built. Its defaults are device-readonly
        // and limit-commands on, plus prepaid, position, units and timezone copied from the
        // signed-in user.
        editedUser = parseDataExtra(gson, User.class);
        if (editedUser == null) {
            editedUser = new User();
            editedUser.setDeviceReadonly(true);
            editedUser.setLimitCommands(true);
            editedUser.setPrepaid(currentUser.isPrepaid());
            editedUser.setLatitude(currentUser.getLatitude());
            editedUser.setLongitude(currentUser.getLongitude());
            editedUser.set("speedUnit", currentUser.getString("speedUnit"));
            editedUser.set("distanceUnit", currentUser.getString("distanceUnit"));
            editedUser.set("volumeUnit", currentUser.getString("volumeUnit"));
            // deviceInactiveTime is copied only when it is non-zero, and access.single only when
            // the signed-in user has that key.
            if (currentUser.getLong("deviceInactiveTime") != 0) {
                editedUser.set("deviceInactiveTime", currentUser.getLong("deviceInactiveTime"));
            }
            editedUser.set("timezone", currentUser.getString("timezone"));
            if (currentUser.attributesContainsKey("access.single")) {
                editedUser.set("access.single", currentUser.getBoolean("access.single"));
            }
        }

        // Saripaar reads the annotations on this activity's fields. A button click runs the check,
        // and the result arrives in onValidationSucceeded or onValidationFailed.
        validator = new Validator(this);
        validator.setValidationListener(this);
        btnUpdate.setOnClickListener(v -> validator.validate());

        fillUserFields();

        // The listeners are added after fillUserFields, so the initial values come from
        // setCompoundChecked instead of being written back through onStateChange.
        twelveToggle.setOnStateChangeListener(this);
        readOnlyToggle.setOnStateChangeListener(this);
        disabledToggle.setOnStateChangeListener(this);
        adminToggle.setOnStateChangeListener(this);
        prepaidToggle.setOnStateChangeListener(this);
        deviceReadOnlyToggle.setOnStateChangeListener(this);
        limitCommandsToggle.setOnStateChangeListener(this);

        setExpirationPicker(editedUser, txtExpirationTime);


        // Both indexes stay at 0 when the user has no value or no key matches.
        int mapLayerIndex = 0, coordinateIndex = 0;
        if (editedUser.getMap() != null) {
            int layerCount = mapLayerItems.size();
            for (int i = 0; i < layerCount; i++) {
                if (editedUser.getMap().equals(mapLayerItems.get(i).getKey())) {
                    mapLayerIndex = i;
                    break;
                }
            }
        }
        if (editedUser.getCoordinateFormat() != null) {
            int itemCount = coordinateItems.size();
            for (int i = 0; i < itemCount; i++) {
                if (editedUser.getCoordinateFormat().equals(coordinateItems.get(i).getKey())) {
                    coordinateIndex = i;
                    break;
                }
            }
        }

        spinnerMapLayer.setItems(mapLayerItems);
        spinnerMapLayer.setSelectedIndex(mapLayerIndex);
        spinnerMapLayer.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<KeyName>) (spinner, position, id, item) -> {
            editedUser.setMap((String) item.getKey());
        });
        // The selected key is written back right away. If the user's map value is not in the list,
        // index 0 is used and the first layer's key replaces it on the next save. The same holds
        // for the coordinate format below.
        editedUser.setMap((String) mapLayerItems.get(mapLayerIndex).getKey());

        spinnerCoordinates.setItems(coordinateItems);
        spinnerCoordinates.setSelectedIndex(coordinateIndex);
        spinnerCoordinates.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<KeyName>) (spinner, position, id, item) -> {
            editedUser.setCoordinateFormat((String) item.getKey());
        });
        editedUser.setCoordinateFormat((String) coordinateItems.get(coordinateIndex).getKey());

        // Only an existing user can own links. A new user gets its owner in onUserCreated.
        if (editedUser.getId() != 0) {
            permission.setOwnerClass(User.class);
            permission.setOwnerId(editedUser.getId());
        }
        registerPresenters();

        // The listener is not added here. onResume, which follows onCreate, adds it.
        fetch = com.tonyodev.fetch2.Fetch.Impl.getDefaultInstance();
        requestStoragePermission();
    }

    /**
     * Admins get the full edit menu except extend expiration. Users with a user limit get a
     * smaller menu and lose the admin, prepaid and limit fields. Anyone else gets no menu items
     * from here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (UserPermissions.isAdmin(currentUser)) {
            inflater.inflate(R.menu.user_edit_menu, menu);
            MenuItem extendExpirationMenu = menu.findItem(R.id.action_extend_expiration);
            extendExpirationMenu.setVisible(false);
        } else if (UserPermissions.hasUserLimit(currentUser)) {
            inflater.inflate(R.menu.user_edit_menu, menu);
            MenuItem attachUsersMenu = menu.findItem(R.id.action_users);
            MenuItem managerPointsMenu = menu.findItem(R.id.action_manager_points);
            MenuItem updateExpirationMenu = menu.findItem(R.id.action_update_expiration);
            MenuItem generatePublicTokenMenu = menu.findItem(R.id.action_generate_public_token);
            MenuItem generateUserDeviceMenu = menu.findItem(R.id.action_generate_user_device_report);
            MenuItem computedAttributesMenu = menu.findItem(R.id.action_computed_attributes);
            attachUsersMenu.setVisible(false);
            managerPointsMenu.setVisible(false);
            updateExpirationMenu.setVisible(false);
            generatePublicTokenMenu.setVisible(false);
            generateUserDeviceMenu.setVisible(false);
            computedAttributesMenu.setVisible(false);
            // Extending stays visible only for a prepaid manager whose user revival points are not
            // exhausted.
            if (!currentUser.isPrepaid() || UserPermissions.isUserRevivalPointsExhausted(currentUser)) {
                MenuItem extendExpirationMenu = menu.findItem(R.id.action_extend_expiration);
                extendExpirationMenu.setVisible(false);
            }

            List<View> editViews = new ArrayList<>();
            editViews.add(textAdmin);
            editViews.add(adminToggle);
            editViews.add(textPrepaid);
            editViews.add(prepaidToggle);
            editViews.add(textDeviceLimit);
            editViews.add(txtDeviceLimit);
            editViews.add(textUserLimit);
            editViews.add(txtUserLimit);
            // Expiration fields are hidden only from prepaid managers, who change validity through
            // the menu dialogs instead.
            if (currentUser.isPrepaid()) {
                editViews.add(txtExpirationTime);
                editViews.add(textExpirationTime);
            }
            makeViewsGone(editViews);

        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The tracked download is cancelled before Fetch is closed, so no transfer outlives the
        // activity.
        if (reportRequest != null) {
            fetch.cancel(reportRequest.getId());
        }
        fetch.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every action except home and Attributes needs a saved user, which means an id other than
        // 0.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_computed_attributes:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't attach Attributes without creating User");
                } else {
                    // The pattern for each list is the same. Clear permissions, load everything
                    // for the signed-in user with setLoadAll(true), and let the matching attach
                    // callback reload for the edited user.
                    permissionsPresenter.cancel();
                    attributesPresenter.setUser(currentUser);
                    attributesPresenter.setRefresh(true);
                    attributesPresenter.setLoadAll(true);
                    attributesPresenter.load();
                }
                return true;
            case R.id.action_attributes:
                // Unlike the other actions, this one has no id check and is passed both users.
                loadAttributes(currentUser, editedUser);
                return true;
            case R.id.action_commands:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't attach Commands without creating User");
                } else {
                    permissionsPresenter.cancel();
                    commandsPresenter.setUser(currentUser);
                    // Commands use a filter flag and attach mode. attachCommandsList later turns
                    // attach mode off to load the edited user's commands.
                    commandsPresenter.setFilterEnabled(true);
                    commandsPresenter.setAttachMode(true);
                    commandsPresenter.loadData();
                }
                return true;
            case R.id.action_notifications:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't attach Notifications without creating User");
                } else {
                    // Calendars are fetched first when they have never been loaded, so calendar
                    // names can be shown in the notification list.
                    if (calendarsById != null) {
                        attachCalendarUseCase(CALENDAR_USE_CASE.NOTIFICATION);
                    } else {
                        loadCalendarsForUseCase(CALENDAR_USE_CASE.NOTIFICATION);
                    }
                }
                return true;
            case R.id.action_devices:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't attach Devices without creating User");
                } else {
                    permissionsPresenter.cancel();
                    devicesPresenter.setUser(currentUser);
                    devicesPresenter.setAttachMode(true);
                    devicesPresenter.loadDevices();
                }
                return true;
            case R.id.action_geofences:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't attach Geofences without creating User");
                } else {
                    if (calendarsById != null) {
                        attachCalendarUseCase(CALENDAR_USE_CASE.GEO_FENCE);
                    } else {
                        loadCalendarsForUseCase(CALENDAR_USE_CASE.GEO_FENCE);
                    }
                }
                return true;
            case R.id.action_drivers:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't attach Drivers without creating User");
                } else {
                    permissionsPresenter.cancel();
                    driversPresenter.setUser(currentUser);
                    driversPresenter.setLoadAll(true);
                    driversPresenter.setRefresh(true);
                    driversPresenter.load();
                }
                return true;
            case R.id.action_groups:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't attach Group without creating User");
                } else {
                    permissionsPresenter.cancel();
                    groupsPresenter.setUser(currentUser);
                    groupsPresenter.load();
                }
                return true;
            case R.id.action_users:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't attach User without creating User");
                } else {
                    permissionsPresenter.cancel();
                    // The users presenter is not given a user before this full load. attachUsers
                    // later sets the edited user for loadLinked.
                    usersPresenter.load();
                }
                return true;
            case R.id.action_calendars:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't attach Calendars without creating User");
                } else {
                    // pendingCalendarUseCase is normally null here, so onCalendarsLoaded opens the
                    // calendar picker instead of a notification or geofence list.
                    permissionsPresenter.cancel();
                    calendarsPresenter.setUser(currentUser);
                    calendarsPresenter.loadCalendars();
                }
                return true;
            case R.id.action_manager_points:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't attach Points without creating User");
                } else {
                    // Points and update-expiration need the edited user to be prepaid. Extending
                    // also needs the signed-in user to be prepaid.
                    if (!editedUser.isPrepaid()) {
                        showInfoMessage("User is not a Prepaid User");
                        return true;
                    }
                    showPointsDialog();
                }
                return true;
            case R.id.action_update_expiration:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't update Expiry without creating User");
                } else {
                    if (!editedUser.isPrepaid()) {
                        showInfoMessage("User is not a Prepaid User");
                        return true;
                    }
                    showUpdateValidityDialog();
                }
                return true;
            case R.id.action_extend_expiration:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't extend Expiry without creating User");
                } else {
                    if (!currentUser.isPrepaid() || !editedUser.isPrepaid()) {
                        showInfoMessage("User is not a Prepaid User");
                        return true;
                    }
                    showExtendValidityDialog();
                }
                return true;
            case R.id.action_generate_public_token:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't generate token without creating User");
                } else {
                    userPresenter.generateToken(editedUser.getId());
                }
                return true;
            case R.id.action_generate_user_device_report:
                if (editedUser.getId() == 0) {
                    showErrorMessage("Can't generate Report without creating User");
                } else {
                    // The report is refused until storage permission has been granted.
                    if (!storageGranted) {
                        showInfoMessage("File permission not granted");
                        return true;
                    }
                    String route = "usersAndDevicesBasic";
                    String fileName = buildReportFileName(route);
                    String url = buildReportUrl(route);
                    downloadReport(url, fileName);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listener removal is paired with the listener being added in onResume.
        fetch.removeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One permission is requested, so only the first result is checked. A denial, an empty
        // result or any other request code sets the flag to false and shows the message.
        if (requestCode == STORAGE_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            storageGranted = true;
        } else {
            storageGranted = false;
            showInfoMessage("Storage Read/Write permission not given!");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenters that onStop released take this view again.
        registerPresenters();
        // If a report is still tracked, its current progress is fetched from Fetch and passed to
        // setProgress.
        fetch.addListener(this);
        if (reportRequest != null) {
            fetch.getDownload(reportRequest.getId(), download -> {
                if (download != null) {
                    setProgress((float) download.getProgress());
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // All twelve presenters are detached, matching registerPresenters. onResume attaches them
        // again.
        userPresenter.detachView();
        commandsPresenter.detachView();
        permissionsPresenter.detachView();
        attributesPresenter.detachView();
        sendCommandPresenter.detachView();
        driversPresenter.detachView();
        geofencesPresenter.detachView();
        notificationsPresenter.detachView();
        calendarsPresenter.detachView();
        devicesPresenter.detachView();
        usersPresenter.detachView();
        groupsPresenter.detachView();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Failure handling is left entirely to the base activity.
        super.onValidationFailed(errors);
    }

    @Override
    public void onValidationSucceeded() {

        editedUser.setName(getTrimmedText(txtName));
        editedUser.setUsername(getTrimmedText(txtUserName));
        editedUser.setEmail(getTrimmedText(txtEmail));
        editedUser.setPhone(getTrimmedText(txtMobileNumber));

        // Password rules run after Saripaar. A new user must give one, and any non-empty value
        // under 6 characters is rejected, for example "abc". For an existing user, an empty field
        // sends null.
        final String password = getTrimmedText(txtPassword);
        if (editedUser.getId() == 0 && password.isEmpty()) {
            showInfoMessage("Please also provide password.");
            return;
        } else if (!password.isEmpty() && password.length() < 6) {
            showInfoMessage("Password length should be at least 6.");
            return;
        } else if (!password.isEmpty()) {
            editedUser.setPassword(password);
        } else {
            editedUser.setPassword(null);
        }

        // Fields without annotations are parsed here, after the checks above. The expiration comes
        // from the main-form picker.
        editedUser.setExpirationTime(toDateTime(txtExpirationTime.getDate()));
        editedUser.setUserLimit(getInt(txtUserLimit));
        editedUser.setDeviceLimit(getInt(txtDeviceLimit));
        editedUser.setLatitude(getDouble(txtLatitude));
        editedUser.setLongitude(getDouble(txtLongitude));
        editedUser.setZoom(getInt(txtZoom));

        // The id decides the call: 0 creates, and anything else updates. onUserCreated or
        // onUserUpdated then returns the result.
        userPresenter.setUser(editedUser);
        if (editedUser.getId() != 0) {
            userPresenter.updateUser();
        } else {
            userPresenter.createUser();
        }
    }

    protected void updateProgressMessage(String message) {
        // Does nothing when no dialog exists or it is already hidden.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.setTitleText(message);
            }
        }
    }

    @Override
    public void attachCommandsList(List<Command> items) {
        // An empty full list ends the flow with an error. Otherwise attach mode is switched off to
        // load the edited user's commands into the picker.
        if (!items.isEmpty()) {
            showModelFragment("Attach Commands", items);
            commandsPresenter.setUser(editedUser);
            commandsPresenter.setAttachMode(false);
            commandsPresenter.loadData();
        } else {
            showErrorMessage("You don't have Commands!");
        }
    }

    @Override
    public void onUsersUpdated(List<User> users) {

    }

    @Override
    public void attachUsers(List<User> users) {
        // Users and groups load the edited user's links through loadLinked instead of
        // setLoadAll(false).
        if (!users.isEmpty()) {
            // loadLinked fetches the users already linked to the edited user. onUsersAvailable
            // then binds them.
            showModelFragment("Attach Users", users);
            usersPresenter.setUser(editedUser);
            usersPresenter.loadLinked();
        } else {
            showErrorMessage("You don't have Users!");
        }
    }

    @Override
    public void onCalendarsAvailable(List<Calendar> items) {
        bindModels(modelFragment, permission, items, this);
    }

    @Override
    public void attachGroups(List<Group> groups) {
        // Groups follow the users pattern: the picker shows the full list, then loadLinked loads
        // the edited user's groups.
        if (!groups.isEmpty()) {
            showModelFragment("Attach Groups", groups);
            groupsPresenter.setUser(editedUser);
            groupsPresenter.loadLinked();
        } else {
            showErrorMessage("You don't have Groups!");
        }
    }

    @Override
    public void onAttributesAvailable(List<Attribute> items) {
        bindModels(modelFragment, permission, items, this);
    }

    @Override
    public void setupViews() {
        // Attribute definitions come from two raw lists, plus the admin list for admins only.
        attributes = fromJsonList(gson, AttributeParser.class, readRawResource(R.raw.user_attributes));
        attributes.addAll(fromJsonList(gson, AttributeParser.class, readRawResource(R.raw.common_user_attributes)));
        if (UserPermissions.isAdmin(currentUser)) {
            attributes.addAll(fromJsonList(gson, AttributeParser.class, readRawResource(R.raw.admin_user_attributes)));
        }
    }

    @Override
    public void attachDrivers(List<Driver> drivers) {
        // An empty full list stops with an error. Otherwise the edited user's drivers load with
        // setLoadAll(false) and are bound in onDriversAvailable.
        if (!drivers.isEmpty()) {
            showModelFragment("Attach Drivers", drivers);
            driversPresenter.setUser(editedUser);
            driversPresenter.setLoadAll(false);
            driversPresenter.load();
        } else {
            showErrorMessage("You don't have Drivers!");
        }
    }
}
