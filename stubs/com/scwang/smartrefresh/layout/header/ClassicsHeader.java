/*
 * Stand-in for ClassicsHeader of SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no
 * registry here serves. Own code written from the app's callers: the pull-to-refresh header, built
 * in code, with a progress image, a state line and the last update time in the format given by
 * setTimeFormat.
 */
package com.scwang.smartrefresh.layout.header;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private static final String TEXT_PULLING = "下拉可以刷新";
    private static final String TEXT_RELEASE = "释放立即刷新";
    private static final String TEXT_REFRESHING = "正在刷新...";
    private static final String TEXT_FINISH = "刷新完成";

    private final ImageView progressView;
    private final TextView titleText;
    private final TextView lastUpdateText;
    private DateFormat timeFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    private Date lastTime = new Date();
    private ObjectAnimator spinAnimator;

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));

        progressView = new ImageView(context);
        progressView.setImageDrawable(new ArcDrawable(0xFF666666, dp(2)));
        LayoutParams imageParams = new LayoutParams(dp(20), dp(20));
        imageParams.rightMargin = dp(15);
        addView(progressView, imageParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = new TextView(context);
        titleText.setTextColor(0xFF666666);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setText(TEXT_PULLING);
        texts.addView(titleText);
        lastUpdateText = new TextView(context);
        lastUpdateText.setTextColor(0xFF999999);
        lastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texts.addView(lastUpdateText);
        addView(texts);

        showLastTime();
    }

    /**
     * Format of the last update time line; it is shown at once.
     */
    public void setTimeFormat(DateFormat format) {
        // Returns nothing here. ClassicsHeader's setTimeFormat returns the header for chaining.
        this.timeFormat = format;
        showLastTime();
    }

    public ImageView getProgressView() {
        return progressView;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPulling(float percent) {
        // Here the pull turns the progress image, which stays in sight. ClassicsHeader shows a
        // separate arrow while pulling and shows the progress image only while refreshing.
        titleText.setText(percent >= 1f ? TEXT_RELEASE : TEXT_PULLING);
        progressView.setRotation(Math.min(percent, 1f) * 360f);
    }

    @Override
    public void onRefreshStarted() {
        titleText.setText(TEXT_REFRESHING);
        spinAnimator = ObjectAnimator.ofFloat(progressView, View.ROTATION, 0f, 360f);
        spinAnimator.setDuration(800);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.start();
    }

    @Override
    public void onRefreshFinished() {
        if (spinAnimator != null) {
            spinAnimator.cancel();
            spinAnimator = null;
        }
        progressView.setRotation(0f);
        titleText.setText(TEXT_FINISH);
        // Here the last update time moves on every finish. ClassicsHeader's onFinish moves it only
        // after a successful refresh and otherwise shows a failure text.
        lastTime = new Date();
        showLastTime();
    }

    private void showLastTime() {
        lastUpdateText.setText(timeFormat.format(lastTime));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Three quarters of a circle, the progress image that turns while refreshing.
     */
    private static class ArcDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();

        ArcDrawable(int color, float strokeWidth) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }

        @Override
        public void draw(Canvas canvas) {
            float inset = paint.getStrokeWidth() / 2;
            oval.set(getBounds());
            oval.inset(inset, inset);
            canvas.drawArc(oval, -90, 270, false, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
            invalidateSelf();
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
            invalidateSelf();
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
