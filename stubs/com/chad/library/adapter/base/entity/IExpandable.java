/*
 * Stand-in for IExpandable of BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no
 * registry here serves. Own code written from the app's callers: a list item that opens to show
 * sub items below it.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /**
     * Depth of the item in the tree, 0 for the top.
     */
    int getLevel();
}
