/*
 * Receives key codes from a KeyboardView and edits the EditText that has focus in the given
 * activity's window. The delete code removes the last character, and any other code is appended as
 * a character. The other callbacks do nothing.
 */
package com.torrora.activecash.views;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

/**
 * Types the keys of the app's PIN keyboard into the focused field.
 */
public class KeyboardActionListener implements KeyboardView.OnKeyboardActionListener {

    private final Activity mActivity;

    public KeyboardActionListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Focus is looked up on each key instead of being stored, so one listener serves every
        // field in the window. With no focused EditText, the key is dropped.
        View focus = mActivity.getWindow().getDecorView().findFocus();
        if (!(focus instanceof EditText)) {
            return;
        }
        Editable text = ((EditText) focus).getText();
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // On an empty field, delete does nothing.
            if (text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
        } else {
            // The key code becomes one character, e.g. code 49 appends '1'.
            text.append((char) primaryCode);
        }
    }

    // Key presses, text keys and swipes have no meaning on the PIN keyboard.
    @Override
    public void onPress(int primaryCode) { }

    @Override
    public void onRelease(int primaryCode) { }

    @Override
    public void onText(CharSequence text) { }

    @Override
    public void swipeLeft() { }

    @Override
    public void swipeRight() { }

    @Override
    public void swipeDown() { }

    @Override
    public void swipeUp() { }
}
