/*
 * Home screen view contract that adds an error callback to the base request contract.
 */
package com.prinotro.oa.ui.main.view;

import com.prinotro.oa.base.BaseRequestContract;

/**
 *  首页的视图接口
 */
public interface HomeView<T> extends BaseRequestContract<T> {
    void onError();
}
