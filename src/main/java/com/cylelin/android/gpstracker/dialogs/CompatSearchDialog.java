/*
 * Concrete search dialog with a title, hint, progress bar and a SearchDialogAdapter whose item
 * events go to an ItemActionListener. The constructor only stores settings and installs the
 * filter-result listener. Views, the adapter and the filter hookup are created in initViews, which
 * the base onCreate calls. The listener lambda therefore works only after the dialog has been
 * created, since it needs both the adapter and the search field. setLoading can be called from any
 * thread because it posts work to a Handler.
 */
package com.cylelin.android.gpstracker.dialogs;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.millitrack.rgms.gpstracker.R;
import com.cylelin.android.gpstracker.adapters.SearchDialogAdapter;
import com.cylelin.android.gpstracker.mvp.model.BaseModel;

import ir.mirrajabi.searchdialog.core.BaseFilter;

import java.util.ArrayList;
import java.util.List;

public class CompatSearchDialog<T extends BaseModel> extends BaseSearchDialog<T> {

    /**
     * Created in setup with the Looper of the thread that builds the dialog. That thread must have
     * a Looper, and work posted by setLoading runs on it.
     */
    private Handler handler;
    private boolean hideActions = false;

    private int itemLayoutId;
    private ItemActionListener<T> itemActionListener;
    private String title;
    private String hint;

    private EditText searchField;
    private TextView titleView;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    private Class<T> itemClass;

    public CompatSearchDialog(Context context, String title, String hint, Filter filter,
                              List<T> items, ItemActionListener<T> listener, Class<T> itemClass, int itemLayoutId, boolean hideActions) {
        // Copies the items, so the adapter and filter work on this copy rather than the caller's
        // list. Adapter and listener start null and are filled in by setup and initViews.
        super(context, new ArrayList<>(items), filter, null, null, itemClass);
        // Kept here as well because the base class field is private.
        this.itemClass = itemClass;
        this.itemLayoutId = itemLayoutId;
        this.hideActions = hideActions;
        this.setup(title, hint, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_dialog_compat;
    }

    @Override
    protected int getRecyclerViewId() {
        return R.id.rv_items;
    }

    @Override
    protected int getSearchFieldId() {
        return R.id.txt_search;
    }

    private void setup(String title, String hint, ItemActionListener<T> listener) {
        this.title = title;
        this.hint = hint;
        this.itemActionListener = listener;

        // Filter results replace the adapter's data, together with the current search text
        this.setListener(items -> ((SearchDialogAdapter) this.getAdapter())
                .setSearchText(this.searchField.getText().toString())
                .setNewData(items));
        // Made here, during construction, so setLoading can post even before the dialog is shown.
        handler = new Handler();
    }

    @Override
    protected void initViews(View contentView) {
        setContentView(contentView);
        // A transparent window background lets the layout's own background define the dialog's
        // shape.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(true);
        titleView = contentView.findViewById(R.id.txt_title);
        searchField = contentView.findViewById(getSearchFieldId());
        recyclerView = contentView.findViewById(getRecyclerViewId());
        progressBar = contentView.findViewById(R.id.progress);

        titleView.setText(title);
        searchField.setHint(hint);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);

        // Focus goes to the search field, and SOFT_INPUT_ADJUST_RESIZE shrinks the window when the
        // keyboard opens instead of letting it cover the list.
        searchField.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // Built over the copied list, with the item layout and hideActions flag from the
        // constructor. It replaces the null adapter before the base onCreate attaches it.
        SearchDialogAdapter<T> adapter = new SearchDialogAdapter<>(getItems(), itemLayoutId, itemClass,hideActions);
        adapter.setListener(itemActionListener);
        adapter.setPayload(this);
        this.setListener(getListener());
        this.setAdapter(adapter);
        ((BaseFilter) this.getFilter()).setOnPerformFilterListener(new SearchFilterListener(this));
    }

    public void setLoading(boolean loading) {
        handler.post(new LoadingRunnable(this, loading));
    }
}
