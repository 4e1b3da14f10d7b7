/*
 * Screen contract: the implementer supplies begin and end dates, urgency, vague, template type and
 * page offset as strings, and handles errors through onError.
 */
package com.prinotro.oa.ui.approval.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface ApprovalRejectView<T> extends BaseRequestContract<T> {

    //异常提示
    void onError();

    //开始日期
    String getBeginDate();

    //紧急状态
    String getUrgent();

    String getVague();

    String getTempType();

    String getEndDate();

    //页码
    String getOffset();
}
