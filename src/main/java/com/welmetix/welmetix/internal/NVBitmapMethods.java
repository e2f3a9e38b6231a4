/*
 * Converts images to and from uppercase hex strings of their PNG bytes and can fetch an image from
 * a URL first. bitmapToString and stringToBitmap are inverses over those bytes, sharing the digits
 * table and hex2Int.
 */
package com.welmetix.welmetix.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public class NVBitmapMethods {

    public static String bitmapToString(Bitmap bmp) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // The bitmap is recycled here, so callers must not use it after this call.
        bmp.recycle();

        int size = bytes.length;
        if (size <= 0)
            return "";

        char[] buffer = new char[size << 1];
        int b;
        int i = 0;
        for (int m = 0; m < size; m++) {
            // The mask is needed because >> sign-extends, for example byte -1 gives (-1 >> 4) &
            // 0xf = 15, written as 'F', so 0xFF becomes "FF".
            b = (bytes[m] >> 4) & 0xf;
            buffer[i++] = digits[b];
            b = bytes[m] & 0xf;
            buffer[i++] = digits[b];
        }
        return new String(buffer);
    }

    public static String downloadBitmapToString(String imageurl) {
        // A failure is logged with no payload, as the overload below does when given none.
        return downloadBitmapToString(imageurl, null);
    }

    /**
     * Returns null when the URL fails to open or the data is not an image; the JSON object is
     * passed only to the log call.
     */
    public static String downloadBitmapToString(String imageurl, JSONObject context) {
        String imageStr = null;
        InputStream inputStream;
        try {
            URL url = new URL(imageurl);
            inputStream = url.openStream();
            try {
                Bitmap img = BitmapFactory.decodeStream(inputStream);
                if (img != null)
                    imageStr = bitmapToString(img);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, "NV-BM", "Error1 = " + e, 1, context);
        }
        return imageStr;
    }

    /**
     * Accepts only digits and uppercase A to F, which is why stringToBitmap uppercases its input
     * first.
     */
    private static int hex2Int(char c) {
        if ('0' <= c && c <= '9') {
            return c - '0';
        }
        if ('A' <= c && c <= 'F') {
            return (c - 'A' + 10);
        }
        throw new IllegalArgumentException();
    }

    public static Bitmap stringToBitmap(String bitmapString) {
        int i;
        byte[] bytes;
        int size = bitmapString.length();
        // An odd length gets a leading '0', so "ABC" becomes "0ABC" and decodes to bytes 0x0A and
        // 0xBC.
        if (size % 2 != 0) {
            bitmapString = "0" + bitmapString;
            size++;
        }
        char[] chars = bitmapString.toUpperCase().toCharArray();
        bytes = new byte[size >> 1];
        for (i = 0; i < size; ) {
            // The index i >> 1 is evaluated before either increment, then chars[i] gives the high
            // nibble and chars[i+1] the low one; a non-hex character throws
            // IllegalArgumentException out of this method.
            bytes[i >> 1] = (byte) ((hex2Int(chars[i++]) << 4) | (hex2Int(chars[i++])));
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static final char[] digits =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
}
