/*
 * Watches the field of a TextInputLayout. After each edit, it removes the layout's error through
 * Utilities.removeErrorMsg if the text holds anything besides whitespace.
 */
package com.torrora.activecash.views;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.torrora.activecash.utilities.Utilities;

/**
 * Clears the field's error once the user types something into it.
 */
public class MyTextWatcher implements TextWatcher {

    private final TextInputLayout mTextInputLayout;

    public MyTextWatcher(TextInputLayout textInputLayout) {
        mTextInputLayout = textInputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        // Because of the trim, a field of only spaces keeps its error. Nothing here sets an error
        // back.
        if (s.toString().trim().length() > 0) {
            Utilities.removeErrorMsg(mTextInputLayout);
        }
    }
}
