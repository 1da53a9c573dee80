/*
 * A dialog that lists attributes with a "New" button below them and forwards taps to an
 * AttributeClickListener. The caller sets the listener and the list, then shows the dialog.
 * onCreateView binds the views and sets the heading from the "data" argument. It then builds the
 * adapter, wires click and long-click to the attribute at the tapped position, and adds the footer
 * button.
 */
package com.cylelin.android.gpstracker.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.AttributeParserQuickAdapter;
import com.cylelin.android.gpstracker.mvp.model.AttributeParser;
import com.cylelin.android.gpstracker.utils.AttributeClickListener;

import java.util.List;

public class RecyclerViewAttributeFragment extends DialogFragment {
    /**
     * Filled by ButterKnife in onCreateView, so null before the view exists.
     */
    RecyclerView mRecyclerView;
    TextView heading;
    private List<AttributeParser> attributes;
    private AttributeParserQuickAdapter adapter;
    private AttributeClickListener clickListener;

    /**
     * Inflates against the list's parent for layout parameters without attaching, and must run
     * after the adapter is created since the footer is added to it.
     */
    private void addFooterButton() {
        View footer = getActivity().getLayoutInflater().inflate(R.layout.content_button, (ViewGroup) mRecyclerView.getParent(), false);
        Button button= footer.findViewById(R.id.btn);
        button.setText("New");
        button.setOnClickListener(view -> clickListener.onAddClick());
        adapter.addFooterView(footer);

    }

    public static RecyclerViewAttributeFragment newInstance(Bundle bdl) {

        RecyclerViewAttributeFragment fragment = new RecyclerViewAttributeFragment();
        fragment.setArguments(bdl);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attribute_recycler_view, container, false);
        ButterKnife.bind(this, view);
        Bundle bdl = getArguments();
        if (bdl != null) {
            // Without a "data" entry the heading reads "Attributes".
            heading.setText(bdl.getString("data", "Attributes"));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list must already be set, and before the view exists only updateAttributes can do
        // so, since setAttributes touches the adapter.
        adapter = new AttributeParserQuickAdapter(attributes);
        adapter.setOnItemClickListener((adapter1, view1, i) -> clickListener.onAttributeClick(attributes.get(i)));

        adapter.setOnItemLongClickListener((adapter1, view1, i) -> {
            clickListener.onAttributeLongClick(attributes.get(i));
            // Returning true marks the long press as handled.
            return true;
        });

        mRecyclerView.setAdapter(adapter);
        addFooterButton();
        return view;
    }

    public void setClickListener(AttributeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Also refreshes the adapter, so it works only after onCreateView; updateAttributes changes
     * just the list used to look up tapped rows, not what is shown.
     */
    public void setAttributes(List<AttributeParser> attributes) {
        this.attributes = attributes;
        this.adapter.setNewData(this.attributes);
    }

    public void updateAttributes(List<AttributeParser> attributes) {
        this.attributes = attributes;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
