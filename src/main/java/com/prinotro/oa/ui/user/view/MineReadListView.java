/*
 * Supplies a request's query values as strings (type, user, day start, week, month, and paging
 * offset and limit) along with onError.
 */
package com.prinotro.oa.ui.user.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface MineReadListView<T> extends BaseRequestContract<T> {

    String getType();

    String getUserId_2();

    String getDayStart();

    String getWeek();

    String getMonth();

    String getOffset();

    String getLimit();

    void onError();
}
