/*
 * Works as a RecyclerView item decoration in two steps. getItemOffsets reserves an empty strip of
 * the divider height under every row except the adapter's last. onDraw then fills that strip with
 * the paint. Both use isLast, so the last row gets neither a gap nor a line.
 */
package com.prinotro.oa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given height (pixels) below each row of a RecyclerView but the last and
 * paints it in the given colour. Every list that uses it is VERTICAL.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private int mDividerHeight;
    private Paint mPaint;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Called for each child during layout. Only the bottom offset is set, so the row's own
        // content keeps its size.
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin, where the bottom offset pushed the
            // next row, and spans the list inside its horizontal padding. E.g. a child ending at y
            // 100 with bottom margin 4 and divider height 1 gets the rect from 104 to 105.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + mDividerHeight, mPaint);
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // A child whose adapter position is not yet known (-1) counts as last only when the item
        // count is 0.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
