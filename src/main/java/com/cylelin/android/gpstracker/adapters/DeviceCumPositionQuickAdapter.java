/*
 * Shows one row per device, pairing the device with its latest position: name, marker icon,
 * today's distance, address, server time, speed and status icons for ignition, charge, ac, door
 * and blocked. The user given at construction goes to every formatter and to the icon resolver, so
 * units and formats follow that user. The context is used only to turn the icon name into a
 * drawable id. When a device has no position, the row shows "No Data" placeholders, zero speed and
 * distance, the expiry date if one is set, and the no-value icon for every status toggle.
 */
package com.cylelin.android.gpstracker.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.DeviceCumPosition;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.MarkerIconResolver;
import com.cylelin.android.gpstracker.utils.ResourceHelper;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import java.util.List;

public class DeviceCumPositionQuickAdapter extends BaseQuickAdapter<DeviceCumPosition, BaseViewHolder> {


    private User user;
    private Context context;
    public DeviceCumPositionQuickAdapter(Context context, User user, List<DeviceCumPosition> data) {
        super(R.layout.list_item_device_position, data);

        this.user = user;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceCumPosition item) {

        helper.setText(R.id.txtName, item.getDevice().getName());


        // The two false flags are passed to MarkerIconResolver as given, and the returned name is
        // resolved to a drawable id through the adapter's context.
        String deviceIcon  = MarkerIconResolver.getMarkerIconName(user, item.getPosition(), item.getDevice(), false, false);

        ImageView imgIcon = helper.getView(R.id.img);
        imgIcon.setImageResource(ResourceHelper.getDrawableId(context, deviceIcon));
        TextView txtExpiration = helper.getView(R.id.txtExpiration);
        // The expiry line is hidden on every bind because rows are recycled; only the no-position
        // branch may show it again.
        txtExpiration.setVisibility(View.GONE);
        if(item.getPosition() != null) {

            helper.setText(R.id.distance, UnitFormatter.formatAttribute(user, item.getPosition(), "todayDistance", false));

            helper.setText(R.id.txtPingAddress, item.getPosition().getAddress());
            helper.setText(R.id.txtPingTime, UnitFormatter.formatServerTime(user, item.getPosition()));
            // Speed is formatted with its flag set to true. Each status icon after this has three
            // states: a no-value icon when the position lacks that attribute, and otherwise the on
            // or off icon chosen by the attribute's boolean value.
            helper.setText(R.id.speed, UnitFormatter.formatSpeed(user, item.getPosition(), true));


            ((ImageView)helper.getView(R.id.ignitionToggle)).setImageResource(item.getPosition().attributesContainsKey("ignition") ?
                    (item.getPosition().getBooleanValue("ignition") ? R.drawable.ignition_on : R.drawable.ignition_off) : R.drawable.ignition_no_value);

            ((ImageView)helper.getView(R.id.batteryToggle)).setImageResource(item.getPosition().attributesContainsKey("charge") ?
                    (item.getPosition().getBooleanValue("charge") ? R.drawable.battery_charge : R.drawable.battery_discharge) : R.drawable.battery_charge_no_value);

            ((ImageView)helper.getView(R.id.acToggle)).setImageResource(item.getPosition().attributesContainsKey("ac") ?
                    (item.getPosition().getBooleanValue("ac") ? R.drawable.ac_on : R.drawable.ac_off) : R.drawable.ac_no_value);

            ((ImageView)helper.getView(R.id.doorToggle)).setImageResource(item.getPosition().attributesContainsKey("door") ?
                    (item.getPosition().getBooleanValue("door") ? R.drawable.door_open : R.drawable.door_close) : R.drawable.door_no_value);

            // The lock icon appears only if the device has commandPermission. INVISIBLE rather
            // than GONE keeps its space, so the other icons do not shift.
            if(item.getDevice().getBoolean("commandPermission")) {
                helper.getView(R.id.lockToggle).setVisibility(View.VISIBLE);
                ((ImageView) helper.getView(R.id.lockToggle)).setImageResource(item.getPosition().attributesContainsKey("blocked") ?
                        (item.getPosition().getBooleanValue("blocked") ? R.drawable.locked : R.drawable.unlocked) : R.drawable.lock_no_value);
            } else {
                helper.getView(R.id.lockToggle).setVisibility(View.INVISIBLE);
            }

        } else {

            // The expiry text shows only when an expiration time is present. This branch never
            // hides it again, since it was already hidden above.
            if (!EmptyChecks.isBlankValue(item.getDevice().getExpirationTime())) {

                txtExpiration.setVisibility(View.VISIBLE);
                txtExpiration.setText("Expiry: " + UnitFormatter.formatDateTime(user, item.getDevice().getExpirationTime()));

            }

            helper.setText(R.id.txtPingAddress, "No Data");
            helper.setText(R.id.txtPingTime, "No Data");
            // The zero values go through the same formatters, so the placeholder row still shows
            // the user's units.
            helper.setText(R.id.speed, UnitFormatter.formatSpeed(user, 0.0, true));
            helper.setText(R.id.distance, UnitFormatter.formatDistance(user, 0.0, false));

            ((ImageView)helper.getView(R.id.ignitionToggle)).setImageResource(R.drawable.ignition_no_value);
            ((ImageView)helper.getView(R.id.batteryToggle)).setImageResource(R.drawable.battery_charge_no_value);
            ((ImageView)helper.getView(R.id.lockToggle)).setImageResource(R.drawable.lock_no_value);
            // The lock icon is made visible again here because a recycled row may have left it
            // INVISIBLE for a device without commandPermission.
            helper.getView(R.id.lockToggle).setVisibility(View.VISIBLE);
            ((ImageView)helper.getView(R.id.acToggle)).setImageResource(R.drawable.ac_no_value);
            ((ImageView)helper.getView(R.id.doorToggle)).setImageResource(R.drawable.door_no_value);

        }

    }
}
