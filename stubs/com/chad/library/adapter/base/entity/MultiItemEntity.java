/*
 * Stand-in for MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no
 * registry here serves. Own code written from the app's callers: an item that names its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /**
     * View type; BaseMultiItemQuickAdapter picks the layout registered for it.
     */
    int getItemType();
}
