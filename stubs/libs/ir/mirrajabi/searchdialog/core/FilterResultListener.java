// Stand-in for search-dialog's FilterResultListener (com.github.mirrajabi:search-dialog 1.2.x): receives the items a filter kept.
package ir.mirrajabi.searchdialog.core;

import java.util.ArrayList;

public interface FilterResultListener<T> {
    void onFilter(ArrayList<T> items);
}
