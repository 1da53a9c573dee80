package app.adapter;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;

/**
 * Keeps the views of removed pages by view type, so a page of the same type can reuse one.
 */
public class RecycleBin {

    private final SparseArray<ArrayList<View>> scrapViews = new SparseArray<>();

    public View getScrapView(int position, int viewType) {
        ArrayList<View> scrap = scrapViews.get(viewType);
        return scrap == null || scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
    }

    public void addScrapView(View view, int position, int viewType) {
        ArrayList<View> scrap = scrapViews.get(viewType);
        if (scrap == null) {
            scrap = new ArrayList<>();
            scrapViews.put(viewType, scrap);
        }
        scrap.add(view);
    }
}
