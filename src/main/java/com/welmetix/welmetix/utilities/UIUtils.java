/*
 * Resolves this app's resources by name at runtime and turns them into values the UI can use:
 * resource ids, colours, integers, strings, text styles, pixel sizes and bitmaps. Every lookup
 * goes through the Context given to the constructor and the app's own package name. Most getters
 * return the caller's default when the resource is missing, rejected or throws, and they log the
 * failure through NVLogger. The integer, string and text-style getters build on the checkFor
 * lookups, setScaledBitmap builds on dpToPx, and getAppIcon renders an icon or falls back to a
 * bundled default.
 */
package com.welmetix.welmetix.utilities;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.widget.ImageButton;

import com.welmetix.welmetix.R;
import com.welmetix.welmetix.internal.NVLogger;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UIUtils {

    /**
     * Tag attached to every log entry written by this class.
     */
    private final String TAG = "NV-UIU";
    /**
     * All resource, package and string lookups below read through this context.
     */
    public Context context;

    public UIUtils(Context context) {
        this.context = context;
    }

    /**
     * getIdentifier returns 0 when no drawable of that name exists, and callers treat 0 as absent.
     */
    public int checkForDrawableResource(String key) {
        return context.getResources().getIdentifier(key, "drawable", context.getPackageName());
    }

    public int checkForIntegerResource(String key) {
        return context.getResources().getIdentifier(key, "integer", context.getPackageName());
    }

    /**
     * Same name lookup for the raw type, but any exception is logged and 0 is returned.
     */
    public int checkForRawResource(String key) {
        int res = 0;
        try {
            res = context.getResources().getIdentifier(key, "raw", context.getPackageName());
        } catch (Exception e) {
            NVLogger.nv_log(context, NVLogger.LogLevel.ERROR, TAG, "Error1 = " + e, 0);
        }
        return res;
    }

    public int checkForStringResource(String key) {
        return context.getResources().getIdentifier(key, "string", context.getPackageName());
    }

    /**
     * The 0.5 is added without truncation, so the result sits half a pixel above the exact
     * product; for example, 10dp at density 2 gives 20.5.
     */
    public float dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return dp * density + 0.5f;
    }

    /**
     * Adding 0.5 before the int cast rounds non-negative results to the nearest pixel; for
     * example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    public int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Returns null when the icon is neither a BitmapDrawable nor an AdaptiveIconDrawable, or when
     * the package lookup fails.
     */
    public Bitmap getAppIcon(PackageManager packageManager, String packageName) {
        Bitmap largeIcon = null;
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Drawable icon = packageManager.getApplicationIcon(packageName);

                if (icon instanceof BitmapDrawable)
                    return ((BitmapDrawable) icon).getBitmap();

                // Draws the adaptive icon by stacking its background under its foreground in a
                // LayerDrawable sized to their intrinsic dimensions.
                if (icon instanceof AdaptiveIconDrawable) {
                    Drawable[] layers = new Drawable[2];
                    layers[0] = ((AdaptiveIconDrawable) icon).getBackground();
                    layers[1] = ((AdaptiveIconDrawable) icon).getForeground();

                    LayerDrawable layerDrawable = new LayerDrawable(layers);
                    int width = layerDrawable.getIntrinsicWidth();
                    int height = layerDrawable.getIntrinsicHeight();
                    // createBitmap rejects non-positive sizes, so the bitmap is created only when
                    // both are positive; otherwise largeIcon stays null and the fallback below
                    // runs.
                    if (width > 0 && height > 0)
                        largeIcon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    if (largeIcon == null || largeIcon.getWidth() <= 0 || largeIcon.getHeight() <= 0) {
                        // Fallback chain: a string resource nv_default_appicon may name a
                        // drawable, and if that string is missing, empty or names no drawable, the
                        // bundled nvdefaulticon is used.
                        int fetch = context.getResources().getIdentifier("nv_default_appicon", "string", context.getPackageName());
                        if (fetch != 0) {
                            String value = context.getString(fetch);
                            if (!value.equals("")) {
                                fetch = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
                                if (fetch != 0) {
                                    largeIcon = BitmapFactory.decodeResource(context.getResources(), fetch);
                                } else {
                                    largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.nvdefaulticon);
                                }
                            } else {
                                largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.nvdefaulticon);
                            }
                        } else {
                            largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.nvdefaulticon);
                        }
                    } else {
                        Canvas canvas = new Canvas(largeIcon);
                        // The bounds must match the canvas so that the layers are scaled to fill
                        // the whole bitmap when drawn.
                        layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        layerDrawable.draw(canvas);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error2 = " + e, 0);
            }
        } else {
            try {
                // Below API 26 the packageManager and packageName arguments are ignored and this
                // app's own icon is decoded instead.
                int id = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).icon;
                largeIcon = BitmapFactory.decodeResource(context.getResources(), id);
            } catch (PackageManager.NameNotFoundException e) {
                NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error3 = " + e, 0);
            }
        }
        return largeIcon;
    }

    public int getColor(String key, String color) {
        // The fallback colour is parsed outside the try, so an unparseable default throws to the
        // caller rather than being logged.
        int col_ret = Color.parseColor(color);
        try {
            int col_id = context.getResources().getIdentifier(key, "color", context.getPackageName());
            // A colour resource named key overrides the parsed fallback.
            if (col_id != 0)
                col_ret = context.getResources().getColor(col_id);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error7 = " + e, 0);
        }
        return col_ret;
    }

    public int getColour(String color, String default_color) {
        int retColor;
        try {
            retColor = Color.parseColor(color);
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.DEBUG, TAG, "Can not parse colour value: " + color + " Switching to default colour: " + default_color, 0);
            // The default is parsed without a guard, so an invalid default_color still throws.
            retColor = Color.parseColor(default_color);
        }
        return retColor;
    }

    public int getInteger(String key, int def_value) {
        try {
            int id = checkForIntegerResource(key);
            if (id != 0) {
                int temp = context.getResources().getInteger(id);
                // Only positive values replace the default, so a resource value of 0 or less
                // leaves def_value unchanged.
                if (temp > 0)
                    def_value = temp;
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
        }
        return def_value;
    }

    public int getInteger1(String key, int def_value) {
        try {
            int id = checkForIntegerResource(key);
            if (id != 0) {
                int temp = context.getResources().getInteger(id);
                // Unlike getInteger, zero is accepted: a resource of 0 returns 0, while -1 still
                // returns def_value.
                if (temp >= 0)
                    def_value = temp;
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error6 = " + e, 0);
        }
        return def_value;
    }

    public String getString(String key, String def_value) {
        try {
            int possible_id = checkForStringResource(key);
            if (possible_id != 0) {
                String temp = context.getResources().getString(possible_id);
                // An empty string or the literal text "null" counts as unset and keeps def_value.
                if (!temp.isEmpty() && !temp.equals("null"))
                    def_value = temp;
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error4 = " + e, 0);
        }
        return def_value;
    }

    public int getTextStyle(String key, int default_value) {
        try {
            int possible_id = checkForStringResource(key);
            if (possible_id != 0) {
                String temp = context.getString(possible_id);
                // Matching is exact and case-sensitive, so any text other than these four keywords
                // leaves default_value unchanged.
                switch (temp) {
                    case "bold":
                        default_value = Typeface.BOLD;
                        break;
                    case "italic":
                        default_value = Typeface.ITALIC;
                        break;
                    case "normal":
                        default_value = Typeface.NORMAL;
                        break;
                    case "bold-italic":
                        default_value = Typeface.BOLD_ITALIC;
                        break;
                }
            }
        } catch (Exception e) {
            NVLogger.nv_log(NVLogger.LogLevel.ERROR, TAG, "Error5 = " + e, 0);
        }
        return default_value;
    }

    // Parses "rgba(r,g,b,a)" and returns {alpha (0-255), r, g, b}.
    public int[] rgba_calculate(String str) {
        // US symbols keep the decimal separator a dot, so the formatted text parses back with
        // Double.parseDouble under any default locale.
        DecimalFormat three_dec = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        // Takes the text between the first "(" and the last ")". Fewer than four comma parts or a
        // non-numeric part throws, and r, g and b are truncated toward zero without clamping.
        String res = str.substring(str.indexOf("(") + 1, str.lastIndexOf(")"));
        String[] f_res = res.split(",");
        int r = (int) Double.parseDouble(f_res[0]);
        int g = (int) Double.parseDouble(f_res[1]);
        int b = (int) Double.parseDouble(f_res[2]);
        // Alpha is turned into a percentage rounded to two decimals, then scaled to 255 and
        // truncated; for example, 0.5 becomes 50.00, then 50 * 255 / 100 = 127.5, giving 127.
        int a = (int) (Double.parseDouble(three_dec.format(Double.parseDouble(f_res[3]) * 100).trim()) * 255 / 100);
        return new int[]{a, r, g, b};
    }

    public void setScaledBitmap(ImageButton imageButton, Bitmap bitmap, int size) {
        // Both sides come from the same dp size, so the result is square whatever the source
        // aspect ratio; the true flag enables filtering while scaling.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, dpToPx(size), dpToPx(size), true);
        imageButton.setImageBitmap(scaledBitmap);
    }
}
