/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry here serves.
 * Own code written from the app's layouts and screens: a layout holding a refresh header
 * (the layout's ClassicsHeader) and one content view. A pull down
 * while the content is at its top calls the refresh listener, a pull up while it is at its end
 * calls the load-more listener, each when enabled; finishRefresh / finishLoadMore slide the header
 * or the footer away again.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /**
     * The content moves half as far as the finger.
     */
    private static final float DRAG_RATE = 0.5f;

    private static final String TEXT_PULL_UP = "上拉加载更多";
    private static final String TEXT_RELEASE_LOAD = "释放立即加载";
    private static final String TEXT_LOADING = "正在加载...";

    private RefreshHeader refreshHeader;
    private TextView footer;
    private View content;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private int state = STATE_IDLE;
    private final int touchSlop;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    /**
     * 1 while pulling down, -1 while pulling up.
     */
    private int dragDirection;
    /**
     * How far the content is moved: above 0 down (header shows), below 0 up (footer shows).
     */
    private float spinner;
    private ValueAnimator spinnerAnimator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                refreshHeader = (RefreshHeader) child;
            } else {
                content = child;
            }
        }
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(0xFF666666);
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        footer.setText(TEXT_PULL_UP);
        footer.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics()));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    /**
     * This setter and the other setters, finishRefresh and finishLoadMore return nothing here. In
     * SmartRefreshLayout they return the layout, so calls chain.
     */
    public void setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Ends a running refresh: the header shows the result and slides away.
     */
    public void finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_IDLE;
            refreshHeader.onRefreshFinished();
            animateSpinner(0);
        }
    }

    /**
     * Ends a running load-more: the footer slides away.
     */
    public void finishLoadMore() {
        if (state == STATE_LOADING) {
            state = STATE_IDLE;
            footer.setText(TEXT_PULL_UP);
            animateSpinner(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int contentWidth = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int contentHeight = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            width = resolveSize(contentWidth, widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = resolveSize(contentHeight, heightMeasureSpec);
        }
        int edgeWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int edgeHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        refreshHeader.getView().measure(edgeWidthSpec, edgeHeightSpec);
        footer.measure(edgeWidthSpec, edgeHeightSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * The header sits just above the top edge and the footer just below the bottom edge, both
     * out of sight until the pull moves them in.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        View header = refreshHeader.getView();
        header.layout(0, -header.getMeasuredHeight(), width, 0);
        footer.layout(0, height, width, height + footer.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != STATE_IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != STATE_IDLE || (!enableRefresh && !enableLoadMore)) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the content takes no touches itself.
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY() - downY);
                }
                if (dragging) {
                    float moved = (ev.getY() - dragStartY) * DRAG_RATE;
                    moveSpinner(dragDirection > 0 ? Math.max(0, moved) : Math.min(0, moved));
                    showPull();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return true;
    }

    /**
     * A move past the touch slop starts a pull down when refresh is enabled and the content is at
     * its top, or a pull up when load-more is enabled and the content is at its end.
     */
    private void startDragIfPulled(float dy) {
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            dragging = true;
            dragDirection = 1;
            dragStartY = downY + touchSlop;
        } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
            dragging = true;
            dragDirection = -1;
            dragStartY = downY - touchSlop;
        }
        if (dragging && spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
    }

    private void showPull() {
        if (dragDirection > 0) {
            refreshHeader.onPulling(spinner / Math.max(1, refreshHeader.getView().getHeight()));
        } else {
            footer.setText(-spinner >= footer.getHeight() ? TEXT_RELEASE_LOAD : TEXT_PULL_UP);
        }
    }

    /**
     * On release, a pull past the header's (footer's) height starts the refresh (load-more) and
     * keeps the header (footer) in sight; a shorter pull springs back.
     */
    private void release() {
        int headerHeight = refreshHeader.getView().getHeight();
        int footerHeight = footer.getHeight();
        if (dragDirection > 0 && spinner >= headerHeight) {
            state = STATE_REFRESHING;
            animateSpinner(headerHeight);
            refreshHeader.onRefreshStarted();
            refreshListener.onRefresh(this);
        } else if (dragDirection < 0 && -spinner >= footerHeight) {
            state = STATE_LOADING;
            animateSpinner(-footerHeight);
            footer.setText(TEXT_LOADING);
            loadMoreListener.onLoadMore(this);
        } else {
            animateSpinner(0);
        }
    }

    private void animateSpinner(float target) {
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        spinnerAnimator = ValueAnimator.ofFloat(spinner, target);
        spinnerAnimator.setDuration(250);
        spinnerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue());
            }
        });
        spinnerAnimator.start();
    }

    private void moveSpinner(float value) {
        spinner = value;
        refreshHeader.getView().setTranslationY(value);
        footer.setTranslationY(value);
        content.setTranslationY(value);
    }
}
