/*
 * Provides the previous and new code strings to a request, plus an onError callback.
 */
package com.prinotro.oa.ui.user.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface SetCodeView<T> extends BaseRequestContract<T> {

    String getBeforeCode();

    String getNewCode();

    void onError();
}
