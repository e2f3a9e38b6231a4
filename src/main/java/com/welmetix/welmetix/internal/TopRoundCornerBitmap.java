/*
 * Returns a copy of a bitmap with only its top corners rounded by 8dp. It paints an opaque mask (a
 * rounded rectangle plus a square lower half) into a new ARGB_8888 bitmap, then draws the source
 * through that mask.
 */
package com.welmetix.welmetix.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.welmetix.welmetix.utilities.UIUtils;

/**
 * Rounds the two top corners of the notification centre's card images.
 */
public class TopRoundCornerBitmap {

    private final float radius;

    public TopRoundCornerBitmap(Context context) {
        radius = new UIUtils(context).dpToPx(8f);
    }

    public Bitmap getRoundedTopLeftCornerBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // squares the bottom corners again
        canvas.drawRect(0, height / 2f, width, height, paint);
        // SRC_IN keeps source pixels only where the mask is opaque, so the rounded-off top corners
        // become transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }
}
