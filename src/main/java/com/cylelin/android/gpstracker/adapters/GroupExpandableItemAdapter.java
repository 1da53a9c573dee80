/*
 * Shows groups as a two-level expandable list. View type 0 rows wrap a top-level group and carry
 * expand, add and menu controls; view type 1 rows are plain groups. Taps go to the
 * GroupAddClickListener set through setListener. It must be set before any row is clicked, because
 * the handlers call it without a null check.
 */
package com.cylelin.android.gpstracker.adapters;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Group;
import com.cylelin.android.gpstracker.mvp.model.GroupLevel0Item;

public class GroupExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    protected GroupExpandableItemAdapter() {
        super(null);
    }

    private GroupAddClickListener listener;

    public void setListener(GroupAddClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type chooses the cast, so the items must match: type 0 must be a
        // GroupLevel0Item and type 1 a Group.
        switch (helper.getItemViewType()) {

            case 0:

                GroupLevel0Item lv0 = (GroupLevel0Item)item;

                // The back icon marks an expanded row and the forward icon a collapsed one, as
                // read at bind time.
                helper.setText(R.id.txtName, lv0.getGroup().getName()).setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.back : R.drawable.forward);

                helper.getView(R.id.iv).setOnClickListener(v -> {
                    // The position is read at click time, not bind time, because expanding or
                    // collapsing other rows shifts positions.
                    int pos = helper.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });

                helper.getView(R.id.add).setOnClickListener(v -> {
                    listener.onGroupAddClick(lv0.getGroup());
                });
                // The tapped menu icon view is handed to the listener along with the group.
                ImageView attributesMenu = helper.getView(R.id.attribute_menu);
                attributesMenu.setOnClickListener(v -> {

                  listener.onGroupMenuClick(lv0.getGroup(), attributesMenu);
                });

                helper.itemView.setOnClickListener(v -> {
                    listener.onGroupClick(lv0.getGroup());
                });

                break;
            // Child rows have no expand or add control, only row and menu clicks.
            case 1:

                Group group = (Group) item;
                helper.setText(R.id.txtName,  group.getName());

                helper.itemView.setOnClickListener(v -> {
                    listener.onGroupClick(group);
                });

                ImageView attMenu = helper.getView(R.id.attribute_menu);
                attMenu.setOnClickListener(v -> {

                    listener.onGroupMenuClick(group, attMenu);
                });

                break;
        }
    }

    public interface GroupAddClickListener {
        void onGroupClick(Group group);
        void onGroupAddClick(Group group);
        void onGroupMenuClick(Group group, View view);
    }
}
