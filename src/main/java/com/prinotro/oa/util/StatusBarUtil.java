/*
 * Helpers for drawing content under a transparent status bar: immersive lets the window's content
 * extend beneath the bar, and setPaddingSmart pushes a header's content down by the bar's height
 * so it stays visible.
 */
package com.prinotro.oa.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * 沉浸式：内容延伸到透明的状态栏下
     */
    public static void immersive(Activity activity) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and requesting bar backgrounds lets the window paint the
        // bar itself in the transparent color set next.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // The existing visibility flags are ORed in, not replaced, so other UI flags already set
        // stay on.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 标题栏增加状态栏的高度
     */
    public static void setPaddingSmart(Context context, View view) {
        int statusBarHeight = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only a fixed height grows; MATCH_PARENT and WRAP_CONTENT are negative and rely on the
        // padding alone. Example: 48 px with a 24 px bar becomes 72 px plus 24 px more top
        // padding. Each call adds again, so call it once per view.
        if (lp.height > 0) {
            lp.height += statusBarHeight;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Context context) {
        // Reads the platform's status_bar_height dimension and gives 0 when it cannot be found, so
        // callers then add nothing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
