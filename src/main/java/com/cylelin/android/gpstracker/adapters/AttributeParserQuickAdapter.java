/*
 * Binds each AttributeParser in the supplied list to one list_item_attribute_parser row, showing
 * its display name beside its value.
 */
package com.cylelin.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.AttributeParser;

import java.util.List;

public class AttributeParserQuickAdapter extends BaseQuickAdapter<AttributeParser, BaseViewHolder> {

    public AttributeParserQuickAdapter(List<AttributeParser> data) {
        super(R.layout.list_item_attribute_parser, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttributeParser item) {
        // String concatenation turns whatever getValue returns into text for the view.
        helper.setText(R.id.txtName, item.getShowName())
                .setText(R.id.txtValue, item.getValue() + "");

    }
}
