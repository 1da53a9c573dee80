/*
 * Holds two mutable view lists whose getters return the fields themselves, so callers add and
 * remove entries directly and see each other's changes.
 */
package com.cylelin.android.gpstracker.utils;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewRegistry {

    private List<View> views = new ArrayList<>();
    private List<View> pendingViews = new ArrayList<>();

    public List<View> getViews() {
        return views;
    }

    public List<View> getPendingViews() {
        return pendingViews;
    }

}
