/*
 * Renders date-interval choices as list rows and picks one of two row shapes by interval mode. A
 * CUSTOM interval shows only its description, in the indented text view. Every other mode shows
 * the description plus a from–to time line and a divider.
 */
package com.cylelin.android.gpstracker.adapters;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.CustomDateTimeInterval;
import com.cylelin.android.gpstracker.mvp.model.DATE_INTERVAL_MODE;

import java.util.List;

public class DateIntervalQuickAdapter extends BaseQuickAdapter<CustomDateTimeInterval, BaseViewHolder> {

    public DateIntervalQuickAdapter(List<CustomDateTimeInterval> data) {
        super(R.layout.list_item_date_intervals, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomDateTimeInterval item) {

        // Both branches set every visibility because rows are recycled and may still carry the
        // other mode's state. equals is called on the mode, so a null mode throws here.
        if( item.getDateIntervalMode().equals(DATE_INTERVAL_MODE.CUSTOM)) {
            helper.getView(R.id.txtTimeDesc).setVisibility(View.GONE);
            helper.getView(R.id.horizontal_line_1).setVisibility(View.GONE);
            helper.getView(R.id.txtDescription).setVisibility(View.GONE);
            helper.getView(R.id.txtDescriptionWithMargin).setVisibility(View.VISIBLE);
            helper.setText(R.id.txtDescriptionWithMargin, item.getDescription());
        } else {
            helper.setText(R.id.txtDescription, item.getDescription());
            helper.getView(R.id.txtTimeDesc).setVisibility(View.VISIBLE);
            helper.getView(R.id.txtDescription).setVisibility(View.VISIBLE);
            helper.getView(R.id.txtDescriptionWithMargin).setVisibility(View.GONE);
            helper.getView(R.id.horizontal_line_1).setVisibility(View.VISIBLE);
            // For example, a from text of "09:00" and a to text of "17:00" display as "09:00 -
            // 17:00".
            helper.setText(R.id.txtTimeDesc, item.getFromDesc() + " - " + item.getToDesc());
        }

    }
}
