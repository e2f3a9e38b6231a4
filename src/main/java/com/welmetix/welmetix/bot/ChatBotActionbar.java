/*
 * Builds a chat-bot header bar in code: a horizontal LinearLayout with an icon, a bold title and a
 * close button, added in that order. Most properties come from the caller's arguments first, then
 * from optional app resources looked up by name, then from built-in defaults. Remote images load
 * through BitmapImageTask, so they can appear after the bar has been returned and shown. Tapping
 * the close button finishes the host Activity.
 */
package com.welmetix.welmetix.bot;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.welmetix.welmetix.R;
import com.welmetix.welmetix.downloaders.BitmapImageTask;
import com.welmetix.welmetix.interfaces.BitmapAsyncResponse;
import com.welmetix.welmetix.internal.NVLogger;
import com.welmetix.welmetix.utilities.NVUtils;
import com.welmetix.welmetix.utilities.UIUtils;

/**
 * Holds only the Activity; each call to chatBotActionbarView builds a new, independent bar.
 */
public class ChatBotActionbar {
    /**
     * Used for resource lookups, view creation and display size, and finished when the close
     * button is tapped.
     */
    public Activity context;
    /**
     * Assigned inside chatBotActionbarView and also read later by the close-icon download
     * callback, so that callback uses whichever instance was created last.
     */
    private UIUtils uiUtils;

    public ChatBotActionbar(Activity context) {
        this.context = context;
    }

    /**
     * Color arguments go through Color.parseColor, which throws IllegalArgumentException on a
     * malformed string such as "red1". Null or empty arguments fall back to defaults. Views are
     * created here, so this runs on the UI thread.
     */
    public LinearLayout chatBotActionbarView(String bgColor, String title, String titleColor, String iconUrl) {
        uiUtils = new UIUtils(context);
        LinearLayout actionBar = new LinearLayout(context);
        int actionBarHeight = uiUtils.dpToPx(50);
        LinearLayout.LayoutParams actionBarLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actionBarHeight);
        actionBar.setLayoutParams(actionBarLP);
        actionBar.setOrientation(LinearLayout.HORIZONTAL);
        actionBar.setPadding(uiUtils.dpToPx(10), uiUtils.dpToPx(9), uiUtils.dpToPx(5), uiUtils.dpToPx(9));
        int defaultColor = Color.WHITE;
        // getIdentifier returns 0 when the app defines no color with this name; that 0 selects the
        // white branch below.
        int headerBG = context.getResources().getIdentifier("nvCBHeaderBg", "color", context.getPackageName());
        // Precedence: an explicit bgColor, then white if no nvCBHeaderBg resource exists, then the
        // resource value.
        if (bgColor != null && !bgColor.isEmpty()) {
            defaultColor = Color.parseColor(bgColor);
            actionBar.setBackgroundColor(defaultColor);
        }else if(headerBG == 0) {
            actionBar.setBackgroundColor(defaultColor);
        }else{
            defaultColor = context.getResources().getColor(headerBG);
            actionBar.setBackgroundColor(defaultColor);
        }

        //chat-bot icon.
        final ImageView nv_iconIV = new ImageView(context);
        // Fixed 45dp wide and as tall as the bar's content area (50dp minus 9dp padding top and
        // bottom).
        LinearLayout.LayoutParams lp_nvChatBotIconIV = new LinearLayout.LayoutParams(uiUtils.dpToPx(45),
                ViewGroup.LayoutParams.MATCH_PARENT);
        nv_iconIV.setLayoutParams(lp_nvChatBotIconIV);
        actionBar.addView(nv_iconIV);
        if (iconUrl != null && !iconUrl.isEmpty()) {
            // The bitmap is set whenever the download finishes; until then the icon area stays
            // blank.
            new BitmapImageTask(new BitmapAsyncResponse() {
                @Override
                public void processFinish(Bitmap iconBitmap) {
                    nv_iconIV.setImageBitmap(iconBitmap);
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, iconUrl);
        } else {
            NVLogger.nv_log(NVLogger.LogLevel.INFO, "NV-CBA", "No Specific icon-url found for chat-bot view. So, displaying app-icon.", 0);
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            // Falls back to the bundled default icon when the app icon can't be obtained.
            final Bitmap appIcon = uiUtils.getAppIcon(pm, packageName);
            if(appIcon != null) {
                nv_iconIV.setImageBitmap(appIcon);
            }else{
                nv_iconIV.setImageDrawable(context.getResources().getDrawable(R.drawable.nvdefaulticon));
            }
        }
        //chat-bot Header title.
        TextView nvChatBotTitleTV = new TextView(context);
        // Zero width with weight 1 lets the title take all space left between the icon and the
        // close button.
        LinearLayout.LayoutParams lpChatBotHeaderT = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        nvChatBotTitleTV.setLayoutParams(lpChatBotHeaderT);
        nvChatBotTitleTV.setGravity(Gravity.CENTER_VERTICAL);
        // Margins change the same params object already set on the view, so they still apply at
        // layout.
        lpChatBotHeaderT.setMargins(uiUtils.dpToPx(5), 0, uiUtils.dpToPx(5), 0);
        nvChatBotTitleTV.setMaxLines(2);
        actionBar.addView(nvChatBotTitleTV);
        nvChatBotTitleTV.setTypeface(null, Typeface.BOLD);
        String appName = "";
        if (title == null || title.isEmpty()) {
            appName = new NVUtils(context).getAppName();
        } else {
            appName = title;
        }
        nvChatBotTitleTV.setText(appName);

        int defaultTextColor = context.getResources().getIdentifier("nvCBHeaderDefTitleTextColor", "color", context.getPackageName());
        if (titleColor == null || titleColor.isEmpty()) {
            // Without a title color, the nvCBHeaderDefTitleTextColor resource is used if present;
            // a resolved value of 0 (fully transparent) counts as unset and gives white.
            if (defaultTextColor == 0) {
                nvChatBotTitleTV.setTextColor(Color.WHITE);
            } else {
                int tempColor = context.getResources().getColor(defaultTextColor);
                if(tempColor != 0){
                    nvChatBotTitleTV.setTextColor(tempColor);
                }else{
                    nvChatBotTitleTV.setTextColor(Color.WHITE);
                }
            }
        } else {
            int color = Color.parseColor(titleColor);
            nvChatBotTitleTV.setTextColor(color);
        }

        // Glyph size in dp: 18 unless the nvCBHeaderCloseBtnSize integer resource is present and
        // positive.
        int nv_abCloseSize = 18;
        final int nv_abBtnSize;
        int nv_abBtnSizeRes = context.getResources().getIdentifier("nvCBHeaderCloseBtnSize", "integer", context.getPackageName());
        if(nv_abBtnSizeRes != 0){
            int recBtnSize = context.getResources().getInteger(nv_abBtnSizeRes);
            if(recBtnSize >0) nv_abCloseSize = recBtnSize;
        }
        // The button is 10% of the display width in pixels, e.g. 1080px gives 108px; the glyph
        // inside is scaled separately to nv_abBtnSize.
        final int nvCloseBtnSize = (context.getWindowManager().getDefaultDisplay().getWidth()*10)/100;
        nv_abBtnSize = uiUtils.dpToPx(nv_abCloseSize);
        final ImageButton nv_abCloseIB = new ImageButton(context);
        LinearLayout.LayoutParams lp_abCloseIB = new LinearLayout.LayoutParams(nvCloseBtnSize, ViewGroup.LayoutParams.MATCH_PARENT);
        nv_abCloseIB.setLayoutParams(lp_abCloseIB);
        nv_abCloseIB.setBackgroundColor(Color.TRANSPARENT);
        actionBar.addView(nv_abCloseIB);
        int closeBtnAvatar = context.getResources().getIdentifier("nvCBHeaderCloseBtn", "string", context.getPackageName());
        Bitmap recRedCrossBitmap = null;
        // A one-element array lets the anonymous callback assign the bitmap from inside the
        // callback.
        final Bitmap[] bMap = {null};
        if(closeBtnAvatar != 0){
            String customRedCross = context.getString(closeBtnAvatar);
            // An empty string or the literal text "null" both select the bundled cross image.
            if(customRedCross.isEmpty() || customRedCross.equals("null")){
                recRedCrossBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.cross_nv_new);
            }else{
                int drawableRes = context.getResources().getIdentifier(customRedCross, "drawable", context.getPackageName());
                // A value ending in .png, .jpg or .jpeg is treated as an image URL and downloaded.
                // recRedCrossBitmap stays null, so the button is empty until the callback sets the
                // image or the bundled cross after a failed download.
                if(customRedCross.endsWith(".png") || customRedCross.endsWith(".jpg") || customRedCross.endsWith(".jpeg")){
                    final String finalCustomRedCross = customRedCross;
                    new BitmapImageTask(new BitmapAsyncResponse() {
                        @Override
                        public void processFinish(Bitmap result) {
                            if(result != null) {
                                uiUtils.setScaledBitmap(nv_abCloseIB, result, nv_abBtnSize);
                            }else{
                                bMap[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.cross_nv_new);
                                uiUtils.setScaledBitmap(nv_abCloseIB, bMap[0], nv_abBtnSize);
                            }
                        }
                    }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, finalCustomRedCross);
                }else{
                    // Otherwise the value is taken as a drawable name; an unknown name gives the
                    // bundled cross.
                    if(drawableRes != 0){
                        recRedCrossBitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes);
                    }else{
                        recRedCrossBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.cross_nv_new);
                    }
                }
            }
        }else{
            recRedCrossBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.cross_nv_new);
        }
        // Only the synchronous branches reach here with a bitmap; the download branch sets its
        // image in its callback.
        if(recRedCrossBitmap != null) {
            bMap[0] = recRedCrossBitmap;
            uiUtils.setScaledBitmap(nv_abCloseIB, bMap[0], nv_abBtnSize);
        }

        // SRC_ATOP tints the glyph's visible pixels, using the app's nv_CBHeaderCloseBtnColor
        // resource if defined.
        int redCrossColor = context.getResources().getIdentifier("nv_CBHeaderCloseBtnColor", "color", context.getPackageName());
        if(redCrossColor != 0) {
            nv_abCloseIB.setColorFilter(context.getResources().getColor(redCrossColor), PorterDuff.Mode.SRC_ATOP);
        }else{
            String transParentWhite = "#ffffff";
            // Without that resource the glyph is tinted opaque white.
            nv_abCloseIB.setColorFilter(Color.parseColor(transParentWhite), PorterDuff.Mode.SRC_ATOP);
        }

        // Close chat-bot view from here..
        InstrumentationCallbacks.setOnClickListenerCalled(nv_abCloseIB, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Finishing the Activity closes the whole chat-bot screen, not just this bar.
                context.finish();
            }
        });
        return actionBar;
    }


}
