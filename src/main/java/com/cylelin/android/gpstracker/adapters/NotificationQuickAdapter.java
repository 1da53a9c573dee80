/*
 * Binds each notification rule to a row showing its localized event name, an optional alarm list,
 * an optional calendar, and YES/NO flags for each delivery channel. The calendar map given to the
 * constructor is used only to look up calendar names by id.
 */
package com.cylelin.android.gpstracker.adapters;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.NotificationCollectionActivity;
import com.cylelin.android.gpstracker.mvp.model.Calendar;
import com.cylelin.android.gpstracker.mvp.model.Notification;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.ResourceHelper;

import java.util.LinkedHashMap;
import java.util.List;

public class NotificationQuickAdapter extends BaseQuickAdapter<Notification, BaseViewHolder> {

    private LinkedHashMap<Long, Calendar> calendars;


    public NotificationQuickAdapter(List<Notification> notifications, LinkedHashMap<Long, Calendar> calendars) {
        super(R.layout.list_item_notifications, notifications);
        this.calendars = calendars;
    }

    private String formatYesNo(boolean value) {
        return value ? "YES" : "NO";
    }

    @Override
    protected void convert(BaseViewHolder helper, Notification item) {

        // The event name is localized through the hosting activity, so mContext must be a
        // NotificationCollectionActivity; any other context makes this cast throw
        // ClassCastException.
        helper.setText(R.id.txtName, ((NotificationCollectionActivity) mContext).getLocalizedString(ResourceHelper.toEventName(item.getType())));

        String alarms = item.getString("alarms");
        TextView typesText = helper.getView(R.id.txtAlarmTypes);
        // Optional lines are hidden with GONE when empty and made visible explicitly otherwise, so
        // a recycled row never keeps the previous item's visibility. For example, alarms "sos"
        // shows "( sos )".
        if (EmptyChecks.isBlank(alarms)) {
            typesText.setVisibility(View.GONE);
        } else {
            typesText.setVisibility(View.VISIBLE);
            typesText.setText("( " + alarms + " )");
        }

        TextView calendarTxt = helper.getView(R.id.txtCalendar);
        // A calendar id of 0, or one missing from the map, hides the calendar line.
        if (item.getCalendarId() != 0 && calendars.containsKey(item.getCalendarId())) {
            calendarTxt.setVisibility(View.VISIBLE);
            calendarTxt.setText("Calendar: " + calendars.get(item.getCalendarId()).getName());
        } else {
            calendarTxt.setVisibility(View.GONE);
        }

        helper.setText(R.id.txtAllDevices, "All Devices: " + formatYesNo(item.getAlways()));
        helper.setText(R.id.txtWeb, "Web: " + formatYesNo(item.getWeb()));
        helper.setText(R.id.txtSMS, "SMS: " + formatYesNo(item.getSms()));
        helper.setText(R.id.txtMail, "Mail: " + formatYesNo(item.getMail()));
        helper.setText(R.id.txtFirebase, "FCM: " + formatYesNo(item.getFirebase()));

    }

}
