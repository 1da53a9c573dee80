/*
 * Binds map list items whose wrapped object is a Device. Each row shows the device's name, and its
 * model, category and phone with short labels.
 */
package com.cylelin.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Device;
import com.cylelin.android.gpstracker.mvp.model.MultipleItemDeviceOnMap;

public class DeviceMapQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItemDeviceOnMap, BaseViewHolder> {

    /**
     * Passes null, so the adapter starts without a data list.
     */
    protected DeviceMapQuickAdapter() { super(null); }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItemDeviceOnMap item) {

            // Every item is cast to Device whatever its item type, so an item wrapping any other
            // object throws ClassCastException.
            Device device = (Device) item.getObject();
            helper.setText(R.id.txtName, device.getName())
                    .setText(R.id.txtDeviceModel, "Model: " + device.getModel())
                    .setText(R.id.txtVehicleCategory, "Category: " + device.getCategory())
                    .setText(R.id.txtMobileNumber, "Mobile: " + device.getPhone());
    }
}
