/*
 * Adapts a list of Attribute objects onto rows of the list_item_devices layout, which the calendar
 * adapter also uses. Only each attribute's description is written, into txtName; no other view in
 * the row is set.
 */
package com.cylelin.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Attribute;

import java.util.List;

public class AttributeQuickAdapter extends BaseQuickAdapter<Attribute, BaseViewHolder> {

    public AttributeQuickAdapter(List<Attribute> data) {
        super(R.layout.list_item_devices, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Attribute item) {
        helper.setText(R.id.txtName, item.getDescription());
    }
}
