/*
 * Swaps the login button's background between two drawables each time the watched text changes.
 */
package com.prinotro.oa.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.prinotro.oa.R;

/**
 * Gives the login button its active background while the password field holds text. The button
 * stays clickable either way, so the login checks can still warn.
 */
public class CodeTextWatcher implements TextWatcher {

    private EditText codeEdit;
    private Button loginBtn;

    public CodeTextWatcher(EditText codeEdit, Button loginBtn) {
        this.codeEdit = codeEdit;
        this.loginBtn = loginBtn;
    }

    /**
     * Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
     * empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads codeEdit rather than s, so it reflects the stored field; deleting the last
        // character gives length 0 and the normal background.
        if (codeEdit.getText().length() > 0) {
            loginBtn.setBackgroundResource(R.drawable.login_click_bg);
        } else {
            loginBtn.setBackgroundResource(R.drawable.login_nor_bg);
        }
    }
}
