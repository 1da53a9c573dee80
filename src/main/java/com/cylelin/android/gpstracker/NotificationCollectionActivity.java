/*
 * Lists a user's notification rules and lets the user create, edit and delete them in a dialog.
 * onCreate injects three presenters with Dagger, attaches this activity to each of them, and reads
 * alarm types from a raw JSON resource. onStart loads the calendars, and their callback triggers
 * the notification load, so the list is only built once calendarMap exists. Item taps load
 * notification types once and then open the edit dialog, which creates or updates the rule
 * depending on whether its id is 0. Presenter callbacks then patch the adapter, and onStop cancels
 * all three presenters.
 */
package com.cylelin.android.gpstracker;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.NotificationCollectionComponent;
import com.cylelin.android.gpstracker.adapters.NotificationQuickAdapter;
import com.cylelin.android.gpstracker.holders.DialogNotificationHolder;
import com.cylelin.android.gpstracker.injection.CalendarModule;
import com.cylelin.android.gpstracker.di.injection.NotificationModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.injection.NotificationsModule;
import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.KeyName;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.NotificationParser;
import com.cylelin.android.gpstracker.mvp.model.Typed;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.presenter.CalendarPresenter;
import com.cylelin.android.gpstracker.presentation.presenter.NotificationEditPresenter;
import com.cylelin.android.gpstracker.presenter.NotificationPresenter;
import com.cylelin.android.gpstracker.utils.ResourceHelper;
import com.cylelin.android.gpstracker.utils.UserPermissions;
import com.cylelin.android.gpstracker.view.NotificationView;
import com.cylelin.android.gpstracker.view.NotificationEditView;
import com.cylelin.android.gpstracker.view.CalendarView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;

public class NotificationCollectionActivity extends BaseActivity implements NotificationView, NotificationEditView, CalendarView {
    public NotificationPresenter notificationPresenter;
    public NotificationEditPresenter notificationEditPresenter;
    public CalendarPresenter calendarPresenter;
    public User user;
    public Gson gson;
    public AppStates appStates;
    DialogNotificationHolder dialogHolder;
    NotificationQuickAdapter adapter;
    /**
     * The notification that the edit dialog works on: a fresh one from the add button, or the
     * tapped list item.
     */
    private Notification selectedNotification;
    List<KeyName> alarmTypes;
    Toolbar toolbar;
    RecyclerView recyclerView;
    FloatingActionButton buttonAdd;
    private List<Calendar> calendars;
    /**
     * Calendars keyed by id, in the order of the loaded list with the "No Value" entry first, and
     * handed to the list adapter. A duplicate id keeps the later calendar.
     */
    private LinkedHashMap<Long, Calendar> calendarMap;
    List<NotificationParser> notificationTypes = new ArrayList<>();

    /**
     * Callers must set selectedNotification first, because setupViews builds the dialog from it.
     */
    private void onEditRequested() {
        // Notification types are loaded once before the edit dialog is first shown.
        if (this.notificationTypes.isEmpty()) {
            this.notificationEditPresenter.loadNotificationTypes();
        } else {
            setupViews();
        }
    }

    @Override
    public void onNotificationTypesLoaded(List<Typed> notificationTypes) {
        // Each loaded type becomes a parser whose key is the raw type and whose show name is the
        // localized event name. The list is replaced as a whole, so the types are only loaded
        // once; this callback then opens the dialog that was waiting for them.
        List<NotificationParser> parsers = new ArrayList<>();
        for (Typed type : notificationTypes) {
            final NotificationParser parser = new NotificationParser();
            parser.setKey(type.getType());
            parser.setShowName(getLocalizedString(ResourceHelper.toEventName(type.getType())));
            parsers.add(parser);
        }
        this.notificationTypes = parsers;
        setupViews();
    }

    @Override
    public void onNotificationsLoaded(List<Notification> response) {
        setupList(response);
    }

    private void attachPresenters() {
        this.notificationEditPresenter.attachView(this);
        this.notificationPresenter.attachView(this);
        this.calendarPresenter.attachView(this);
    }

    @Override
    public void onCalendarsLoaded(List<Calendar> response) {
        // An empty result still continues after the error message, so the spinner offers at least
        // the "No Value" choice.
        if (response.isEmpty()) {
            showErrorMessage("You don't have Calendars!");
        }
        Calendar calendarNone = new Calendar();
        calendarNone.setName("No Value");
        // Inserted at index 0 of the presenter's own list, which therefore has to be modifiable.
        // The first spinner choice then means no calendar.
        response.add(0, calendarNone);
        this.calendars = response;
        this.calendarMap = new LinkedHashMap<>();

        for (Calendar calendar : this.calendars) {
            this.calendarMap.put(calendar.getId(), calendar);
        }

        // Notifications are loaded only after the calendars, so that setupList can pass a filled
        // calendarMap to the adapter.
        this.notificationPresenter.reset();
        this.notificationPresenter.setUser(this.user);
        this.notificationPresenter.loadNotifications();
    }

    @Override
    public void onCalendarsAvailable(List<Calendar> response) {
    }

    @Override
    public void onNotificationDeleted(Notification item) {
        item.readNotificators();
        final List<Notification> data = removeNotification(item);
        this.adapter.setNewData(data);
    }

    /**
     * Removes only the first item whose id matches, working on the adapter's own list, and returns
     * that same list. Nothing is removed when no id matches.
     */
    private List<Notification> removeNotification(Notification item) {
        final List<Notification> data = this.adapter.getData();
        for (final ListIterator<Notification> iterator = data.listIterator(); iterator.hasNext(); ) {
            if (iterator.next().getId() == item.getId()) {
                iterator.remove();
                break;
            }
        }
        return data;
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
    public void onNotificationUpdated(Notification item) {
        // The old copy is removed and the updated one is appended, so an edited rule moves to the
        // end of the list. If no copy was found, the item is simply added.
        item.readNotificators();
        final List<Notification> data = removeNotification(item);
        data.add(item);
        this.adapter.setNewData(data);
    }

    @Override
    public void showLoading() {
        this.progressDialog.show();
    }

    @Override
    public void onNotificationInserted(Notification notification) {
        // Notificators are parsed before the item is shown, the same way setupList handles each
        // loaded item.
        notification.readNotificators();
        this.adapter.addData(notification);
    }

    @Override
    public void attachNotifications(List<Notification> response) {
        setupList(response);
    }

    @Override
    public void onNotificationsAvailable(List<Notification> response) {
        setupList(response);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        // The bind must come before setupToolbar, because the toolbar field is only set by the
        // binding.
        ButterKnife.bind(this);
        this.setupToolbar(this.toolbar, "All Notifications", null, true);

        final ApplicationComponent applicationComponent =
                ((GPSTrackerApplication) getApplication()).getApplicationComponent();

        // Injection fills the presenters, user, gson and appStates. saveUser and attachPresenters
        // below read those fields, so they must come after it.
        NotificationCollectionComponent.builder()
                .applicationComponent(applicationComponent)
                .notificationsModule(new NotificationsModule())
                .notificationModule(new NotificationModule())
                .calendarModule(new CalendarModule())
                .sessionModule(new SessionModule())
                .build()
                .inject(this);

        saveUser(applicationComponent, this.user);
        attachPresenters();

        this.alarmTypes = fromJsonList(this.gson, KeyName.class,
                readRawResource(R.raw.alarm_types));

        // Each alarm type's show name is the localized string for its name, which the dialog
        // displays.
        for (final KeyName keyName : this.alarmTypes) {
            keyName.setShowName(getLocalizedString(keyName.getName()));
        }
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
        // Calendars are reloaded on every start, and their callback reloads the notifications too,
        // so the list is rebuilt each time the screen becomes visible.
        this.calendarPresenter.reset();
        this.calendarPresenter.setUser(this.user);
        this.calendarPresenter.loadCalendars();

        // A read-only user gets no add button. For that user no scroll listener or add action is
        // set up here.
        if (UserPermissions.isReadonlyForUser(this.user)) {
            makeViewGone(this.buttonAdd);
        } else {
            // The listener of an earlier start goes, so only one is ever set.
            this.recyclerView.clearOnScrollListeners();
            this.recyclerView.addOnScrollListener(new NotificationScrollListener(this));
            this.buttonAdd.setOnClickListener(v -> {
                // A new Notification is passed to the dialog, which titles it "Create
                // Notification" when its id is 0.
                this.selectedNotification = new Notification();
                onEditRequested();
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling all three presenters on stop keeps pending loads from calling back into a
        // stopped screen.
        this.calendarPresenter.cancel();
        this.notificationPresenter.cancel();
        this.notificationEditPresenter.cancel();
    }

    private void setupList(List<Notification> notifications) {
        // A new layout manager and a new adapter are made on every call, replacing the old ones.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each item's notificators are read before the adapter shows it.
        for (final Notification notification : notifications) {
            notification.readNotificators();
        }

        this.adapter = new NotificationQuickAdapter(notifications, this.calendarMap);
        this.adapter.openLoadAnimation();
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemClickListener((adapter, view, position) -> {
            this.selectedNotification = this.adapter.getItem(position);
            onEditRequested();
        });
        this.adapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The item at the long-pressed position is only read when the user confirms, and the
            // list changes in onNotificationDeleted once the presenter reports back.
            showCancelableAlert("Are you sure?", "Can't recover the Notification.", "Delete!",
                    sweetAlertDialog -> {
                        this.notificationEditPresenter.setNotification(this.adapter.getItem(position));
                        this.notificationEditPresenter.deleteNotification();
                        sweetAlertDialog.dismiss();
                    });
            // Returning true consumes the long press, so it does not also count as a click.
            return true;
        });
    }

    private void setupViews() {
        // A new view and dialog are built on every request, so no state from an earlier edit
        // carries over except what the notification itself holds.
        final View view = getLayoutInflater().inflate(R.layout.dialog_notifications_add, null);

        this.dialogHolder = new DialogNotificationHolder(this.selectedNotification, view, this.calendars);

        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .create();
        alertDialog.setView(view);

        this.dialogHolder.setAlarmKeyNames(this.alarmTypes);
        this.dialogHolder.setNotificationTypes(this.notificationTypes);
        this.dialogHolder.bindCalendarSpinner();
        setTextOrEmpty(
                this.dialogHolder.getDialogHeader(),
                this.selectedNotification.getId() == 0 ? "Create Notification" : "Update Notification");

        // Saving hands the notification to the presenter and closes the dialog at once; the list
        // updates later through the presenter callbacks.
        this.dialogHolder.getBtnUpdate().setOnClickListener(v -> {
            saveNotification(this.selectedNotification);
            alertDialog.dismiss();
        });
        alertDialog.show();
    }

    private void saveNotification(Notification notification) {
        // The notificators are written back into the notification before the presenter gets it,
        // which reverses the readNotificators done when it was listed.
        notification.writeNotificators();
        this.notificationEditPresenter.setNotification(notification);

        // An id of 0 marks a notification that has not been stored yet, so it is created; any
        // other id is updated.
        if (notification.getId() == 0) {
            this.notificationEditPresenter.createNotification();
        } else {
            this.notificationEditPresenter.updateNotification();
        }
    }
}
