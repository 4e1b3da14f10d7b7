package com.prinotro.oa.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A triangle filling the bounds in one colour, its tip in the middle of the side it points to.
 * Directions: 11 left, 12 up, 13 right, 14 down.
 */
public class TriangleDrawable extends Drawable {

    private int mDirection;
    private Paint mPaint;

    public TriangleDrawable(int direction, int color) {
        mDirection = direction;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        Path path = new Path();
        switch (mDirection) {
            case 11:
                path.moveTo(b.left, b.exactCenterY());
                path.lineTo(b.right, b.top);
                path.lineTo(b.right, b.bottom);
                break;
            case 13:
                path.moveTo(b.right, b.exactCenterY());
                path.lineTo(b.left, b.bottom);
                path.lineTo(b.left, b.top);
                break;
            case 14:
                path.moveTo(b.exactCenterX(), b.bottom);
                path.lineTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                break;
            default:
                path.moveTo(b.exactCenterX(), b.top);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.left, b.bottom);
                break;
        }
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
        return PixelFormat.TRANSLUCENT;
    }
}
