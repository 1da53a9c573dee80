// Stand-in for search-dialog's OnPerformFilterListener (com.github.mirrajabi:search-dialog 1.2.x): told before and after a BaseFilter filters.
package ir.mirrajabi.searchdialog.core;

public interface OnPerformFilterListener {
    void doBeforeFiltering();

    void doAfterFiltering();
}
