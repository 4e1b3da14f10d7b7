/*
 * Adds only a no-argument onError callback to BaseRequestContract for type T.
 */
package com.prinotro.oa.ui.user.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface MineReadUserView<T> extends BaseRequestContract<T> {

    void onError();
}
