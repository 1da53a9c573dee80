/*
 * A dialog that lists strings and reports the tapped one. The caller sets the items and a
 * ClickListener before showing it. onCreateView sets the heading from the "data" argument and
 * gives the list to the adapter. A row tap looks up the string at that position and passes it to
 * the listener.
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
import android.widget.TextView;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.StringQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class StringListFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private TextView heading;
    private StringQuickAdapter adapter;
    /**
     * Empty default so the adapter gets a list if setItems is never called.
     */
    private List<String> items = new ArrayList<>();
    private ClickListener clickListener;

    public static StringListFragment newInstance(Bundle args) {
        StringListFragment fragment = new StringListFragment();

        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reuses the fragment_recycler_view layout, reading only its list and heading views.
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        heading = view.findViewById(R.id.heading);
        Bundle args = getArguments();
        if (args != null) {
            // Without a "data" entry the heading reads "Types".
            heading.setText(args.getString("data", "Types"));
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets the list held now, so setItems must come before the view is created.
        adapter = new StringQuickAdapter(items);
        recyclerView.setAdapter(adapter);
        // Requires setClickListener before any row is tapped.
        adapter.setOnItemClickListener((adapter1, view1, i) -> clickListener.onItemClick(items.get(i)));

        return view;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // No title bar and a transparent window background, so the layout alone defines how the
        // dialog looks; tapping outside dismisses it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public interface ClickListener {
        void onItemClick(String item);
    }
}
