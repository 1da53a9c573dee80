/*
 * Lists devices with their name, model, phone, category, IMEI and contact, plus creation and
 * expiration times formatted for the user when they are present. Admin users also see each
 * device's id. When a callback is supplied, each row gets an update button that hands that row's
 * Device back through it; without a callback the button is hidden.
 */
package com.cylelin.android.gpstracker.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.dialogs.ResultCallback;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.User;
import com.cylelin.android.gpstracker.utils.EmptyChecks;
import com.cylelin.android.gpstracker.utils.UserPermissions;
import com.cylelin.android.gpstracker.utils.UnitFormatter;

import java.util.List;

public class DeviceQuickAdapter extends BaseQuickAdapter<Device, BaseViewHolder> {

    /**
     * Null when no update action is wanted; it is checked on every bind.
     */
    private ResultCallback clickListener;
    private User user;
    public DeviceQuickAdapter(User user, List<Device> data, ResultCallback<Device> listener) {
        super(R.layout.list_item_my_devices, data);

        this.user = user;
        this.clickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Device item) {

        helper.setText(R.id.txtName, item.getName())
                .setText(R.id.txtDeviceModel, "Model: " + item.getModel())
                .setText(R.id.txtDeviceContact,"VTS: " + item.getPhone())
                .setText(R.id.txtVehicleCategory, "Category: " + item.getCategory())
                .setText(R.id.txtIMEI, "IMEI: " + item.getUniqueId())
                .setText(R.id.txtContact, "Contact: " + item.getContact());

        // Both branches set the visibility because rows are recycled.
        if(UserPermissions.isAdmin(user)) {
            helper.getView(R.id.txtId).setVisibility(View.VISIBLE);
            helper.setText(R.id.txtId,"ID: " + item.getId());
        } else {
            helper.getView(R.id.txtId).setVisibility(View.GONE);
        }

        // A blank time hides its line rather than printing an empty label. The expiration check
        // below follows the same rule.
        if( !EmptyChecks.isBlankValue(item.getCreationTime())) {

            helper.setVisible(R.id.txtCreation, true);
            helper.setText(R.id.txtCreation,"Creation Time: " + UnitFormatter.formatDateTime(user, item.getCreationTime()));

        } else {
            helper.setVisible(R.id.txtCreation, false);
        }

        if( !EmptyChecks.isBlankValue(item.getExpirationTime())) {

            helper.setVisible(R.id.txtExpiration, true);
            helper.setText(R.id.txtExpiration,"Expiration Time: " + UnitFormatter.formatDateTime(user, item.getExpirationTime()));

        } else {

            helper.setVisible(R.id.txtExpiration, false);

        }

        if(clickListener != null) {
            helper.getView(R.id.btnUpdate).setVisibility(View.VISIBLE);
            // item is captured anew on each bind, so the listener reports the device currently
            // shown in the row.
            helper.getView(R.id.btnUpdate).setOnClickListener(v -> clickListener.onResult(item));
        } else {
            helper.getView(R.id.btnUpdate).setVisibility(View.GONE);
        }
    }
}
