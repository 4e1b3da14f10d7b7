/*
 * Builds a vertical layout with a tab row, a 1dp divider and a frame container, in that order.
 * setDropMenu fills the container with the content view, a click-to-close mask and a popup frame
 * sized by screen height. setPopDataView puts a view into the popup and opens it; closeMenu hides
 * it again. menuOpened tracks the state. setDropMenu must run before the open, close or pop-data
 * calls, because it creates the mask and popup views they use.
 */
package com.prinotro.oa.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.prinotro.oa.R;
import com.prinotro.oa.util.DeviceUtils;

/**
 * 顶部可拉出的菜单
 */
public class DropDownMenu extends LinearLayout {
    private FrameLayout containerView;
    private LinearLayout tabMenuView;
    private FrameLayout popupMenuViews;
    private View maskView;
    boolean menuOpened = false;
    private float menuHeighPercent=1f;
    /**
     * Builds no child views; only the three-argument constructor assembles the layout, and the
     * two-argument one reaches it through this(...).
     */
    public DropDownMenu(Context context) {
        super(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化LinearLayout
        setOrientation(LinearLayout.VERTICAL);
        //顶部MenuTab
        tabMenuView = new LinearLayout(context);
        LayoutParams menuLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        tabMenuView.setOrientation(VERTICAL);
        tabMenuView.setLayoutParams(menuLayoutParams);
        // The explicit indexes 0, 1 and 2 keep the order from top to bottom: tab row, divider,
        // container.
        addView(tabMenuView, 0);
        //细线
        View lineView = new View(getContext());
        LayoutParams lineLayoutParams=new LayoutParams(LayoutParams.MATCH_PARENT, dpTpPx(1));
        lineView.setLayoutParams(lineLayoutParams);
        addView(lineView, 1);
        //下拉菜单容器
        containerView=new FrameLayout(context);
        FrameLayout.LayoutParams containerParams=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        containerView.setLayoutParams(containerParams);
        addView(containerView, 2);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The container's children sit by index: 0 is the content, 1 is the mask over it, and 2 is the
     * popup frame above both.
     */
    public void setDropMenu(View menuTab,View menuData) {
        tabMenuView.addView(menuTab, 0);
        containerView.addView(menuData, 0);
        //遮罩背景
        maskView=new View(getContext());
        FrameLayout.LayoutParams mlayoutParams=new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskView.setLayoutParams(mlayoutParams);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, 1);
        maskView.setVisibility(GONE);
        //移除原有的弹出菜单容器
        if(containerView.getChildAt(2)!=null){
            containerView.removeViewAt(2);
        }
        //初始化弹出菜单容器
        popupMenuViews=new FrameLayout(getContext());
        // The height is the screen height times menuHeighPercent; with the default 1f and a
        // 1920px-tall screen, this gives 1920.
        FrameLayout.LayoutParams dlayoutParams=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                (int)(DeviceUtils.getScreenSize(getContext()).y*menuHeighPercent));
        popupMenuViews.setLayoutParams(dlayoutParams);
        popupMenuViews.setVisibility(GONE);
        containerView.addView(popupMenuViews,2);
    }

    public void openMenu() {
        // There is no state check here, so each call shows the views again and replays the
        // in-animations.
        menuOpened=true;
        popupMenuViews.setVisibility(VISIBLE);
        popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
        maskView.setVisibility(VISIBLE);
        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
    }

    public void closeMenu() {
        // The guard stops a menu that is already closed from replaying its out-animations.
        if (menuOpened) {
                menuOpened=false;
                popupMenuViews.setVisibility(GONE);
                popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
                maskView.setVisibility(GONE);
                maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        }
    }

    public int dpTpPx(float f){
        // Adding 0.5 before the int cast rounds to the nearest pixel: 1dp at density 2.75 gives
        // 3.25, which becomes 3.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, getResources().getDisplayMetrics()) + 0.5);
    }

    public boolean isShow(){
        return  menuOpened;
    }

    /**
     * Any earlier data view at index 0 is removed, so the popup holds one view, and then the menu
     * opens.
     */
    public void setPopDataView(View popDataView) {
        popDataView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if(popupMenuViews.getChildAt(0)!=null){
            popupMenuViews.removeViewAt(0);
        }
        popupMenuViews.addView(popDataView);
        openMenu();
    }
}
