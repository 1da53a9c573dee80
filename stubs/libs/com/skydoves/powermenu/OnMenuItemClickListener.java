// Stand-in for PowerMenu's OnMenuItemClickListener (com.github.skydoves:powermenu 2.0.x): told which item was clicked.
package com.skydoves.powermenu;

public interface OnMenuItemClickListener<T> {
    void onItemClick(int position, T item);
}
