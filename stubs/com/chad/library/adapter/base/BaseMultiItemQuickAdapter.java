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
        super(data);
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
        return layouts.get(viewType);
    }

    /**
     * Opens the group at position: its sub items follow it in the list. Returns how many rows
     * were added (0 when it is no group or already open).
     */
    public int expand(int position) {
        if (!isExpandable(position) || ((IExpandable) mData.get(position)).isExpanded()) {
            return 0;
        }
        int added = expandItem(position);
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, added);
        return added;
    }

    /**
     * Closes the group at position, removing its rows (and those of open groups inside it).
     * Returns how many rows were removed.
     */
    public int collapse(int position) {
        if (!isExpandable(position) || !((IExpandable) mData.get(position)).isExpanded()) {
            return 0;
        }
        int removed = collapseItem(position);
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, removed);
        return removed;
    }

    /**
     * Opens every group now in the list, from the last up so positions stay valid.
     */
    public void expandAll() {
        for (int i = mData.size() - 1; i >= 0; i--) {
            expandItem(i);
        }
        notifyDataSetChanged();
    }

    private boolean isExpandable(int position) {
        return position >= 0 && position < mData.size() && mData.get(position) instanceof IExpandable;
    }

    @SuppressWarnings("unchecked")
    private int expandItem(int position) {
        if (!isExpandable(position)) {
            return 0;
        }
        IExpandable group = (IExpandable) mData.get(position);
        if (group.isExpanded()) {
            return 0;
        }
        group.setExpanded(true);
        List subItems = group.getSubItems();
        if (subItems == null) {
            return 0;
        }
        mData.addAll(position + 1, (List<T>) subItems);
        return subItems.size();
    }

    private int collapseItem(int position) {
        if (!isExpandable(position)) {
            return 0;
        }
        IExpandable group = (IExpandable) mData.get(position);
        if (!group.isExpanded()) {
            return 0;
        }
        group.setExpanded(false);
        List subItems = group.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int removed = 0;
        for (int i = 0; i < subItems.size(); i++) {
            // Open groups among the sub items lose their own rows first.
            removed += collapseItem(position + 1);
            mData.remove(position + 1);
            removed++;
        }
        return removed;
    }
}
