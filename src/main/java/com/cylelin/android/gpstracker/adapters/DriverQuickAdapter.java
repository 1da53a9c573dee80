/*
 * Adapts a list of Driver objects onto list_item_my_drivers rows, showing each driver's name and,
 * below it, the unique id labelled "Identifier:". The adapter keeps no state of its own beyond the
 * data list it is given.
 */
package com.cylelin.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Driver;

import java.util.List;

public class DriverQuickAdapter extends BaseQuickAdapter<Driver, BaseViewHolder> {

    public DriverQuickAdapter(List<Driver> data) {
        super(R.layout.list_item_my_drivers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Driver item) {

        helper.setText(R.id.txtName, item.getName())
                .setText(R.id.txtDescription,"Identifier: " + item.getUniqueId());

    }
}
