/*
 * Forwards every text change and every submit from the search bar to the fragment's adapter
 * filter, and reports each event as handled. It needs the adapter that onCreateView creates.
 */
package com.cylelin.android.gpstracker.fragments;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

class SearchQueryListener implements MaterialSearchView.OnQueryTextListener {
    final RecyclerViewModelFragment fragment;

    SearchQueryListener(RecyclerViewModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.adapter.filter(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.adapter.filter(query);
        return true;
    }
}
