// Stand-in for search-dialog's BaseFilter (com.github.mirrajabi:search-dialog 1.2.x): a Filter that tells its listener when filtering starts and ends.
package ir.mirrajabi.searchdialog.core;

import android.widget.Filter;

public abstract class BaseFilter extends Filter {
    private OnPerformFilterListener onPerformFilterListener;

    public void setOnPerformFilterListener(OnPerformFilterListener listener) {
        onPerformFilterListener = listener;
    }

    public void doBeforeFiltering() {
        if (onPerformFilterListener != null) onPerformFilterListener.doBeforeFiltering();
    }

    public void doAfterFiltering() {
        if (onPerformFilterListener != null) onPerformFilterListener.doAfterFiltering();
    }
}
