/*
 * Renders one row of a group tree for the tree-view library: it inflates the row, shows the
 * group's name and passes add, edit and attribute-menu taps to a GroupAddClickListener. The
 * library's TreeNode is written fully qualified because the model TreeNode, which carries the
 * group, shares its simple name. The arrow asks the tree view to expand or collapse the node, and
 * toggle swaps the arrow image when that happens. setGroupAddClickListener has to be called before
 * the row can be tapped, since the handlers call the listener with no null check.
 */
package com.cylelin.android.gpstracker.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.TreeNode;

public class GroupTreeRootItemHolder extends com.unnamed.b.atv.model.TreeNode.BaseNodeViewHolder<TreeNode> {
    TextView txtName;

    ImageView add;

    ImageView edit;

    ImageView arrowView;

    ImageView icon;

    ImageView attributeMenu;

    LinearLayout pictureWrapper;

    private GroupAddClickListener listener;

    public GroupTreeRootItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final com.unnamed.b.atv.model.TreeNode node, final TreeNode dataObject) {
        // Inflated without a parent, so the layout parameters of the row's root view are not
        // applied at this point.
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.list_item_group_details_linear, null, false);
        ButterKnife.bind(this, inflatedView);

        txtName.setText(dataObject.getGroup().getName());
        // INVISIBLE keeps the arrow's space on leaf rows, so their names line up with those of
        // expandable rows.
        if (node.isLeaf()) {
            arrowView.setVisibility(View.INVISIBLE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
        }

        arrowView.setImageResource(R.drawable.down_black);
        icon.setImageResource(R.drawable.group_blue);
        arrowView.setOnClickListener(view -> tView.toggleNode(node));

        add.setOnClickListener(view -> {
            listener.onAdd(node, dataObject);
        });
        // The menu icon itself is passed as the anchor, so the listener can position a popup
        // against it.
        attributeMenu.setOnClickListener(view -> {
            listener.onAttributeMenu(node, dataObject, attributeMenu);
        });
        edit.setOnClickListener(view -> {
            listener.onEdit(node, dataObject);
        });

        return inflatedView;
    }

    public void setGroupAddClickListener(GroupAddClickListener groupAddClickListener) {
        listener = groupAddClickListener;
    }

    @Override
    public void toggle(boolean expanded) {
        // Expanded shows the down arrow and collapsed the up arrow.
        arrowView.setImageResource(expanded ? R.drawable.down_black : R.drawable.up_black);
    }

    public interface GroupAddClickListener {
        void onAdd(com.unnamed.b.atv.model.TreeNode node, TreeNode group);

        void onAttributeMenu(com.unnamed.b.atv.model.TreeNode node, TreeNode group, View anchor);

        void onEdit(com.unnamed.b.atv.model.TreeNode node, TreeNode group);
    }
}
