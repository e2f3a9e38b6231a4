package com.torrora.activecash.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A masked field for a PIN, typed on the app's own keyboard (the system keyboard stays hidden).
 * The listener hears the PIN once all its digits are in.
 */
public class PinEntryView extends AppCompatEditText {

    private static final int PIN_LENGTH = 4;
    private OnPinEnteredListener mOnPinEnteredListener;

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PIN_LENGTH)});
        setShowSoftInputOnFocus(false);
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        mOnPinEnteredListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (mOnPinEnteredListener != null && lengthAfter > 0 && text.length() == PIN_LENGTH) {
            mOnPinEnteredListener.onPinEntered(text.toString());
        }
    }

    public interface OnPinEnteredListener {
        void onPinEntered(String str);
    }
}
