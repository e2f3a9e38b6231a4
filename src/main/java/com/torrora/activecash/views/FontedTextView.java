/*
 * Text view that shows its text in a custom typeface, picked from a FontStyle layout attribute
 * when inflated or from a font value passed in code.
 */
package com.torrora.activecash.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrora.activecash.R;
import com.torrora.activecash.utilities.Utilities;

public class FontedTextView extends AppCompatTextView {
    /*
      @param aContext
      @param aAttributeSet creating by inflating the layout
     */
    public FontedTextView(Context aContext, AttributeSet aAttributeSet) {
        super(aContext, aAttributeSet);
        TypedArray aTypedArray = aContext.obtainStyledAttributes(aAttributeSet, R.styleable.FontStyle);
        int mFontAttributeIndex = aTypedArray.getInt(0, 0);
        // The attribute holds an index, not the font itself; Utilities.getFontName converts it
        // into the value SharedInfo.getCustomFontTypeFace expects.
        int mFontName = Utilities.getFontName(mFontAttributeIndex);
        Typeface mCustomTypeFace = SharedInfo.getCustomFontTypeFace(aContext, mFontName);
        if (!isInEditMode()) {
            setTypeface(mCustomTypeFace);
        }
        aTypedArray.recycle();

    }

    /**
     * Used when building the view in code, where no AttributeSet exists to read.
     */
    public FontedTextView(Context aContext, int aFontName) {
        super(aContext);
        Typeface mCustomTypeFace = SharedInfo.getCustomFontTypeFace(aContext, aFontName);
        if (!isInEditMode()) {
            setTypeface(mCustomTypeFace);
        }
    }
}
