/*
 * Binds each device-with-position entry to a list row showing the device name, marker icon, latest
 * address, time, speed, today's distance and a set of status icons. The constructor resolves the
 * user's time zone once and keeps the user and context, and convert reuses them for every row to
 * format values and look up drawables by name. convert takes one of two paths. With a position it
 * derives every field and icon from that position. Without one it writes "No Data", zero speed and
 * distance, and the no-value icons.
 */
package com.cylelin.android.gpstracker.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.MarkerIconResolver;
import com.cylelin.android.gpstracker.utils.UnitFormatter;
import com.cylelin.android.gpstracker.utils.ResourceHelper;

import java.util.List;
import java.util.TimeZone;

public class HomeDeviceQuickAdapter extends BaseQuickAdapter<DeviceCumPosition, BaseViewHolder> {

    private User user;
    private TimeZone timeZone;
    private Context context;

    public HomeDeviceQuickAdapter(Context context, User user, List<DeviceCumPosition> data) {
        super(R.layout.list_item_device_position, data);
        this.user = user;
        // The zone is resolved once here and stored, so every row formats times with the zone
        // computed when the adapter was built.
        this.timeZone = UnitFormatter.getUserTimeZone(user);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceCumPosition item) {

        helper.setText(R.id.txtName, item.getDevice().getName());

        // The marker icon is resolved as a drawable name and then mapped to a resource id through
        // the context. This runs before the null check, so MarkerIconResolver is also called when
        // the position is null.
        String icon = MarkerIconResolver.getMarkerIconName(user, item.getPosition(), item.getDevice(), false, false);

        ImageView imageView = helper.getView(R.id.img);
        int iconId = ResourceHelper.getDrawableId(context,icon);
        imageView.setImageResource(iconId);

        // Both branches write every text field and icon. Recycled row views would otherwise keep
        // the previous device's address, time, speed, distance and status images.
        if(item.getPosition()!=null){
            helper.setText(R.id.txtPingAddress, "" + item.getPosition().getAddress()).
                    setText(R.id.txtPingTime, UnitFormatter.formatDateTime(timeZone, item.getPosition().getServerTime())).
                    setText(R.id.speed, UnitFormatter.formatSpeed(user, item.getPosition(),true)).
                    setText(R.id.distance, UnitFormatter.formatAttribute(user, item.getPosition(), "todayDistance", false));

            ImageView ignition = helper.getView(R.id.ignitionToggle);
            // Each status icon has three states: a missing attribute key gives the no-value
            // drawable, and otherwise the boolean picks the on or off drawable. For example,
            // ignition=true gives ignition_on, while a position without an ignition key gives
            // ignition_no_value.
            int ignitionId = item.getPosition().attributesContainsKey("ignition")?(item.getPosition().getBooleanValue("ignition")?
                    R.drawable.ignition_on: R.drawable.ignition_off) :R.drawable.ignition_no_value;
            ignition.setImageResource(ignitionId);

            ImageView battery = helper.getView(R.id.batteryToggle);
            int batteryId = item.getPosition().attributesContainsKey("charge")?(item.getPosition().getBooleanValue("charge")?
                    R.drawable.battery_charge: R.drawable.battery_discharge) : R.drawable.battery_charge_no_value;
            battery.setImageResource(batteryId);

            ImageView ac = helper.getView(R.id.acToggle);
            int acId = item.getPosition().attributesContainsKey("ac")?(item.getPosition().getBooleanValue("ac")?
                    R.drawable.ac_on: R.drawable.ac_off):R.drawable.ac_no_value;
            ac.setImageResource(acId);

            ImageView door = helper.getView(R.id.doorToggle);
            int doorId = item.getPosition().attributesContainsKey("door")?(item.getPosition().getBooleanValue("door")?
                    R.drawable.door_open: R.drawable.door_close):R.drawable.door_no_value;
            door.setImageResource(doorId);

            // The lock icon is shown only for devices whose commandPermission flag is true.
            // Otherwise the view is made INVISIBLE, which keeps its space in the row, unlike GONE.
            if(item.getDevice().getBoolean("commandPermission")){
                helper.getView(R.id.lockToggle).setVisibility(View.VISIBLE);
                ImageView lock = helper.getView(R.id.lockToggle);
                int lockId = item.getPosition().attributesContainsKey("blocked")?(item.getPosition().getBooleanValue("blocked")?
                        R.drawable.locked: R.drawable.unlocked) : R.drawable.lock_no_value;
                lock.setImageResource(lockId);
            }else {
                helper.getView(R.id.lockToggle).setVisibility(View.INVISIBLE);
            }

            ImageView lock = helper.getView(R.id.lockToggle);
            int lockId = item.getPosition().attributesContainsKey("blocked")?(item.getPosition().getBooleanValue("blocked")?
                    R.drawable.locked: R.drawable.unlocked) : R.drawable.lock_no_value;
            lock.setImageResource(lockId);

        }else{

            // With no position there is nothing to format, so the speed and distance are formatted
            // from 0.0 in the user's units instead of leaving the previous row's values.
            helper.setText(R.id.txtPingAddress, "No Data").
                    setText(R.id.txtPingTime, "No Data")
                    .setText(R.id.speed, UnitFormatter.formatSpeed(user, 0.0, true));
            helper.setText(R.id.distance, UnitFormatter.formatDistance(user, 0.0, false));

            //filled default data (no data icons) to position based view items
            ImageView ignition = helper.getView(R.id.ignitionToggle);
            ignition.setImageResource(R.drawable.ignition_no_value);

            ImageView battery = helper.getView(R.id.batteryToggle);
            battery.setImageResource(R.drawable.battery_charge_no_value);

            ImageView lock = helper.getView(R.id.lockToggle);
            lock.setImageResource(R.drawable.lock_no_value);

            ImageView ac = helper.getView(R.id.acToggle);
            ac.setImageResource(R.drawable.ac_no_value);

            ImageView door = helper.getView(R.id.doorToggle);
            door.setImageResource(R.drawable.door_no_value);
        }
    }
}
