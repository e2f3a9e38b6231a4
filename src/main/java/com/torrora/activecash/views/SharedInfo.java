package com.torrora.activecash.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads each font resource once and shares the Typeface between the Fonted* views.
 */
class SharedInfo {

    private static final SparseArray<Typeface> sTypefaces = new SparseArray<>();

    static Typeface getCustomFontTypeFace(Context context, int fontResId) {
        Typeface typeface = sTypefaces.get(fontResId);
        if (typeface == null) {
            typeface = ResourcesCompat.getFont(context, fontResId);
            sTypefaces.put(fontResId, typeface);
        }
        return typeface;
    }
}
