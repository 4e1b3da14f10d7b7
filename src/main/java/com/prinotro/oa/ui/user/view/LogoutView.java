/*
 * Adds no members; it only names a distinct BaseRequestContract view type.
 */
package com.prinotro.oa.ui.user.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface LogoutView<T> extends BaseRequestContract<T> {
}
