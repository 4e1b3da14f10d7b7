/*
 * Screen contract: supplies user ID, user name and a content string as request input, and receives
 * failures through onError.
 */
package com.prinotro.oa.ui.approval.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface PurchaserView<T> extends BaseRequestContract<T> {

    /**
     * 错误提示
     */
    void onError();

    /**
     * 用户ID
     */
    String getUserID();

    /**
     * 用户姓名
     */
    String getUserName();

    /**
     * 获取内容
     */
    String getContent();
}
