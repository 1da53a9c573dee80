// Stand-in for BaseRecyclerViewAdapterHelper's SimpleClickListener (BRVAH 2.x): only its log tag is used here.
package com.chad.library.adapter.base.listener;

/**
 * Unlike BRVAH's, handles no touches.
 */
public abstract class SimpleClickListener {
    public static String TAG = "SimpleClickListener";
}
