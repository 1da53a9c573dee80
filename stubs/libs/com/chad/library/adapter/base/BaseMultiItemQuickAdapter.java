// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (BRVAH 2.x): a BaseQuickAdapter whose row view type is each item's own type.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseMultiItemQuickAdapter(List<T> data) {
        // BRVAH maps item types to layouts; this stub maps none.
        super(0, data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }
}
