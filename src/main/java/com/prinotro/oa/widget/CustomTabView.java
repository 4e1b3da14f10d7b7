/*
 * Builds a horizontal row of tabs, one addTab call at a time, and keeps four parallel lists
 * indexed by the same position. Each tab view carries its position as a tag, so a tap goes through
 * onClick to setCurrentItem. That method repaints every tab and then tells the OnTabCheckListener.
 * No tab is checked until setCurrentItem is first called, and the listener must be set before that
 * call for it to hear about it.
 */
package com.prinotro.oa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: a row of equally wide tabs, each an icon above a text. The current tab shows
 * its checked colour and pressed icon, the others their normal colour and icon.
 */
public class CustomTabView extends LinearLayout implements View.OnClickListener {

    /**
     * Parallel lists: index i in each one refers to the i-th added tab. addTab appends to all four
     * together, and setCurrentItem relies on their sizes matching.
     */
    private List<View> mTabViews = new ArrayList<>();
    private List<ImageView> mIconViews = new ArrayList<>();
    private List<TextView> mTextViews = new ArrayList<>();
    private List<Tab> mTabs = new ArrayList<>();
    private OnTabCheckListener mOnTabCheckListener;

    public CustomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Appends a tab, shown in its normal state until setCurrentItem selects it.
     */
    public void addTab(Tab tab) {
        LinearLayout tabView = new LinearLayout(getContext());
        tabView.setOrientation(VERTICAL);
        tabView.setGravity(Gravity.CENTER);

        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(tab.mNormalIcon);
        tabView.addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(getContext());
        textView.setText(tab.mText);
        textView.setTextColor(tab.mColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Converts 2 dp to pixels for the current screen density; this is the gap between the icon
        // and the text below it.
        textParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        tabView.addView(textView, textParams);

        // The tag is the index the tab will have once it is appended, e.g. 0 for the first tab and
        // 2 for the third; onClick reads it back to know which tab was tapped.
        tabView.setTag(mTabViews.size());
        tabView.setOnClickListener(this);
        mTabViews.add(tabView);
        mIconViews.add(iconView);
        mTextViews.add(textView);
        mTabs.add(tab);
        // A zero width with weight 1 gives every tab an equal share of the row's width, whatever
        // the length of its text.
        addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    public void setOnTabCheckListener(OnTabCheckListener onTabCheckListener) {
        mOnTabCheckListener = onTabCheckListener;
    }

    /**
     * Checks the tab at position, unchecks the others and tells the listener.
     */
    public void setCurrentItem(int position) {
        // Every tab is repainted, not just the old and the new one, so no record of the previous
        // selection is needed.
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            if (i == position) {
                mTextViews.get(i).setTextColor(tab.mCheckedColor);
                mIconViews.get(i).setImageResource(tab.mPressedIcon);
            } else {
                mTextViews.get(i).setTextColor(tab.mColor);
                mIconViews.get(i).setImageResource(tab.mNormalIcon);
            }
        }
        // The listener is told even when position was already current. A position outside
        // 0..size-1 leaves every tab in its normal state in the loop, and mTabViews.get then
        // throws.
        if (mOnTabCheckListener != null) {
            mOnTabCheckListener.onTabSelected(mTabViews.get(position), position);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag set in addTab is the boxed position, so this cast recovers it.
        setCurrentItem((Integer) v.getTag());
    }

    public interface OnTabCheckListener {
        void onTabSelected(View v, int position);
    }

    /**
     * One tab's text, colours and icons.
     */
    public static class Tab {

        /**
         * Each setter returns this, so a tab can be configured in one chain before addTab. The
         * colours are colour ints and the icons are drawable resource ids, read by addTab and
         * setCurrentItem.
         */
        private String mText;
        private int mColor;
        private int mCheckedColor;
        private int mNormalIcon;
        private int mPressedIcon;

        public Tab setText(String text) {
            mText = text;
            return this;
        }

        public Tab setColor(int color) {
            mColor = color;
            return this;
        }

        public Tab setCheckedColor(int checkedColor) {
            mCheckedColor = checkedColor;
            return this;
        }

        public Tab setNormalIcon(int normalIcon) {
            mNormalIcon = normalIcon;
            return this;
        }

        public Tab setPressedIcon(int pressedIcon) {
            mPressedIcon = pressedIcon;
            return this;
        }
    }
}
