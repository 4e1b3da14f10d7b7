/*
 * Stand-in for LabelsView (com.donkingliang.labels), which no registry here serves. Own code
 * written from the app's filter popups: a group that lays its labels out in rows, wrapping to a
 * new row when one is full. Labels are TextViews built in code from the data and a text provider.
 * One label at a time is selected (by a tap or by setSelects); a selected label is drawn filled,
 * with white text.
 */
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {

    private static final int COLOR_TEXT = 0xFF666666;
    private static final int COLOR_TEXT_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_BACKGROUND = 0xFFF2F2F2;
    private static final int COLOR_BACKGROUND_SELECTED = 0xFF3F8CFF;

    private final List<Object> labelDatas = new ArrayList<>();
    private final int wordMargin;
    private final int lineMargin;

    private OnLabelClickListener labelClickListener;
    private OnLabelSelectChangeListener labelSelectChangeListener;

    /**
     * The AttributeSet goes only to ViewGroup: colours, text size and the 10dp margins are fixed
     * here, whereas the library reads them from XML attributes.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wordMargin = dp(10);
        lineMargin = dp(10);
    }

    /**
     * Replaces the labels: one per item, its text from the provider. No label is selected
     * afterwards.
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        labelDatas.clear();
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = createLabel();
            labelDatas.add(data);
            label.setText(provider.getLabelText(label, i, data));
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Selects the label at the first given position; every other label is unselected.
     */
    public void setSelects(int... positions) {
        // Only the first position counts; the library's MULTI select type selects every given
        // position.
        for (int i = 0; i < getChildCount(); i++) {
            setLabelSelected(i, i == positions[0]);
        }
    }

    /**
     * The data of the selected labels, in label order.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                selected.add((T) labelDatas.get(i));
            }
        }
        return selected;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.labelClickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        this.labelSelectChangeListener = listener;
    }

    /**
     * A tap reports the click, then selects the tapped label in place of the selected one. Tapping
     * the selected label keeps it selected.
     */
    @Override
    public void onClick(View v) {
        int position = indexOfChild(v);
        if (labelClickListener != null) {
            labelClickListener.onLabelClick((TextView) v, labelDatas.get(position), position);
        }
        // The library's SINGLE select type would unselect a tapped selected label; only
        // SINGLE_IRREVOCABLY keeps it selected, as this code always does.
        setSelects(position);
    }

    private void setLabelSelected(int position, boolean selected) {
        TextView label = (TextView) getChildAt(position);
        if (label.isSelected() != selected) {
            label.setSelected(selected);
            if (labelSelectChangeListener != null) {
                labelSelectChangeListener.onLabelSelectChange(label, labelDatas.get(position), selected, position);
            }
        }
    }

    private TextView createLabel() {
        TextView label = new TextView(getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setPadding(dp(12), dp(6), dp(12), dp(6));
        label.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{COLOR_TEXT_SELECTED, COLOR_TEXT}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, roundRect(COLOR_BACKGROUND_SELECTED));
        background.addState(new int[]{}, roundRect(COLOR_BACKGROUND));
        label.setBackground(background);
        label.setOnClickListener(this);
        return label;
    }

    private GradientDrawable roundRect(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(4));
        return drawable;
    }

    /**
     * Labels go left to right; one that does not fit in the rest of the row starts the next row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                    maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childWidth = child.getMeasuredWidth();
            if (rowWidth > 0 && rowWidth + wordMargin + childWidth > maxWidth) {
                widest = Math.max(widest, rowWidth);
                height += rowHeight + lineMargin;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += (rowWidth > 0 ? wordMargin : 0) + childWidth;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        widest = Math.max(widest, rowWidth);
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + lineMargin;
                rowHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + child.getMeasuredHeight());
            x += childWidth + wordMargin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Text shown on a label for its data.
     */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
