/*
 * Makes a view pager reuse page views. destroyItem removes a page's view and stores it in the
 * recycle bin under that page's view type. instantiateItem asks the bin for a stored view of the
 * same type before calling the subclass's createView, then adds the result to the container. Each
 * page object is its own view, so isViewFromObject compares identity.
 */
package app.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class ItemViewPagerAdapter extends PagerAdapter {

    private RecycleBin recycleBin = new RecycleBin();

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View contentView = null;
        // A view type of View.NO_ID (-1) opts a page out of recycling, so createView then always
        // receives null.
        if (viewType != View.NO_ID) {
            contentView = recycleBin.getScrapView(position, viewType);
        }
        // A view removed earlier from a page of the same type is handed to createView, or null.
        View itemView = createView(position, contentView, container);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        int viewType = getItemViewType(position);

        if (viewType != View.NO_ID) {
            recycleBin.addScrapView(itemView, position, viewType);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public abstract View createView(int position, View contentView, ViewGroup container);

    public int getItemViewType(int position) {
        return 0;
    }
}
