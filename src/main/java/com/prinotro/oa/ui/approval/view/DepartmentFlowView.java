/*
 * Screen contract that adds only an error callback to the shared request contract.
 */
package com.prinotro.oa.ui.approval.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface DepartmentFlowView<T> extends BaseRequestContract<T> {

    //异常提示
    void onError();
}
