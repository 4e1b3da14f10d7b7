/*
 * Screen contract: the implementer supplies a user name, user ID and flow node name as strings,
 * and receives failures through onError.
 */
package com.prinotro.oa.ui.approval.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface ApproverView<T> extends BaseRequestContract<T> {

    /**
     * 错误提示
     */
    void onError();

    /**
     * 用户姓名
     */
    String getUserName();

    /**
     * 用户ID
     */
    String getUserID();

    /**
     * 流程节点名称
     */
    String getActivityName();
}
