/*
 * Fixes RecycleViewDivider to a vertical list and one colour, so callers choose only the gap
 * height in pixels.
 */
package com.prinotro.oa.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A thin grey line of the given height (pixels) between the rows of a vertical list.
 */
public class MultiItemDivider extends RecycleViewDivider {

    public MultiItemDivider(Context context, int dividerHeight) {
        super(context, LinearLayoutManager.VERTICAL, dividerHeight, Color.parseColor("#e5e5e5"));
    }
}
