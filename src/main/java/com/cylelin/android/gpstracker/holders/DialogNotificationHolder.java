/*
 * Binds a notification-settings dialog to a Notification model and writes each user change
 * straight back into that model. The constructor binds the views, registers this object on the
 * five delivery toggles and sets them from the model's flags; onStateChange then copies each
 * toggle's new state into the matching flag. setAlarmKeyNames has to be called before
 * setNotificationTypes, because setNotificationTypes runs updateAlarmSection, which loops over
 * alarmKeyNames whenever the type is "alarm". bindCalendarSpinner fills the calendar spinner from
 * the list given to the constructor, and getBtnUpdate lets the caller attach the dialog's update
 * action.
 */
package com.cylelin.android.gpstracker.holders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.androidbuts.multispinnerfilter.MultiSpinner;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.millitrack.rgms.gpstracker.R;
import com.nightonke.jellytogglebutton.JellyToggleButton;
import com.nightonke.jellytogglebutton.State;
import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.KeyName;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.mvp.model.NotificationParser;
import com.cylelin.android.gpstracker.utils.ListJoiner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class DialogNotificationHolder implements JellyToggleButton.OnStateChangeListener {
    TextView dialogHeader;

    TextView spinnerHeader;

    MaterialSpinner spinner;

    TextView alarmTypeSpinnerHeader;

    LinearLayout alarmTypeSpinnerLinearLayout;

    MultiSpinner spinnerAlarm;

    JellyToggleButton notificationAlwaysToggle;

    JellyToggleButton notificationWebToggle;

    JellyToggleButton notificationMailToggle;

    JellyToggleButton notificationSmsToggle;

    JellyToggleButton notificationFirebaseToggle;

    MaterialSpinner spinnerCalendar;

    Button btnUpdate;

    /**
     * Alarm choices in display order; the index of each entry matches the position of its show
     * name in the multi-spinner's map, which is how the selection callback turns checked positions
     * back into keys, so show names need to be distinct for those positions to line up.
     */
    List<KeyName> alarmKeyNames;

    /**
     * Edited in place by every listener in this class; the holder keeps no separate copy of the
     * chosen values.
     */
    Notification notification;
    List<Calendar> calendars;

    /**
     * Binding has to come first, since every view field is null until ButterKnife.bind assigns it.
     */
    public DialogNotificationHolder(Notification notification, View view, List<Calendar> calendars) {
        this.notification = notification;
        this.calendars = calendars;
        ButterKnife.bind(this, view);
        notificationAlwaysToggle.setOnStateChangeListener(this);
        notificationMailToggle.setOnStateChangeListener(this);
        notificationSmsToggle.setOnStateChangeListener(this);
        notificationWebToggle.setOnStateChangeListener(this);
        notificationFirebaseToggle.setOnStateChangeListener(this);
        notificationAlwaysToggle.setChecked(notification.getAlways());
        notificationMailToggle.setChecked(notification.getMail());
        notificationSmsToggle.setChecked(notification.getSms());
        notificationWebToggle.setChecked(notification.getWeb());
        notificationFirebaseToggle.setChecked(notification.getFirebase());
    }

    /**
     * Replaces the multi-spinner's entries with show-name to checked pairs; the callback gets one
     * boolean per entry in map order. Example: keys A, B, C with selection [true, false, true]
     * collect keys A and C, which are joined and stored under "alarms".
     */
    private void setupAlarmSpinner(LinkedHashMap<String, Boolean> items) {
        spinnerAlarm.setItems(items, (selected) -> {
            List<String> keys = new ArrayList<String>();
            for (int x = 0; x < selected.length; x++) {
                if (selected[x]) {
                    keys.add(alarmKeyNames.get(x).getKey());
                }
            }

            // Selected alarm keys are stored as a comma-separated list
            String preference = ListJoiner.joinValuesOrNull(keys, ",");
            // A null join result, with no alarm selected, drops the stored alarms.
            if (preference != null) {
                notification.set("alarms", preference);
            } else {
                notification.getAttributes().remove("alarms");
            }
        });
    }

    /**
     * Shows the alarm picker only for the "alarm" type; any other type, or none, hides it and
     * removes the stored alarms so stale choices don't outlive a type change.
     */
    private void updateAlarmSection() {
        if (notification.getType() == null || !notification.getType().equals("alarm")) {
            alarmTypeSpinnerHeader.setVisibility(View.GONE);
            alarmTypeSpinnerLinearLayout.setVisibility(View.GONE);
            notification.getAttributes().remove("alarms");
        } else {
            alarmTypeSpinnerHeader.setVisibility(View.VISIBLE);
            alarmTypeSpinnerLinearLayout.setVisibility(View.VISIBLE);
            String alarmPreferences = notification.getString("alarms");
            LinkedHashMap<String, Boolean> map = new LinkedHashMap<>();
            for (KeyName keyName : alarmKeyNames) {
                String name;
                Boolean value;
                // The stored value is split on commas and compared key by key, so a stored "A,C"
                // checks A and C and leaves B unchecked, and a key "A" is not matched by a stored
                // "AB".
                if (alarmPreferences != null && Arrays.asList(alarmPreferences.split(",")).contains(keyName.getKey())) {
                    name = keyName.getShowName();
                    value = true;
                } else {
                    name = keyName.getShowName();
                    value = false;
                }
                map.put(name, value);
            }
            setupAlarmSpinner(map);
        }
    }

    public Button getBtnUpdate() {
        return btnUpdate;
    }

    /**
     * Dispatches on view id, so a toggle whose id is none of the five cases changes nothing.
     */
    @Override
    public void onStateChange(float leftPercentage, State state, JellyToggleButton jtb) {
        // The toggle counts as enabled when it sits on the right
        boolean value = state.equals(State.RIGHT);
        switch (jtb.getId()) {
            case R.id.notificationAlwaysToggle:
                notification.setAlways(value);
                break;
            case R.id.notificationWebToggle:
                notification.setWeb(value);
                break;
            case R.id.notificationMailToggle:
                notification.setMail(value);
                break;
            case R.id.notificationSmsToggle:
                notification.setSms(value);
                break;
            case R.id.notificationFirebaseToggle:
                notification.setFirebase(value);
                break;
        }
    }

    public void setAlarmKeyNames(List<KeyName> alarmKeyNames) {
        this.alarmKeyNames = alarmKeyNames;
    }

    public TextView getDialogHeader() {
        return dialogHeader;
    }

    public void setNotificationTypes(List<NotificationParser> notificationTypes) {
        // A notification without a type takes the first one, which the spinner shows.
        if (notification.getType() == null && !notificationTypes.isEmpty()) {
            notification.setType(notificationTypes.get(0).getKey());
        }
        updateAlarmSection();
        // Falls back to position 0 when the type matches no entry's key, or when the type is still
        // null because the list was empty.
        int pos = 0;
        if (notification.getType() != null) {
            for (int x = 0, size = notificationTypes.size(); x < size; x++) {
                NotificationParser notificationParser = notificationTypes.get(x);
                if (notificationParser.getKey().equals(notification.getType())) {
                    pos = x;
                    break;
                }
            }
        }
        spinner.setItems(notificationTypes);
        // The listener is attached after this line, so the initial selection leaves the
        // notification's type as it was set above.
        spinner.setSelectedIndex(pos);
        // Each later pick stores the chosen entry's key and re-runs updateAlarmSection, which
        // shows or hides the alarm picker and refills it for the new type.
        spinner.setOnItemSelectedListener((spinner, position, id, notificationType) -> {
            notification.setType(((NotificationParser) notificationType).getKey());
            updateAlarmSection();
        });
    }

    /**
     * Preselects the calendar whose id equals the notification's calendar id; an id of 0, or one
     * not found in the list, leaves position 0 selected while the model keeps its old id until the
     * user picks.
     */
    public void bindCalendarSpinner() {
        int pos = 0;
        if (notification.getCalendarId() != 0) {
            for (int x = 0, size = calendars.size(); x < size; x++) {
                Calendar calendar = calendars.get(x);
                if (calendar.getId() == notification.getCalendarId()) {
                    pos = x;
                    break;
                }
            }
        }
        spinnerCalendar.setItems(calendars);
        spinnerCalendar.setSelectedIndex(pos);
        spinnerCalendar.setOnItemSelectedListener((spinner, position, id, calendar) -> notification.setCalendarId(((Calendar) calendar).getId()));
    }
}
