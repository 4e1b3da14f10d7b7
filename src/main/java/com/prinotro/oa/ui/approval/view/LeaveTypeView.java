/*
 * Screen contract: supplies a type string and receives failures through onError.
 */
package com.prinotro.oa.ui.approval.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface LeaveTypeView<T> extends BaseRequestContract<T> {

    //异常提示
    void onError();

    //类型
    String getType();
}
