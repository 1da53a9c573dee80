/*
 * Binds a list of Group objects to rows, writing each group's name into txtName. The protected
 * constructor passes 0 as the layout id and supplies no data list.
 */
package com.cylelin.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Group;

public class GroupQuickAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {

    protected GroupQuickAdapter() { super(0); }

    @Override
    protected void convert(BaseViewHolder helper, Group item) {

        helper.setText(R.id.txtName, item.getName() );

    }

}
