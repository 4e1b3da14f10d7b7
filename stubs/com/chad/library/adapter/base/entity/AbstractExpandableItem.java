/*
 * Stand-in for AbstractExpandableItem of BaseRecyclerViewAdapterHelper 2.x (com.chad.library),
 * which no registry here serves. Own code written from the app's callers (ApplyDepartmentInfo,
 * ApplyLaunchTestActivity): a group item that keeps its sub items and whether it is open. It
 * starts closed; subclasses give getLevel().
 */
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    private boolean mExpandable = false;

    private final List<T> mSubItems = new ArrayList<>();

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        // Never null here; the library's list stays null until a sub item is added.
        return mSubItems;
    }

    public void addSubItem(T subItem) {
        mSubItems.add(subItem);
    }
}
