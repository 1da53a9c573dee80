/*
 * Adapts a list of Calendar objects onto rows of the list_item_devices layout, which the attribute
 * adapter also uses. Each calendar's name goes into txtName, and the row's other views are left
 * unchanged.
 */
package com.cylelin.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Calendar;

import java.util.List;

public class CalendarQuickAdapter extends BaseQuickAdapter<Calendar, BaseViewHolder> {

    public CalendarQuickAdapter(List<Calendar> data) {
        super(R.layout.list_item_devices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Calendar item) {
        helper.setText(R.id.txtName, item.getName());
    }
}
