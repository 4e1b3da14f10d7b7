/*
 * Screen contract: supplies a menu name string and receives failures through onError.
 */
package com.prinotro.oa.ui.approval.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface WorkFlowView<T> extends BaseRequestContract<T> {

    //异常提示
    void onError();

    //菜单名称
    String getMenuName();
}
