// Stand-in for the ImmersionBar library's com.gyf.barlibrary.ImmersionBar (not served here): applies
// dark status bar text and the soft input mode to an activity's window and reports the soft keyboard.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class ImmersionBar {

    private final Activity activity;
    private boolean statusBarDarkFont;
    private boolean keyboardEnable;
    private int keyboardMode;
    private OnKeyboardListener onKeyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Returns nothing here. In ImmersionBar, statusBarDarkFont, keyboardEnable and keyboardMode
     * each return the ImmersionBar, so calls chain before init().
     */
    public void statusBarDarkFont(boolean darkFont) {
        this.statusBarDarkFont = darkFont;
    }

    public void keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
    }

    public void keyboardMode(int softInputMode) {
        this.keyboardMode = softInputMode;
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.onKeyboardListener = listener;
    }

    public void init() {
        final View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(statusBarDarkFont
                ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (keyboardEnable) {
            activity.getWindow().setSoftInputMode(keyboardMode);
        }
        // The keyboard counts as open when it hides more than a quarter of the screen.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean popup;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int screenHeight = decor.getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                boolean nowPopup = keyboardHeight > screenHeight / 4;
                if (nowPopup != popup) {
                    popup = nowPopup;
                    onKeyboardListener.onKeyboardChange(popup, popup ? keyboardHeight : 0);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void destroy() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
