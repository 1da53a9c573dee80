/*
 * Callbacks raised for clicks, long clicks and child-view clicks on a search dialog's item, each
 * with the dialog, item and position.
 */
package com.cylelin.android.gpstracker.dialogs;

public interface ItemActionListener<T> {
    void onItemClick(BaseSearchDialog dialog, T item, int position);

    void onItemLongClick(BaseSearchDialog dialog, T item, int position);

    void onItemChildClick(BaseSearchDialog dialog, T item, int position);
}
