/*
 * Abstract base for map screens with a bottom-sheet detail panel for one device. onCreate asks the
 * subclass for its layout through setContentLayout, binds the views and wraps the sheet in a
 * BottomSheetBehavior. updateDeviceDetails turns a Position's attributes into icons and text, and
 * its "Get Value" link hands the device back through onDeviceSelected. Empty ReportView callbacks
 * let subclasses override only the reports they use.
 */
package com.cylelin.android.gpstracker;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.marlonlom.utilities.timeago.TimeAgoMessages;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.view.ReportView;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.TimeDifferenceFormatter;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public abstract class MapBottomDetailsActivity extends BaseMapActivity implements ReportView {

    /**
     * Must be set by setContentLayout, through setLayoutId, before onCreate passes it to
     * setContentView.
     */
    protected int layoutId;
    /**
     * Set by setTimeZone; used to format the fix and server times shown in the panel.
     */
    TimeZone timeZone;

    LinearLayout todayFuelContainer;

    LinearLayout fuelAndEngineHoursContainer;

    LinearLayout customLinearLayout;

    TextView customKey1;

    TextView customKey2;

    TextView txtFuel;

    TextView txtDistance;

    NestedScrollView bottomSheet;

    TextView averageTodayFuel;

    TextView speed;

    TextView distance;

    ImageView ignitionToggle;

    ImageView acToggle;

    ImageView batteryToggle;

    ImageView lockToggle;

    ImageView doorToggle;

    TextView todayEngineHours;

    TextView totalEngineHours;

    TextView lastPingTime;

    TextView lastPingAgoText;

    TextView lastPingAgo;

    TextView odometer;

    /**
     * Created in onCreate, so the sheet methods below work only after super.onCreate.
     */
    BottomSheetBehavior bottomSheetBehavior;

    public void hideBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void showDevicePositions(List<Position> positions) {

    }

    @Override
    public void showPositionList(List<Position> positions) {

    }

    @Override
    public void showEventsByGroup(List<Event> events) {

    }

    @Override
    public void showEvents(List<Event> events) {

    }

    @Override
    public void showStops(List<StopReport> stops) {

    }

    @Override
    public void showTrips(List<TripReport> trips) {

    }

    @Override
    public void showTripList(List<TripReport> trips) {

    }

    @Override
    public void showDeviceStops(List<StopReport> stops) {

    }

    @Override
    public void showDeviceSummary(List<SummaryReport> reports) {

    }

    @Override
    public void showGroupStops(List<StopReport> stops) {

    }

    @Override
    public void showSummary(List<SummaryReport> summaries) {

    }

    @Override
    public void showGroupPositions(List<Position> positions) {

    }


    @Override
    public void showGroupTrips(List<TripReport> trips) {

    }

    @Override
    public void showEventsByDevice(List<Event> events) {

    }

    /**
     * Current time truncated to the minute in the device's default zone; e.g. 14:37:52.481 becomes
     * 14:37:00.000.
     */
    protected DateTime getTimeWithoutSeconds() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        return new DateTime(cal.getTime());
    }

    protected abstract void setContentLayout();

    /**
     * Midnight today in Joda's default time zone.
     */
    protected DateTime getStartOfDay() {
        return new DateTime().withTimeAtStartOfDay();
    }

    public void expandBottomSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * With enableClicks true, the panel hides fuel and engine hours and shows the fix time as
     * time-ago plus date. With enableClicks false, it shows those sections and the idle or running
     * state with server time. position must be non-null; device is read for command permission and
     * the "Get Value" link.
     */
    public void updateDeviceDetails(User user, Device device,
                                    String lastPingLabel,
                                    Position position, boolean enableClicks) {

        // Any one of the three keys shows the custom row; all three texts are filled, whether or
        // not their keys are present.
        if (position.attributesContainsKey("mtCustom1") ||
                position.attributesContainsKey("mtCustom2") || position.attributesContainsKey("fuel")) {
            customLinearLayout.setVisibility(View.VISIBLE);

            customKey1.setText(position.getCustomString("mtCustom1"));
            customKey2.setText(position.getCustomString("mtCustom2"));

            txtFuel.setText(position.getCustomString("fuel"));
        }
        else {
            customLinearLayout.setVisibility(View.GONE);
        }

        this.speed.setText(UnitFormatter.formatSpeed(user, position, false));

        // Each indicator has three states: key missing gives the no-value icon, true gives on,
        // false gives off. The same pattern is repeated below for charge, ac, blocked and door.
        int ignitionImg =  R.drawable.ignition_no_value;

        if (position.attributesContainsKey("ignition")) {
            if (position.getBooleanValue("ignition")) {
                ignitionImg = R.drawable.ignition_on;
            } else {
                ignitionImg = R.drawable.ignition_off;
            }
        }
        this.ignitionToggle.setImageResource(ignitionImg);

        int batteryImg = R.drawable.battery_charge_no_value;

        if (position.attributesContainsKey("charge")) {
            if (position.getBooleanValue("charge")) {
                batteryImg = R.drawable.battery_charge;
            } else {
                batteryImg = R.drawable.battery_discharge;
            }
        }

        this.batteryToggle.setImageResource(batteryImg);

        int acImg = R.drawable.ac_no_value;

        if (position.attributesContainsKey("ac")) {
            if (position.getBooleanValue("ac")) {
                acImg = R.drawable.ac_on;
            } else {
                acImg = R.drawable.ac_off;
            }
        }
        this.acToggle.setImageResource(acImg);

        boolean hasCommandPermission = device.getBoolean("commandPermission");

        // The lock icon appears only for devices with command permission. Invisible rather than
        // gone, so the icon row keeps its spacing.
        if (hasCommandPermission) {
            this.makeViewVisible(lockToggle);

            int lockImg = R.drawable.lock_no_value;

            if (position.attributesContainsKey("blocked")) {
                if (position.getBooleanValue("blocked")) {
                    lockImg = R.drawable.locked;
                } else {
                    lockImg = R.drawable.unlocked;
                }
            }

            this.lockToggle.setImageResource(lockImg);
        } else {
            this.makeViewInvisible(lockToggle);
        }

        int doorImg = R.drawable.door_no_value;

        if (position.attributesContainsKey("door")) {
            if (position.getBooleanValue("door")) {
                doorImg = R.drawable.door_open;
            } else {
                doorImg = R.drawable.door_close;
            }
        }

        this.doorToggle.setImageResource(doorImg);

        this.odometer.setText(UnitFormatter.formatAttribute(user, position, "totalDistance", true));
        this.distance.setText(UnitFormatter.formatAttribute(user, position, "todayDistance", false));

        // Panel views are reused between devices, so every branch sets its own visibility.
        if (enableClicks) {

            this.fuelAndEngineHoursContainer.setVisibility(View.GONE);

        } else {

            this.fuelAndEngineHoursContainer.setVisibility(View.VISIBLE);

            // A stored todayFuel value is shown green and plain. The listener and underline are
            // cleared because an earlier device may have left the "Get Value" link state on these
            // views.
            if (position.attributesContainsKey("todayFuel")) {
                todayFuelContainer.setVisibility(View.VISIBLE);
                averageTodayFuel.setText("~ " + UnitFormatter.formatVolumeAttribute(user, position,
                        "todayFuel", false));
                averageTodayFuel.setTextColor(ContextCompat.getColor(this, R.color.green_dark));
                averageTodayFuel.setOnClickListener(null);
                averageTodayFuel.setPaintFlags(averageTodayFuel.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
            else if (position.attributesContainsKey("fuel")) {
                // Raw fuel only: an underlined blue link that calls onDeviceSelected so the
                // subclass can fetch today's figure.
                todayFuelContainer.setVisibility(View.VISIBLE);
                averageTodayFuel.setText("Get Value");
                averageTodayFuel.setPaintFlags(averageTodayFuel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                averageTodayFuel.setTextColor(ContextCompat.getColor(this, R.color.blue_dark));

                averageTodayFuel.setOnClickListener((view) -> {
                    this.onDeviceSelected(device);
                });
            }
            else {
                todayFuelContainer.setVisibility(View.GONE);
            }

            // todayHours and hours are treated as milliseconds by the formatters below.
            long todayHours = position.getLong("todayHours");

            todayEngineHours.setText(formatTodayHours(todayHours));

            long hours = position.getLong("hours");

            totalEngineHours.setText(formatTotalHours(hours));
        }

        lastPingAgoText.setText(lastPingLabel);

        // On this path lastPingLabel precedes a time-ago string taken from the fix time.
        if (enableClicks) {
            lastPingAgo.setText(com.github.marlonlom.utilities.timeago.TimeAgo.using(position.getFixTime().getMillis()) + "");
            lastPingTime.setText(UnitFormatter.formatDateTime(timeZone, position.getFixTime()));
        }

        else {
            String lastAvailableText = "Not found";

            // With no idle time the text stays "Not found". When moving, it reads "Running".
            // Otherwise it gives the time-ago since going idle using the English since_messages
            // bundle, plus the time difference when the formatter returns one.
            if (position.getIdleAtTime() != null)
            {
                boolean running = position.getBooleanValue("motion");

                if (running)
                {
                    lastAvailableText = "Running";
                }
                else {
                    TimeAgoMessages.Builder builder = new TimeAgoMessages.Builder();
                    builder.setInnerBundle(ResourceBundle.getBundle("since_messages", Locale.ENGLISH));
                    TimeAgoMessages formatter = builder.build();

                    DateTime idleTime = position.getIdleAtTime();

                    lastAvailableText = com.github.marlonlom.utilities.timeago.TimeAgo.using(idleTime.getMillis(), formatter);
                    String timeDifference = TimeDifferenceFormatter.formatTimeDifference(idleTime,
                            new DateTime());
                    if (timeDifference != null) {
                        lastAvailableText += timeDifference;
                    }
                }
            }

            this.lastPingAgo.setText(lastAvailableText);
            // On this path the server time is shown, not the fix time.
            lastPingTime.setText(UnitFormatter.formatDateTime(timeZone, position.getServerTime()));
        }
        
    }

    /**
     * peekHeight is in dp and converted to pixels; the state is applied before hideability, so
     * STATE_HIDDEN at start depends on the same call.
     */
    public void setupBottomSheet(boolean isHideable, int state, int peekHeight) {
        bottomSheetBehavior.setState(state);
        bottomSheetBehavior.setHideable(isHideable);
        bottomSheetBehavior.setPeekHeight(dpToPx(peekHeight));
    }

    /**
     * Example: 9,000,000 ms gives 2 h and 150 min % 60 = 30 min, so "02h: 30m". Hours are not
     * capped at 24, and %02d only pads, so 125 hours prints "125h: 00m".
     */
    public String formatTodayHours(long millis) {
        long hours =  TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) %
                TimeUnit.HOURS.toMinutes(1);

        return String.format("%02dh: %02dm", hours, minutes);
    }

    /**
     * Same arithmetic as formatTodayHours, used for the device's total engine hours.
     */
    public String formatTotalHours(long millis) {
        long hours =  TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) %
                TimeUnit.HOURS.toMinutes(1);

        return String.format("%02dh: %02dm", hours, minutes);
    }

    protected abstract void onDeviceSelected(Device device);

    public void setTimeZone(User user) {
        this.timeZone = UnitFormatter.getUserTimeZone(user);
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * setContentLayout must set layoutId before setContentView. Views must be bound before
     * BottomSheetBehavior.from reads bottomSheet.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentLayout();

        setContentView(layoutId);
        ButterKnife.bind(this);
        // BottomSheetBehavior.from needs the bound bottomSheet to be a direct child of a
        // CoordinatorLayout with a bottom-sheet behavior; otherwise it throws.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    }
}
