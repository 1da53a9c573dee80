package app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * The object for each page is the page view itself, which is what lets isViewFromObject compare by
 * identity.
 */
public abstract class ItemViewPagerAdapter extends PagerAdapter {

    private RecycleBin helper;

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        if (viewType != View.NO_ID) {
            helper.getScrapView(position, viewType);
            throw null;
        }
        // No recycled view is handed to createView here; contentView is always null.
        View itemView = createView(position, null, container);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // This cast holds because instantiateItem always returns a View.
        View itemView = (View) object;
        container.removeView(itemView);
        int viewType = getItemViewType(position);

        if (viewType != View.NO_ID) {
            helper.addScrapView(itemView, position, viewType);
            throw null;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough only because instantiateItem returns the same view it
        // added.
        return view == object;
    }

    public abstract View createView(int position, View contentView, ViewGroup container);

    public int getItemViewType(int position) {
        return 0;
    }
}
