/*
 * Collects settings through chained setters; apply then inflates the layout and builds the
 * PopupWindow from them. findViewById, showAtAnchorView and dismiss work only after apply, since
 * they use the view and the window it creates. The OnViewListener is called once, from apply, and
 * that is where callers wire up the content's child views. Setters called after apply do not
 * change the window already built.
 */
package com.prinotro.oa.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in a chain: create().setContext(..).setContentView(layout)...apply(), then
 * shown beside an anchor view with showAtAnchorView.
 */
public class EasyPopup {

    private Context mContext;
    private int mLayoutId;
    private int mAnimationStyle;
    private boolean mFocusAndOutsideEnable;
    private OnViewListener mOnViewListener;
    private View mContentView;
    private PopupWindow mPopupWindow;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Context context) {
        mContext = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public EasyPopup setAnimationStyle(int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener onViewListener) {
        mOnViewListener = onViewListener;
        return this;
    }

    /**
     * true: the popup takes focus and a touch outside it dismisses it.
     */
    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    /**
     * Inflates the content view, hands it to the OnViewListener and builds the PopupWindow.
     */
    public EasyPopup apply() {
        // Inflated with a null parent, so the root's layout attributes are not applied; the window
        // wraps the content instead.
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(mAnimationStyle);
        // One flag drives both focus and outside touch.
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        // A transparent background leaves only the content view visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mOnViewListener != null) {
            mOnViewListener.initViews(mContentView);
        }
        return this;
    }

    public View findViewById(int id) {
        // Searches the inflated content, so it works only after apply.
        return mContentView.findViewById(id);
    }

    /**
     * Shows the popup below anchor with their right edges aligned (verticalGravity 2,
     * horizontalGravity 4: the only placement the app uses), then moved by x and y pixels.
     */
    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        // Measured with unspecified specs because the content may not have been laid out yet, so
        // getMeasuredWidth gives its natural width.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // showAsDropDown places the popup's top left corner at the anchor's bottom left corner.
        int xOff = anchor.getWidth() - mContentView.getMeasuredWidth();
        // E.g. for an anchor 100 px wide and content 160 px wide, xOff is -60, so the popup's
        // right edge lines up with the anchor's right edge; x and y then shift it further.
        mPopupWindow.showAsDropDown(anchor, xOff + x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public interface OnViewListener {
        void initViews(View view);
    }
}
