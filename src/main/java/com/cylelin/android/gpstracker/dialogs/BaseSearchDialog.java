/*
 * Abstract dialog shell that inflates a layout chosen by the subclass and lets the subclass set up
 * its views. It then connects a search text field to filtering and a vertical RecyclerView to the
 * current adapter. Subclasses supply the layout, list and search-field ids plus initViews. Items,
 * listener and filter come from the constructor or the setters. When no filter was given,
 * getFilter builds a ModelFilter the first time it is called.
 */
package com.cylelin.android.gpstracker.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;

import com.cylelin.android.gpstracker.filter.ModelFilter;
import com.cylelin.android.gpstracker.mvp.model.BaseModel;

import ir.mirrajabi.searchdialog.core.FilterResultListener;

import java.util.ArrayList;

public abstract class BaseSearchDialog<T extends BaseModel> extends AppCompatDialog implements Filterable {


    private RecyclerView.Adapter adapter;
    private FilterResultListener<T> listener;
    private ArrayList<T> items;
    private Filter filter;
    private Class<T> itemClass;
    /**
     * Starts true. Only subclasses can change it, and isEnabled reads it.
     */
    protected boolean enabled = true;

    public BaseSearchDialog(Context context) {
        super(context);
    }

    public BaseSearchDialog(Context context, ArrayList<T> items, Filter filter,
                            RecyclerView.Adapter adapter,
                            FilterResultListener<T> listener, Class<T> itemClass) {
        // Calls the one-argument constructor, which sets nothing, then stores each argument; any
        // of them may be null.
        this(context);
        this.items = items;
        this.filter = filter;
        this.adapter = adapter;
        this.listener = listener;
        this.itemClass = itemClass;
    }

    public BaseSearchDialog setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseSearchDialog setListener(FilterResultListener<T> listener) {
        this.listener = listener;
        return this;
    }

    protected abstract void initViews(View view);

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public FilterResultListener<T> getListener() {
        return listener;
    }

    public ArrayList<T> getItems() {
        return items;
    }

    protected abstract int getLayoutId();

    protected abstract int getRecyclerViewId();

    protected abstract int getSearchFieldId();

    @Override
    public Filter getFilter() {
        // Built once and cached. The ModelFilter receives the items list and listener as they are
        // at this first call, so a listener set later with setListener does not reach an already
        // built filter.
        if (filter == null) {
            filter = new ModelFilter<>(items, listener,
                    false, 1f, itemClass);
        }
        return filter;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(getLayoutId(), null);
        // initViews runs before the lookups and before the adapter is attached. A subclass can
        // therefore set the adapter there, and the RecyclerView receives that adapter because the
        // field is read only after initViews returns.
        initViews(contentView);
        EditText searchField = contentView.findViewById(getSearchFieldId());
        RecyclerView recyclerView = contentView.findViewById(getRecyclerViewId());

        // Each text change goes to a SearchTextWatcher that holds this dialog.
        searchField.addTextChangedListener(new SearchTextWatcher(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
}
