/*
 * Login view contract: it supplies the entered credentials and a first-login callback.
 */
package com.prinotro.oa.ui.main.view;

import com.prinotro.oa.base.BaseRequestContract;

public interface LoginView<T> extends BaseRequestContract<T> {
    String getUserName();

    String getPassword();

    void onFirstLogin();
}
