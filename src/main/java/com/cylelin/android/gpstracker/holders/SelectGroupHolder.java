package com.cylelin.android.gpstracker.holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import c.k.a.a.b.a_2;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.mvp.model.Group;

/**
 * Tree row for picking groups. Changes to its checkbox are passed to the node and then to a
 * GroupSelectionListener.
 */
public class SelectGroupHolder extends a_2.BaseNodeViewHolder<Group> {

    CheckBox nodeSelector;

    ImageView arrowView;

    ImageView icon;

    TextView tvValue;

    private GroupSelectionListener listener;

    public SelectGroupHolder(Context context) {
        super(context);
    }

    @Override
    public View a(final a_2 node, final Group dataObject) {
        View inflatedView = LayoutInflater.from(e).inflate(R.layout.layout_selectable_header, null, false);
        ButterKnife.bind(this, inflatedView);

        tvValue.setText(dataObject.getName());
        icon.setImageResource(R.drawable.group_blue);
        if (node.g()) {
            // GONE removes the arrow's space, unlike the INVISIBLE used in the group tree rows.
            arrowView.setVisibility(View.GONE);
        }
        arrowView.setImageResource(R.drawable.down_black);
        arrowView.setOnClickListener(view -> a.a(node));
        // Set before the listener is attached, so showing the initial state does not call
        // onSelectionChanged.
        nodeSelector.setChecked(node.h());
        nodeSelector.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            node.c(isChecked);
            // setGroupSelectionListener has to be called before the box can be toggled.
            listener.onSelectionChanged(dataObject);
        });

        return inflatedView;
    }

    public void setGroupSelectionListener(GroupSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(boolean expanded) {
        arrowView.setImageResource(expanded ? R.drawable.down_black : R.drawable.up_black);
    }

    @Override
    public void b(boolean selectable) {
        nodeSelector.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // If this call changes the box, the checked-change listener set while binding runs and
        // calls onSelectionChanged.
        nodeSelector.setChecked(b.h());
    }

    public interface GroupSelectionListener {
        void onSelectionChanged(Group group);
    }
}
