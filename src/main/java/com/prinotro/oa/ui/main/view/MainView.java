package com.prinotro.oa.ui.main.view;

import com.prinotro.oa.base.BaseRequestContract;

/**
 *  用于主页的view视图
 */
public interface MainView<T> extends BaseRequestContract<T> {

}
