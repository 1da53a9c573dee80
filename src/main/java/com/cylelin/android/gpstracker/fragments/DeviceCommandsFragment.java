/*
 * A dialog that lists device commands and reports the tapped one. The caller sets the command list
 * and a CommandClickListener before the dialog shows. onCreateView hands the list to the adapter,
 * and a row tap looks up the command at that position and passes it to the listener.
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

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.DeviceCommandsQuickAdapter;
import com.cylelin.android.gpstracker.mvp.model.Command;

import java.util.ArrayList;
import java.util.List;

public class DeviceCommandsFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private DeviceCommandsQuickAdapter adapter;
    /**
     * Empty default so the adapter gets a list even when setCommands is never called.
     */
    private List<Command> commands = new ArrayList<>();
    private CommandClickListener clickListener;

    public static DeviceCommandsFragment newInstance() {
        DeviceCommandsFragment fragment = new DeviceCommandsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_commands, container, false);
        recyclerView = view.findViewById(R.id.commandRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter receives the list held at this moment, so setCommands must come before the
        // view is created.
        adapter = new DeviceCommandsQuickAdapter(commands);
        recyclerView.setAdapter(adapter);
        // Position i indexes the commands field; setClickListener must have been called before any
        // row is tapped.
        adapter.setOnItemClickListener((adapter1, view1, i) -> clickListener.onCommandClick(commands.get(i)));

        return view;
    }

    public void setClickListener(CommandClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setCommands(List<Command> commands) {
        this.commands = commands;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requesting the no-title feature has to happen before the dialog's content is set, which
        // is why it is done here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public interface CommandClickListener {
        void onCommandClick(Command command);
    }
}
