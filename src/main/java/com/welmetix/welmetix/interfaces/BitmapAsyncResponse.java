/*
 * Single-method callback that hands a Bitmap to its implementer.
 */
package com.welmetix.welmetix.interfaces;

import android.graphics.Bitmap;

public interface BitmapAsyncResponse {
    void processFinish(Bitmap bitmap);
}
