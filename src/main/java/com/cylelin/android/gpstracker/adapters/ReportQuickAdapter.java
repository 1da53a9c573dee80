/*
 * Binds rows for several report types, choosing the branch at bind time by the item's exact
 * runtime class: summary, trip, stop, event or position entries. The constructor indexes the given
 * devices by id. Event and position rows carry only a device id and need that index to show the
 * device name, while report rows take the name from the report itself. All values are formatted
 * with the user's unit and time settings through UnitFormatter. The layout passed in must contain
 * the view ids the chosen branch writes.
 */
package com.cylelin.android.gpstracker.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.BaseReport;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.Event;
import com.cylelin.android.gpstracker.mvp.model.Position;
import com.cylelin.android.gpstracker.mvp.model.StopReport;
import com.cylelin.android.gpstracker.mvp.model.SummaryReport;
import com.cylelin.android.gpstracker.mvp.model.TripReport;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import java.util.HashMap;
import java.util.List;

public class ReportQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * Built once in the constructor. A device with a repeated id replaces the earlier one, and
     * devices that arrive later are not looked up.
     */
    private HashMap<Long, Device> devicesById = new HashMap<>();
    private User user;

    public ReportQuickAdapter(List<T> data, User user, int layout, List<Device> deviceList) {
        super(layout, data);
        for (Device d : deviceList) {
            this.devicesById.put(d.getId(),d);
        }
        this.user = user;
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {


        // Class checks use equals, so a subclass of these types matches no branch and leaves the
        // row untouched. The checks are independent ifs, but any one class can match only one of
        // them.
        if (item.getClass().equals(SummaryReport.class)) {
            SummaryReport s = (SummaryReport)item;
            BaseReport baseReport = (BaseReport)item;

            helper.setText(R.id.txtName, baseReport.getDeviceName());
            helper.setText(R.id.txtDistance, UnitFormatter.formatDistance(user, baseReport.getDistance(), false));
            helper.setText(R.id.txtMaxSpeed, UnitFormatter.formatSpeed(user, baseReport.getMaxSpeed(), false));
            helper.setText(R.id.txtFuel, UnitFormatter.formatTwoDecimals(baseReport.getSpentFuel()));
            // Start and end times are shown only when the start time is present; otherwise both
            // lines are hidden, including the end time.
            if (s.getStartTime() != null) {
                helper.setVisible(R.id.txtStartTime, true);
                helper.setVisible(R.id.txtEndTime, true);
                helper.setText(R.id.txtStartTime, UnitFormatter.formatDateTime(user, s.getStartTime()));
                helper.setText(R.id.txtEndTime, UnitFormatter.formatDateTime(user, s.getEndTime()));
            } else {
                helper.setVisible(R.id.txtStartTime, false);
                helper.setVisible(R.id.txtEndTime, false);
            }
        }

        if (item.getClass().equals(TripReport.class)) {
            BaseReport baseReport = (BaseReport)item;

            helper.setText(R.id.txtName, baseReport.getDeviceName());
            // Unlike the summary row, trip values carry a label prefix such as "Distance: ", and
            // the distance is formatted with its flag set to true.
            helper.setText(R.id.txtDistance, "Distance: " + UnitFormatter.formatDistance(user, baseReport.getDistance(), true));
            helper.setText(R.id.txtMaxSpeed, "Max Speed: " + UnitFormatter.formatSpeed(user, baseReport.getMaxSpeed(), false));
            helper.setText(R.id.txtAverageSpeed, "Average Speed: " + UnitFormatter.formatSpeed(user, baseReport.getAverageSpeed(), false));
            helper.setText(R.id.txtFuel, "Spent fuel: " + UnitFormatter.formatTwoDecimals(baseReport.getSpentFuel()));

            TripReport t = (TripReport)item;

            helper.setText(R.id.txtStartAddress, "Start Address: " + t.getStartAddress());
            helper.setText(R.id.txtEndAddress, "End Address: " + t.getEndAddress());
            helper.setText(R.id.txtStartTime, "Start Time: " + UnitFormatter.formatDateTime(user, t.getStartTime()));
            helper.setText(R.id.txtEndTime, "End Time: " + UnitFormatter.formatDateTime(user, t.getEndTime()));
        }

        if (item.getClass().equals(StopReport.class)) {
            helper.setText(R.id.txtName, ((BaseReport)item).getDeviceName());
            // Stop rows have no distance, speed or fuel values, so those views are hidden rather
            // than left with stale text.
            helper.getView(R.id.txtDistance).setVisibility(View.GONE);
            helper.getView(R.id.txtMaxSpeed).setVisibility(View.GONE);
            helper.getView(R.id.txtAverageSpeed).setVisibility(View.GONE);
            helper.getView(R.id.txtFuel).setVisibility(View.GONE);

            StopReport s = (StopReport)item;
            helper.setText(R.id.txtAddress, "Address: " + s.getAddress());
            helper.setText(R.id.txtStartTime, "Arrival Time: " + UnitFormatter.formatDateTime(user, s.getStartTime()));
            helper.setText(R.id.txtEndTime, "Departure Time: " + UnitFormatter.formatDateTime(user, s.getEndTime()));

        }

        if (item.getClass().equals(Event.class)) {
            Event e = (Event)item;

            // The name comes from devicesById, so the event's device id must be among the devices
            // given to the constructor. Otherwise get returns null and getName throws
            // NullPointerException.
            helper.setText(R.id.txtName, devicesById.get(e.getDeviceId()).getName());
            helper.setText(R.id.txtEventType, "Event: " + e.getShowName());
            helper.setText(R.id.txtPingTime, "Ping Time: " + UnitFormatter.formatDateTime(user, e.getServerTime()));
            // The alarm type line appears only for events of type alarm and is hidden otherwise.
            // For example, an alarm event whose alarm attribute is sos shows "Type: sos".
            if (e.getType() != null && e.getType().equals("alarm")) {
                helper.getView(R.id.alarmType).setVisibility(View.VISIBLE);
                helper.setText(R.id.alarmType, "Type: " + e.getString("alarm"));
            } else {
                helper.getView(R.id.alarmType).setVisibility(View.GONE);
            }
        }

        if (item.getClass().equals(Position.class)) {
            Position p = (Position)item;
            // Same lookup as for events: the position's device id must be a key in devicesById.
            helper.setText(R.id.txtName, devicesById.get(p.getDeviceId()).getName());
            helper.setText(R.id.txtDistance, "Distance: " + UnitFormatter.formatAttribute(user, p, "distance",true));
            helper.setText(R.id.txtSpeed, "Speed: " + UnitFormatter.formatSpeed(user, p, false));
            helper.setText(R.id.txtOdometer, "Odometer: " + UnitFormatter.formatAttribute(user, p, "totalDistance", true));
            helper.setText(R.id.txtPingAddress, "Address: " + p.getAddress());
            helper.setText(R.id.txtLatitude, "Latitude: " + p.getLatitude());
            helper.setText(R.id.txtLongitude, "Longitude: " + p.getLongitude());
            // The ping time is formatted from the whole position rather than from a single time
            // value, unlike the event row.
            helper.setText(R.id.txtPingTime, "Ping Time: " + UnitFormatter.formatServerTime(user, p));
        }
    }
}
