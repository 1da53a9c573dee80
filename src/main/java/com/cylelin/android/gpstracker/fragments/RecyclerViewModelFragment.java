/*
 * A dialog that lists models with checkboxes, keeps the selected ones at the top and filters the
 * list from a search bar. The caller sets items, selected ids, a permission and a selection
 * listener before the view is created. onCreateView sorts the items, hands them and selectedIds to
 * the adapter, opens the search bar and wires SearchQueryListener to the adapter's filter.
 * selectItem and deselectItem change selectedIds, re-sort, and push the new list to the adapter.
 */
package com.cylelin.android.gpstracker.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.ModelCheckBoxQuickAdapter;
import com.cylelin.android.gpstracker.mvp.model.BaseModel;
import com.cylelin.android.gpstracker.mvp.model.Permission;
import com.cylelin.android.gpstracker.utils.PermissionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RecyclerViewModelFragment<T extends BaseModel> extends DialogFragment {
    RecyclerView mRecyclerView;
    TextView heading;
    MaterialSearchView searchView;
    ImageButton action_up_btn;
    private List<T> items;
    ModelCheckBoxQuickAdapter adapter;
    /**
     * Holds the selected model ids; selectItem and deselectItem change this list in place.
     */
    private List<Long> selectedIds=new ArrayList<>();
    private Permission permission;

    public void setPermission(Permission permission) {
        this.permission = permission;
    }

    public void setSelectionListener(PermissionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    private PermissionListener selectionListener;

    // Moves the selected items to the top, followed by the rest in sorted order
    private void sortSelectedFirst(){
        // Selected models are moved into tempList in their current order and removed from items,
        // which must therefore be a modifiable list.
        List<T> tempList = new ArrayList<>();
        Iterator<T> iterator=items.iterator();
        while(iterator.hasNext()) {
            T model = iterator.next();
            if (selectedIds.contains(model.getId())){
                tempList.add(model);
                iterator.remove();
            }
        }
        // Only the unselected rest is sorted; example: items A(1), B(2), C(3) with id 3 selected,
        // and compareTo putting A before B, become C, A, B.
        Collections.sort(items, T::compareTo);
        tempList.addAll(items);
        // The list given to setItems loses its selected entries, and the field now points to a new
        // list.
        items = tempList;
    }
    public void selectItem(Long id) {
        // Adding an id that is already present stores it twice.
        selectedIds.add(id);
        sortSelectedFirst();
        // Needs the adapter, so this is valid only after onCreateView.
        adapter.setNewData(items);
    }

    public static RecyclerViewModelFragment newInstance(Bundle bdl) {
        RecyclerViewModelFragment fragment = new RecyclerViewModelFragment();
        fragment.setArguments(bdl);
        return  fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        ButterKnife.bind(this, view);
        Bundle bdl = getArguments();
        if (bdl != null) {
            heading.setText(bdl.getString("data", "View"));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Items must be set before this point, since sorting iterates them.
        sortSelectedFirst();
        adapter = new ModelCheckBoxQuickAdapter(items);
        adapter.setPermission(permission);
        adapter.setSelectionListener(selectionListener);
        adapter.setSelectedIds(selectedIds);
        mRecyclerView.setAdapter(adapter);
        searchView.setBackIcon(ContextCompat.getDrawable(getActivity(), android.R.drawable.ic_menu_search));
        action_up_btn.setOnClickListener((v) -> {
        });

        // Opens the search bar 100 ms later on this thread's looper, then takes focus away from
        // it.
        new Handler().postDelayed(() -> {
            searchView.showSearch();
            searchView.clearFocus();
        }, 100);

        searchView.setOnQueryTextListener(new SearchQueryListener(this));

        return view;
    }

    public void setSelectedIds(List<Long> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void deselectItem(Long id) {
        // id is a Long object, so this is remove(Object) and drops the first equal entry, not the
        // entry at an index.
        selectedIds.remove(id);
        sortSelectedFirst();
        adapter.setNewData(items);

    }

    public void setItems(List<T> items) {
        this.items = items;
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
