/*
 * Adapts a list of Command objects onto list_item_commands rows, putting each command's
 * description into the command text view. The adapter holds no other state or logic.
 */
package com.cylelin.android.gpstracker.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Command;

import java.util.List;

public class DeviceCommandsQuickAdapter extends BaseQuickAdapter<Command, BaseViewHolder> {

    public DeviceCommandsQuickAdapter(List<Command> data) {
        super(R.layout.list_item_commands, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Command item) {
        helper.setText(R.id.command, item.getDescription());
    }
}
