/*
 * Toggles a delete layout's visibility from an EditText's content after every edit: visible while
 * the field holds at least one character, gone when it is empty.
 */
package com.prinotro.oa.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * Shows the delete button of the user name field while the field holds text.
 */
public class NameTextWatcher implements TextWatcher {

    private EditText nameEdit;
    private RelativeLayout deleteLayout;

    public NameTextWatcher(EditText nameEdit, RelativeLayout deleteLayout) {
        this.nameEdit = nameEdit;
        this.deleteLayout = deleteLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE rather than INVISIBLE makes the layout give up its space while the field is empty.
        if (nameEdit.getText().length() > 0) {
            deleteLayout.setVisibility(View.VISIBLE);
        } else {
            deleteLayout.setVisibility(View.GONE);
        }
    }
}
