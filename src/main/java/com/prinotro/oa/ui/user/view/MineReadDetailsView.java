/*
 * Extends BaseRequestContract with string getters for an id and type, plus onError.
 */
package com.prinotro.oa.ui.user.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface MineReadDetailsView<T> extends BaseRequestContract<T> {

    String getId();

    String getType();

    void onError();
}
