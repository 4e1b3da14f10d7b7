/*
 * Holds the view only weakly, so a presenter that outlives its view does not keep it in memory;
 * getView returns null once the view is detached or collected.
 */
package com.prinotro.oa.base;

import java.lang.ref.WeakReference;

public class BasePresenter<VIEW> {

    private WeakReference<VIEW> mViews;

    /*inject the mViews*/
    protected void attachView(VIEW view) {
        //弱引用
        mViews = new WeakReference<VIEW>(view);
    }

    /**
     * 获取当前接口
     */
    protected VIEW getView() {
        return isViewAttached() ? mViews.get() : null;
    }

    /**
     * 是否创建
     */
    private boolean isViewAttached() {
        return mViews != null && mViews.get() != null;
    }


    /**
     * 删除接口
     */
    protected void detachView() {
        if (mViews != null) {
            mViews.clear();
            mViews = null;
        }
    }

}
