/*
 * Extends BaseRequestContract with type-name and user-id string getters plus onError.
 */
package com.prinotro.oa.ui.user.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface ScheduleView<T> extends BaseRequestContract<T> {

    String getTypeName();

    String getUserId_2();

    void onError();
}
