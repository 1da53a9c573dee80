/*
 * Lets the user pick a time range and lists the points transactions fetched for it. onCreate binds
 * the views, builds a PointsTransactionComponent on the application component to inject
 * dependencies, attaches this activity to the TransactionHistoryPresenter and hides the add
 * button. A range comes either from the TimeIntervalDialogFragment, opened on every resume and
 * from the toolbar time action, or from a date range picker followed by a time range picker that
 * ends in loadTransactions. The TransactionHistoryView callbacks toggle a progress dialog and
 * rebuild the list adapter.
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

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.PointsTransactionQuickAdapter;
import com.cylelin.android.gpstracker.di.component.ApplicationComponent;
import com.cylelin.android.gpstracker.di.component.PointsTransactionComponent;
import com.cylelin.android.gpstracker.injection.PointsTransactionModule;
import com.cylelin.android.gpstracker.injection.SessionModule;
import com.cylelin.android.gpstracker.fragments.TimeIntervalDialogFragment;
import com.cylelin.android.gpstracker.mvp.model.PointsTransaction;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.mvp.model.utils.AppStates;
import com.cylelin.android.gpstracker.ui.presenter.TransactionHistoryPresenter;
import com.cylelin.android.gpstracker.ui.view.TransactionHistoryView;
import com.cylelin.android.gpstracker.utils.UnitFormatter;
import com.cylelin.android.gpstracker.utils.UserPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

public class PointsTransactionActivity extends FragmentBindingHelper implements TransactionHistoryView, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {
    Toolbar toolbar;
    public TransactionHistoryPresenter presenter;
    public Gson gson;

    public AppStates appStates;
    public User user;

    RecyclerView recyclerView;

    FloatingActionButton buttonAdd;

    PointsTransactionQuickAdapter adapter;
    /**
     * Both stay null until onDateSet fills them, and onTimeSet calls methods on both. This holds
     * because the private showTimePicker is opened only from onDateSet.
     */
    DateTime fromDate = null, toDate = null;
    private List<String> transactionTypes = new ArrayList<>();
    private List<String> operations = new ArrayList<>();
    private String selectedType;
    private String selectedOperation;

    private void attachPresenter() {
        presenter.attachView(this);
    }


    /**
     * Opens the range date picker on today's date, with selectable years limited to 2017 through
     * 2030; the chosen start and end dates come back through onDateSet.
     */
    final void showDatePicker() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setThemeDark(false);
        datePickerDialog.vibrate(false);
        datePickerDialog.setYearRange(2017, 2030);
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }


    private void showTimePicker() {
        // Start time defaults to midnight
        Calendar startTime = Calendar.getInstance();
        // Calendar.HOUR is the 12-hour field, so HOUR 0 with AM_PM set to AM gives HOUR_OF_DAY 0.
        // At 15:45 this yields 00:00:00.000 today as the picker's start time.
        startTime.set(Calendar.HOUR, 0);
        startTime.set(Calendar.MINUTE, 0);
        startTime.set(Calendar.SECOND, 0);
        startTime.set(Calendar.MILLISECOND, 0);
        startTime.set(Calendar.AM_PM, Calendar.AM);

        // Current time end time
        Calendar currentTime = Calendar.getInstance();
        // The range end starts at the current time in 24-hour form, for example 15 and 45 at 3:45
        // PM.
        int endHour = currentTime.get(Calendar.HOUR_OF_DAY);
        int endMinute = currentTime.get(Calendar.MINUTE);

        //Set a Start Time
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this,
                startTime.get(Calendar.HOUR_OF_DAY),
                startTime.get(Calendar.MINUTE),
                false, endHour, endMinute);
        timePickerDialog.setThemeDark(false);
        timePickerDialog.show(getFragmentManager(), "Timepickerdialog");

    }

    /**
     * Each call replaces any earlier adapter, so every result set is shown from scratch with the
     * load animation; item clicks trigger nothing.
     */
    private void setupTransactionList(List<PointsTransaction> list, int layoutRes) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PointsTransactionQuickAdapter(this, list, user, layoutRes);
        adapter.setOnItemClickListener((adapter, view, position) -> {
        });
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clears the first and next page markers and resets paging before setting the filters, so the
     * fetch starts from the first page rather than continuing an earlier range. Admins get the
     * admin flag set to true and users with a user limit get false; for anyone else the flag keeps
     * whatever value the presenter already had.
     */
    void loadTransactions(DateTime fromDate, DateTime toDate) {
        presenter.setNextPage(null);
        presenter.setFirstPage(null);
        presenter.resetPaging();
        presenter.setUser(user);
        if (UserPermissions.isAdmin(user))
            presenter.setAdmin(true);
        else if (UserPermissions.hasUserLimit(user))
            presenter.setAdmin(false);
        presenter.setFromDate(fromDate);
        presenter.setToDate(toDate);
        presenter.fetchTransactions();
    }

    /**
     * The dialog works in the user's own time zone and offers month intervals.
     * PointsTransactionTimeListener receives both this activity and the fragment so it can act on
     * the choice.
     */
    private void showTimeFilter() {
        TimeIntervalDialogFragment fragment = TimeIntervalDialogFragment.newInstance();
        fragment.setTimeZone(UnitFormatter.getUserTimeZone(user));
        fragment.setShowMonthIntervals(true);
        fragment.setTimeClickListener(
                new PointsTransactionTimeListener(this, fragment)
        );
        showFragment(fragment);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

        // The picker's month is zero-based like Calendar's, while Joda's is one-based, hence the
        // +1: a pick of 0 for January becomes 1. Both dates start at midnight in the device's
        // default zone, not in the user zone that showTimeFilter uses.
        fromDate = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, DateTimeZone.forTimeZone(TimeZone.getDefault()));
        toDate = new DateTime(yearEnd, monthOfYearEnd + 1, dayOfMonthEnd, 0, 0, 0, DateTimeZone.forTimeZone(TimeZone.getDefault()));
        // Only a strictly later start is rejected, so equal dates pass. For example, picking the
        // same day for both opens the time picker, and the times chosen there set the range.
        if (fromDate.getMillis() > toDate.getMillis()) {
            showInfoMessage("From date is larger than To date!");
        } else
            showTimePicker();
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int hourOfDayEnd, int minuteEnd) {

        // Only the hour and minute are replaced; seconds and milliseconds keep the zero set in
        // onDateSet.
        fromDate = fromDate.withHourOfDay(hourOfDay);
        fromDate = fromDate.withMinuteOfHour(minute);

        toDate = toDate.withHourOfDay(hourOfDayEnd);
        toDate = toDate.withMinuteOfHour(minuteEnd);
        Duration diff = new Duration(fromDate, toDate);

        // getStandardDays counts whole 24-hour days and drops the remainder. A range of 100 days
        // and 23 hours gives 100 and is fetched, while 101 days is refused.
        if (diff.getStandardDays() > 100) {
            showErrorMessage("Can't fetch data more than 100 days");
        } else
            loadTransactions(fromDate, toDate);

    }

    @Override
    public void showTransactionsList(List<PointsTransaction> list) {
        setupTransactionList(list, R.layout.list_item_points_transactions);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();

    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_collection);
        // The views must be bound before setupToolbar reads toolbar. inject(this) must run before
        // saveUser and attachPresenter, which use user and presenter; nothing else in this class
        // assigns those two fields.
        ButterKnife.bind(this);
        setupToolbar(toolbar, "Transaction History", null, true);
        ApplicationComponent appComponent = ((GPSTrackerApplication) this.getApplication()).getApplicationComponent();
        PointsTransactionComponent.Builder builder = PointsTransactionComponent.builder();
        builder.setApplicationComponent(appComponent);
        builder.setPointsTransactionModule(new PointsTransactionModule());
        builder.setSessionModule(new SessionModule());
        builder.build().inject(this);
        saveUser(appComponent, user);
        attachPresenter();
        makeViewGone(buttonAdd);
        // The defaults are USER_MAIDEN_POINTS and ADD. The lists below are appended once per
        // activity instance, giving eight type names and two operations.
        selectedType = "USER_MAIDEN_POINTS";
        selectedOperation = "ADD";
        transactionTypes.add("USER_MAIDEN");
        transactionTypes.add("USER_MAIDEN_POINTS");
        transactionTypes.add("USER_REVIVAL");
        transactionTypes.add("USER_REVIVAL_POINTS");
        transactionTypes.add("DEVICE_MAIDEN");
        transactionTypes.add("DEVICE_MAIDEN_POINTS");
        transactionTypes.add("DEVICE_REVIVAL");
        transactionTypes.add("DEVICE_REVIVAL_POINTS");
        operations.add("ADD");
        operations.add("DEDUCT");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.points_transaction_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_time:
                showTimeFilter();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The presenter that onStop released takes this view again.
        attachPresenter();
        // The range dialog opens on every resume, including the first one after onCreate.
        showTimeFilter();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
    }


}
