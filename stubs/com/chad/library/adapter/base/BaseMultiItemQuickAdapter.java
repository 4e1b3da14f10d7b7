/*
 * Stand-in for BaseMultiItemQuickAdapter of BaseRecyclerViewAdapterHelper 2.x (com.chad.library),
 * which no registry here serves. Own code written from ExpandableItemAdapter and
 * ApplyLaunchTestActivity: one layout per item type (MultiItemEntity.getItemType()), and groups
 * (IExpandable) whose sub items are inserted below them on expand and removed on collapse.
 */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // An unregistered type gives layout 0 here; the library returns its TYPE_NOT_FOUND
        // constant.
        return layouts.get(viewType);
    }

    /**
     * Opens the closed group at position: its sub items follow it in the list.
     */
    public void expand(int position) {
        // Unlike the library, this reopens a group that is already open, inserting its sub items
        // again.
        int added = expandItem(position);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, added);
    }

    /**
     * Closes the open group at position, removing the rows of its sub items.
     */
    public void collapse(int position) {
        IExpandable group = (IExpandable) mData.get(position);
        group.setExpanded(false);
        // Counts direct sub items only; the library also removes the rows of open nested groups.
        int removed = group.getSubItems().size();
        mData.subList(position + 1, position + 1 + removed).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, removed);
    }

    /**
     * Opens every closed group now in the list, from the last up so positions stay valid.
     */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (mData.get(i) instanceof IExpandable && !((IExpandable) mData.get(i)).isExpanded()) {
                expandItem(i);
            }
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private int expandItem(int position) {
        IExpandable group = (IExpandable) mData.get(position);
        group.setExpanded(true);
        List<T> subItems = group.getSubItems();
        mData.addAll(position + 1, subItems);
        return subItems.size();
    }
}
