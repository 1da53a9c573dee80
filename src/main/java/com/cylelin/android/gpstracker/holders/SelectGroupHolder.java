/*
 * Renders one selectable row of a group tree for the tree-view library: a checkbox, an expand
 * arrow, an icon and the group's name. Checking the box marks the node selected in the tree and
 * then reports the group to a GroupSelectionListener, which has to be set before the box is
 * touched since it is called with no null check. toggle swaps the arrow image on expand or
 * collapse, and toggleSelectionMode shows or hides the checkbox.
 */
package com.cylelin.android.gpstracker.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.unnamed.b.atv.model.TreeNode;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Group;

public class SelectGroupHolder extends TreeNode.BaseNodeViewHolder<Group> {

    CheckBox nodeSelector;

    ImageView arrowView;

    ImageView icon;

    TextView tvValue;

    private GroupSelectionListener listener;

    public SelectGroupHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, final Group dataObject) {
        View inflatedView = LayoutInflater.from(context).inflate(R.layout.layout_selectable_header, null, false);
        ButterKnife.bind(this, inflatedView);

        tvValue.setText(dataObject.getName());
        icon.setImageResource(R.drawable.group_blue);
        // Leaf rows drop the arrow entirely (GONE), so their content shifts left of expandable
        // rows.
        if (node.isLeaf()) {
            arrowView.setVisibility(View.GONE);
        }
        arrowView.setImageResource(R.drawable.down_black);
        arrowView.setOnClickListener(view -> tView.toggleNode(node));
        // The box is set before the listener is attached, so restoring the node's state does not
        // notify the listener.
        nodeSelector.setChecked(node.isSelected());
        nodeSelector.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // The node is updated before the listener runs, so the listener sees the tree's new
            // selection state.
            node.setSelected(isChecked);
            listener.onSelectionChanged(dataObject);
        });

        return inflatedView;
    }

    public void setGroupSelectionListener(GroupSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void toggle(boolean expanded) {
        arrowView.setImageResource(expanded ? R.drawable.down_black : R.drawable.up_black);
    }

    @Override
    public void toggleSelectionMode(boolean selectable) {
        nodeSelector.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // Re-reads the node's selection so the box matches the tree after selection mode changes.
        nodeSelector.setChecked(mNode.isSelected());
    }

    public interface GroupSelectionListener {
        void onSelectionChanged(Group group);
    }
}
