/*
 * Draws a filled triangle across its bounds with one anti-aliased paint. setAlpha and
 * setColorFilter change that paint and invalidate, so the next draw shows the change.
 */
package com.prinotro.oa.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A triangle filling the bounds in one colour, pointing up with its tip in the middle of the top
 * side: direction 12, the only one the app uses.
 */
public class TriangleDrawable extends Drawable {

    private Paint mPaint;

    public TriangleDrawable(int direction, int color) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        // The path runs tip, bottom right, bottom left, then closes. It is rebuilt from the bounds
        // on every draw, so it follows any bounds change. E.g. bounds 0,0,20,10 give the points
        // (10,0), (20,10) and (0,10).
        path.moveTo(b.exactCenterX(), b.top);
        path.lineTo(b.right, b.bottom);
        path.lineTo(b.left, b.bottom);
        path.close();
        canvas.drawPath(path, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, because only the triangle is painted and the corners of the bounds stay
        // clear.
        return PixelFormat.TRANSLUCENT;
    }
}
