/*
 * Extends BaseRequestContract for type T with a no-argument onError callback.
 */
package com.prinotro.oa.ui.user.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface AddressView<T> extends BaseRequestContract<T> {
    void onError();
}
