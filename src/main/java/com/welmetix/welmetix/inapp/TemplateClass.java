/*
 * Styles and places one or two call-to-action text views inside a LinearLayout holder, choosing
 * size, orientation, colours and corner shape from the numeric ctaTemplate of a
 * NotificationDetails. setButtonsView is the entry point. It sends template 1 to flat buttons, 2–9
 * to pill-shaped buttons and 10–17 to rounded rectangles, then adds the views to the holder. The
 * four-argument setColors turns colour strings in "#" hex or "rgba(r,g,b,a)" form into view
 * colours, and the three-argument one turns them into GradientDrawable fill and border. The two
 * shaped styles share the maketransparent field with that overload: it is set per template, and
 * per button, just before a drawable is filled.
 */
package com.welmetix.welmetix.inapp;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class TemplateClass {

    /**
     * Read only by the three-argument setColors: true gives each drawable a fully transparent fill
     * so only its stroke shows, false fills it with the parsed colour. Pre-draw listeners run
     * after the method that registered them has returned, so they see the field's value at draw
     * time, not at registration.
     */
    public boolean maketransparent = true;

    /**
     * Template 1, flat buttons. With both labels present they sit side by side in equal shares,
     * split by a thin line in bgColor; otherwise the holder is vertical. The caller's
     * btnHolderParams is replaced by a fresh MATCH_PARENT by WRAP_CONTENT object before anything
     * reads it. Both views get labels and colours even when setButtonsView later adds only one.
     * ctaBgColor and ctaColor must be non-null, since setColors calls length() on them.
     */
    public void btnTemplateDefault(LinearLayout.LayoutParams btnHolderParams, NotificationDetails notificationDetails, LinearLayout showBtnParam, LinearLayout lineParam, TextView showBtn, TextView showBtnTwo, int scWidth) {

        btnHolderParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showBtnParam.setLayoutParams(btnHolderParams);
        LinearLayout.LayoutParams btnParams;


        // A label counts as present only if it is non-null, not the literal text "null", and not
        // empty; both must pass for the side-by-side layout.
        if (notificationDetails.actionTextTwo != null && !notificationDetails.actionTextTwo.equals("null") && !notificationDetails.actionTextTwo.isEmpty() && notificationDetails.actionText != null && !notificationDetails.actionText.equals("null") && !notificationDetails.actionText.isEmpty()) {
            showBtnParam.setOrientation(LinearLayout.HORIZONTAL);
            // Weights 1 + 1 + 0.005 add up to 2.005, so in a 1000 px holder each button gets about
            // 498.75 px and the divider about 2.5 px.
            showBtnParam.setWeightSum((float) 2.005);
            btnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            showBtn.setLayoutParams(btnParams);
            showBtnTwo.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

            lineParam.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 0.005f));
            // isBtnColor is false here, so an rgba bgColor with alpha 0 stays fully transparent
            // instead of being raised to opaque.
            setColors(notificationDetails.bgColor, lineParam, false, false);

        } else {
            // Vertical holder: whichever view setButtonsView adds is stacked at full width.
            showBtnParam.setOrientation(LinearLayout.VERTICAL);
            RelativeLayout.LayoutParams btnParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btnParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            showBtn.setLayoutParams(btnParams1);
            showBtnTwo.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        }

        //Adding texts to buttons
        showBtn.setText(notificationDetails.actionText);
        // Centres the label inside the button's own bounds.
        showBtn.setGravity(Gravity.CENTER);

        String colorKeys = notificationDetails.ctaBgColor;
        // The button and its holder both take ctaBgColor as background, so the strip around the
        // button matches it.
        setColors(colorKeys, showBtn, false, true);
        setColors(colorKeys, showBtnParam, false, true);
        // isTextColor true sends the colour to setTextColor instead of the background.
        setColors(notificationDetails.ctaColor, showBtn, true, true);

        showBtnTwo.setText(notificationDetails.actionTextTwo);
        showBtnTwo.setGravity(Gravity.CENTER);
        setColors(notificationDetails.ctaBgColor, showBtnTwo, false, true);
        setColors(notificationDetails.ctaColor, showBtnTwo, true, true);
    }

    /**
     * Templates 2–9: pill-shaped buttons whose corner radius is half their measured height, a
     * value that exists only after layout, hence the pre-draw listeners. Templates 2–5 put two
     * buttons side by side and 6–9 stack them. 2 and 6 fill both buttons, 3 and 7 leave both
     * unfilled with only a stroke, 4 and 8 fill the first and outline the second, and 5 and 9 do
     * the reverse. An outlined button gets its text in ctaBgColor, a filled one in ctaColor.
     */
    public void btnTemplateCircular(LinearLayout.LayoutParams btnHolderParams, final NotificationDetails notificationDetails, final LinearLayout showBtnParam, final LinearLayout lineParam, final TextView showBtn, final TextView showBtnTwo, final int scWidth) {

        // Held as a final local so the anonymous listeners below can read it.
        final int template = notificationDetails.ctaTemplate;

        // Sets the fill mode for the templates where both buttons share it; for 4, 5, 8 and 9 each
        // listener sets it instead, since their two buttons differ.
        if (template == 2 || template == 6) {
            maketransparent = false;
        } else if (template == 3 || template == 7) {
            maketransparent = true;
        }

        // Same presence test as btnTemplateDefault, applied to both labels.
        if (notificationDetails.actionTextTwo != null && !notificationDetails.actionTextTwo.equals(null) && !notificationDetails.actionTextTwo.equals("null") && !notificationDetails.actionTextTwo.isEmpty() && notificationDetails.actionText != null && !notificationDetails.actionText.equals(null) && !notificationDetails.actionText.equals("null") && !notificationDetails.actionText.isEmpty()) {
            // Pads left, right and bottom by a tenth of the width, 108 px each for a 1080 px
            // width.
            showBtnParam.setPadding(scWidth / 10, 0, scWidth / 10, scWidth / 10);
            showBtnParam.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // If the method is called directly with a template outside 2–9, neither branch runs
            // and the views keep their earlier params and orientation.
            if (template == 2 || template == 3 || template == 4 || template == 5) {
                showBtnParam.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams btnParams1, btnParams2;
                // For scWidth 1080 this gives 405 px per button and a 54 px divider, and 108 + 405
                // + 54 + 405 + 108 = 1080, so the row fills the width exactly.
                int btnWidth = (int) (scWidth * 0.375);
                btnParams1 = new LinearLayout.LayoutParams(btnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnParams2 = new LinearLayout.LayoutParams(btnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(5 * scWidth / 100, LinearLayout.LayoutParams.MATCH_PARENT);
                showBtn.setLayoutParams(btnParams1);
                showBtnTwo.setLayoutParams(btnParams2);
                lineParam.setLayoutParams(lineParams);

            } else if (template == 6 || template == 7 || template == 8 || template == 9) {

                showBtnParam.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams btnParams1, btnParams2;
                btnParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Stacked layout: the divider becomes a full-width strip 5% of scWidth tall that
                // separates the buttons vertically.
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5 * scWidth / 100);
                showBtn.setLayoutParams(btnParams1);
                showBtnTwo.setLayoutParams(btnParams2);
                lineParam.setLayoutParams(lineParams);
            }

            ViewTreeObserver viewTreeObserverLeft = showBtn.getViewTreeObserver();
            // The radius depends on the measured height, so the drawable is built in a pre-draw
            // callback instead of right away.
            viewTreeObserverLeft.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalHeight = showBtn.getMeasuredHeight();

                    // Not measured yet: the listener stays registered and tries again on the next
                    // pre-draw.
                    if (finalHeight == 0) {
                        //showBtn is not rendered
                    } else {
                        GradientDrawable sd = new GradientDrawable();
                        String colorBtnOne = notificationDetails.ctaBgColor;
                        // Set here because the second button's listener sets the opposite value
                        // for these templates. Each listener writes the field just before
                        // setColors reads it, so the order in which the two run does not matter.
                        if (template == 4 || template == 8) {
                            maketransparent = false;
                        } else if (template == 5 || template == 9) {
                            maketransparent = true;
                        }
                        // ctaBgColor serves as both fill and border, so an unfilled button still
                        // shows a 3 px stroke in that colour.
                        setColors(colorBtnOne, colorBtnOne, sd);
                        // Half the height rounds the ends fully: a 120 px tall button gets a 60 px
                        // radius, and integer division makes 121 px also give 60.
                        sd.setCornerRadius(finalHeight / 2);
                        showBtn.setBackgroundDrawable(sd);
                        ViewTreeObserver obs = showBtn.getViewTreeObserver();
                        // Removed once the background is set, so the drawable is built once per
                        // registration.
                        obs.removeOnPreDrawListener(this);
                        //showBtn is rendered and you have the height
                    }
                    // Returning false cancels the current drawing pass, both while waiting for a
                    // height and on the pass that sets the background.
                    return false;
                }
            });

            ViewTreeObserver viewTreeObserverRight = showBtnTwo.getViewTreeObserver();
            viewTreeObserverRight.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalHeight = showBtnTwo.getMeasuredHeight();

                    if (finalHeight == 0) {
                        //showBtnTwo is not rendered
                    } else {
                        GradientDrawable sd = new GradientDrawable();
                        String colorBtnTwo = notificationDetails.ctaBgColor;
                        // The opposite of the first button's value for 4, 5, 8 and 9, so one
                        // button is filled and the other outlined.
                        if (template == 4 || template == 8) {
                            maketransparent = true;
                        } else if (template == 5 || template == 9) {
                            maketransparent = false;
                        }
                        setColors(colorBtnTwo, colorBtnTwo, sd);
                        sd.setCornerRadius(finalHeight / 2);
                        showBtnTwo.setBackgroundDrawable(sd);
                        ViewTreeObserver obs = showBtnTwo.getViewTreeObserver();
                        obs.removeOnPreDrawListener(this);
                        //showBtnTwo is rendered and you have the height
                    }
                    return false;
                }
            });

            String lineColor = notificationDetails.bgColor;
            // The divider is painted with bgColor as a plain background; isBtnColor is false, so
            // an alpha of 0 is kept.
            setColors(lineColor, lineParam, false, false);

        } else {
            // At most one label is present, so the holder is vertical and its width comes from the
            // template group.
            if (template == 2 || template == 3 || template == 4 || template == 5) {

                // Quarter-width side padding: with 1080 px, 270 + 540 (a button of scWidth / 2) +
                // 270 = 1080.
                showBtnParam.setPadding(scWidth * 25 / 100, 0, scWidth * 25 / 100, scWidth / 10);

                // WRAP_CONTENT width, with the gravity set further down acting as the holder's
                // layout gravity within its own parent.
                btnHolderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                RelativeLayout.LayoutParams btnParams1, btnParams2;
                btnParams1 = new RelativeLayout.LayoutParams(scWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnParams2 = new RelativeLayout.LayoutParams(scWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT);

                btnParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                showBtn.setLayoutParams(btnParams1);
                btnParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                showBtnTwo.setLayoutParams(btnParams2);

                showBtnParam.setGravity(Gravity.CENTER);

            } else if (template == 6 || template == 7 || template == 8 || template == 9) {
                showBtnParam.setPadding(scWidth / 10, 0, scWidth / 10, scWidth / 10);
                btnHolderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                RelativeLayout.LayoutParams btnParams1, btnParams2;
                btnParams1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                showBtn.setLayoutParams(btnParams1);
                btnParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                showBtnTwo.setLayoutParams(btnParams2);
            }
            // On every path reached from setButtonsView one of the branches above has replaced
            // btnHolderParams. A direct call with another template would set gravity on the
            // caller's object instead.
            btnHolderParams.gravity = Gravity.CENTER;
            showBtnParam.setLayoutParams(btnHolderParams);
            showBtnParam.setOrientation(LinearLayout.VERTICAL);


            ViewTreeObserver viewTreeObserverLeft = showBtn.getViewTreeObserver();
            // Same pre-draw shaping as in the two-button branch. Both listeners are registered,
            // though setButtonsView adds at most one of these views in this case.
            viewTreeObserverLeft.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalHeight = showBtn.getMeasuredHeight();

                    if (finalHeight == 0) {
                        //showBtn is not rendered
                    } else {
                        GradientDrawable sd = new GradientDrawable();
                        String colorBtnOne = notificationDetails.ctaBgColor;
                        if (template == 4 || template == 8) {
                            maketransparent = false;
                        } else if (template == 5 || template == 9) {
                            maketransparent = true;
                        }
                        setColors(colorBtnOne, colorBtnOne, sd);
                        sd.setCornerRadius(finalHeight / 2);
                        showBtn.setBackgroundDrawable(sd);
                        ViewTreeObserver obs = showBtn.getViewTreeObserver();
                        obs.removeOnPreDrawListener(this);
                        //showBtn is rendered and you have the height
                    }
                    return false;
                }
            });

            ViewTreeObserver viewTreeObserverRight = showBtnTwo.getViewTreeObserver();
            viewTreeObserverRight.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalHeight = showBtnTwo.getMeasuredHeight();

                    if (finalHeight == 0) {
                        //showBtnTwo is not rendered
                    } else {
                        GradientDrawable sd = new GradientDrawable();
                        String colorBtnTwo = notificationDetails.ctaBgColor;
                        if (template == 4 || template == 8) {
                            maketransparent = true;
                        } else if (template == 5 || template == 9) {
                            maketransparent = false;
                        }
                        setColors(colorBtnTwo, colorBtnTwo, sd);
                        sd.setCornerRadius(finalHeight / 2);
                        showBtnTwo.setBackgroundDrawable(sd);
                        ViewTreeObserver obs = showBtnTwo.getViewTreeObserver();
                        obs.removeOnPreDrawListener(this);
                        //showBtnTwo is rendered and you have the height
                    }
                    return false;
                }
            });
        }
        //Adding texts to buttons
        showBtn.setText(notificationDetails.actionText);
        showBtn.setGravity(Gravity.CENTER);

        // The holder stays transparent for these templates; only the button drawables carry
        // colour.
        showBtnParam.setBackgroundColor(0);

        String primaryTextColor = notificationDetails.ctaColor;
        // Templates 3, 5, 7 and 9 leave the first button unfilled, so its text takes ctaBgColor.
        if(template == 3 || template == 5 || template == 7 || template == 9) {
            primaryTextColor = notificationDetails.ctaBgColor;
        } else {
            primaryTextColor = notificationDetails.ctaColor;
        }
        setColors(primaryTextColor, showBtn, true, true);

        showBtnTwo.setText(notificationDetails.actionTextTwo);
        showBtnTwo.setGravity(Gravity.CENTER);
        String secondaryTextColor = notificationDetails.ctaColor;
        // Templates 3, 4, 7 and 8 leave the second button unfilled, so its text takes ctaBgColor.
        if(template == 3 || template == 4 || template == 7 || template == 8) {
            secondaryTextColor = notificationDetails.ctaBgColor;
        } else {
            secondaryTextColor = notificationDetails.ctaColor;
        }
        setColors(secondaryTextColor, showBtnTwo, true, true);
    }


    /**
     * Templates 10–17 mirror 2–9 of btnTemplateCircular shifted by eight: same layouts, same
     * filled and outlined pattern and same text colours. Each drawable gets a fixed 4 px corner
     * radius instead of half its height. The pre-draw listeners only wait for a non-zero measured
     * height before applying the drawable.
     */
    public void btnTemplateRoundedCorner(LinearLayout.LayoutParams btnHolderParams, final NotificationDetails notificationDetails, final LinearLayout showBtnParam, final LinearLayout lineParam, final TextView showBtn, final TextView showBtnTwo, final int scWidth) {

        final int template = notificationDetails.ctaTemplate;

        // As in the circular style: 10 and 14 fill both buttons, 11 and 15 outline both, and 12,
        // 13, 16 and 17 decide per button inside the listeners.
        if (template == 10 || template == 14) {
            maketransparent = false;
        } else if (template == 11 || template == 15) {
            maketransparent = true;
        }

        if (notificationDetails.actionTextTwo != null && !notificationDetails.actionTextTwo.equals(null) && !notificationDetails.actionTextTwo.equals("null") && !notificationDetails.actionTextTwo.isEmpty() && notificationDetails.actionText != null && !notificationDetails.actionText.equals(null) && !notificationDetails.actionText.equals("null") && !notificationDetails.actionText.isEmpty()) {
            showBtnParam.setPadding(scWidth / 10, 0, scWidth / 10, scWidth / 10);
            showBtnParam.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            if (template == 10 || template == 11 || template == 12 || template == 13) {
                showBtnParam.setOrientation(LinearLayout.HORIZONTAL);

                LinearLayout.LayoutParams btnParams1, btnParams2;
                // Same arithmetic as the circular style: 405 px buttons and a 54 px divider for a
                // 1080 px width.
                int btnWidth = (int) (scWidth * 0.375);
                btnParams1 = new LinearLayout.LayoutParams(btnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnParams2 = new LinearLayout.LayoutParams(btnWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(5 * scWidth / 100, LinearLayout.LayoutParams.MATCH_PARENT);
                showBtn.setLayoutParams(btnParams1);
                showBtnTwo.setLayoutParams(btnParams2);
                lineParam.setLayoutParams(lineParams);

            } else if (template == 14 || template == 15 || template == 16 || template == 17) {

                showBtnParam.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams btnParams1, btnParams2;
                btnParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5 * scWidth / 100);
                showBtn.setLayoutParams(btnParams1);
                showBtnTwo.setLayoutParams(btnParams2);
                lineParam.setLayoutParams(lineParams);
            }

            ViewTreeObserver viewTreeObserverLeft = showBtn.getViewTreeObserver();
            viewTreeObserverLeft.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalHeight = showBtn.getMeasuredHeight();

                    if (finalHeight == 0) {
                    } else {
                        GradientDrawable sd = new GradientDrawable();
                        String colorBtnOne = notificationDetails.ctaBgColor;
                        if (template == 12 || template == 16) {
                            maketransparent = false;
                        } else if (template == 13 || template == 17) {
                            maketransparent = true;
                        }
                        setColors(colorBtnOne, colorBtnOne, sd);
                        // The radius is a fixed pixel value that does not depend on the measured
                        // height.
                        sd.setCornerRadius(4);
                        showBtn.setBackgroundDrawable(sd);
                        ViewTreeObserver obs = showBtn.getViewTreeObserver();
                        obs.removeOnPreDrawListener(this);
                    }
                    return false;
                }
            });

            ViewTreeObserver viewTreeObserverRight = showBtnTwo.getViewTreeObserver();
            viewTreeObserverRight.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalHeight = showBtn.getMeasuredHeight();

                    if (finalHeight == 0) {
                    } else {
                        GradientDrawable sd = new GradientDrawable();
                        String colorBtnTwo = notificationDetails.ctaBgColor;
                        // For 12 and 16 the second button is outlined, and for 13 and 17 it is
                        // filled, the reverse of the first.
                        if (template == 12 || template == 16) {
                            maketransparent = true;
                        } else if (template == 13 || template == 17) {
                            maketransparent = false;
                        }
                        setColors(colorBtnTwo, colorBtnTwo, sd);
                        sd.setCornerRadius(4);
                        showBtnTwo.setBackgroundDrawable(sd);
                        ViewTreeObserver obs = showBtnTwo.getViewTreeObserver();
                        obs.removeOnPreDrawListener(this);
                    }
                    return false;
                }
            });

            String lineColor = notificationDetails.bgColor;
            setColors(lineColor, lineParam, false, false);

        } else {
            if (template == 10 || template == 11 || template == 12 || template == 13) {
                // Quarter-width side padding with half-width buttons, as in the circular templates
                // 2–5.
                showBtnParam.setPadding(scWidth * 25 / 100, 0, scWidth * 25 / 100, scWidth / 10);

                btnHolderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                RelativeLayout.LayoutParams btnParams1, btnParams2;
                btnParams1 = new RelativeLayout.LayoutParams(scWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnParams2 = new RelativeLayout.LayoutParams(scWidth / 2, LinearLayout.LayoutParams.WRAP_CONTENT);

                btnParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                showBtn.setLayoutParams(btnParams1);
                btnParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                showBtnTwo.setLayoutParams(btnParams2);

            } else if (template == 14 || template == 15 || template == 16 || template == 17) {
                showBtnParam.setPadding(scWidth / 10, 0, scWidth / 10, scWidth / 10);
                btnHolderParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                RelativeLayout.LayoutParams btnParams1, btnParams2;
                btnParams1 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnParams2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                btnParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
                showBtn.setLayoutParams(btnParams1);
                btnParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                showBtnTwo.setLayoutParams(btnParams2);
            }
            btnHolderParams.gravity = Gravity.CENTER;
            showBtnParam.setLayoutParams(btnHolderParams);
            showBtnParam.setOrientation(LinearLayout.VERTICAL);


            ViewTreeObserver viewTreeObserverLeft = showBtn.getViewTreeObserver();
            viewTreeObserverLeft.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalHeight = showBtn.getMeasuredHeight();

                    if (finalHeight == 0) {
                        //showBtn is not rendered
                    } else {
                        GradientDrawable sd = new GradientDrawable();
                        String colorBtnOne = notificationDetails.ctaBgColor;
                        if (template == 12 || template == 16) {
                            maketransparent = false;
                        } else if (template == 13 || template == 17) {
                            maketransparent = true;
                        }
                        setColors(colorBtnOne, colorBtnOne, sd);
                        sd.setCornerRadius(4);
                        showBtn.setBackgroundDrawable(sd);
                        ViewTreeObserver obs = showBtn.getViewTreeObserver();
                        obs.removeOnPreDrawListener(this);
                        //showBtn is rendered and you have the height
                    }
                    return false;
                }
            });

            ViewTreeObserver viewTreeObserverRight = showBtnTwo.getViewTreeObserver();
            viewTreeObserverRight.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int finalHeight = showBtnTwo.getMeasuredHeight();

                    if (finalHeight == 0) {
                        //showBtnTwo is not rendered
                    } else {
                        GradientDrawable sd = new GradientDrawable();
                        String colorBtnTwo = notificationDetails.ctaBgColor;
                        if (template == 12 || template == 16) {
                            maketransparent = true;
                        } else if (template == 13 || template == 17) {
                            maketransparent = false;
                        }
                        setColors(colorBtnTwo, colorBtnTwo, sd);
                        sd.setCornerRadius(4);
                        showBtnTwo.setBackgroundDrawable(sd);
                        ViewTreeObserver obs = showBtnTwo.getViewTreeObserver();
                        obs.removeOnPreDrawListener(this);
                        //showBtnTwo is rendered and you have the height
                    }
                    return false;
                }
            });
        }
        //Adding texts to buttons
        showBtn.setText(notificationDetails.actionText);
        showBtn.setGravity(Gravity.CENTER);

        // The holder stays transparent; only the button drawables carry colour.
        showBtnParam.setBackgroundColor(0);

        String primaryTextColor = notificationDetails.ctaColor;
        // Templates 11, 13, 15 and 17 leave the first button unfilled, so its text takes
        // ctaBgColor.
        if(template == 11 || template == 13 || template == 15 || template == 17) {
            primaryTextColor = notificationDetails.ctaBgColor;
        } else {
            primaryTextColor = notificationDetails.ctaColor;
        }
        setColors(primaryTextColor, showBtn, true, true);

        showBtnTwo.setText(notificationDetails.actionTextTwo);
        showBtnTwo.setGravity(Gravity.CENTER);
        String secondaryTextColor = notificationDetails.ctaColor;
        // Templates 11, 12, 15 and 16 leave the second button unfilled, so its text takes
        // ctaBgColor.
        if(template == 11 || template == 12 || template == 15 || template == 16) {
            secondaryTextColor = notificationDetails.ctaBgColor;
        } else {
            secondaryTextColor = notificationDetails.ctaColor;
        }
        setColors(secondaryTextColor, showBtnTwo, true, true);
    }

    /**
     * Styles the views for ctaTemplate, then adds them to showBtnParam in this order: first
     * button, divider, second button. A ctaTemplate outside 1–17 skips styling, but the views are
     * still added. actionText must be non-null, since equals is called on it directly. Each view
     * passed in must not already have a parent, because addView throws IllegalStateException for
     * such a child. Call this once per fresh set of views.
     */
    public void setButtonsView(NotificationDetails notificationDetails, LinearLayout showBtnParam, LinearLayout lineParam, TextView showBtn, TextView showBtnTwo, int scWidth) {

        int templateType = notificationDetails.ctaTemplate;
        // On every path reached from here, the template methods either replace this object or
        // never read it.
        LinearLayout.LayoutParams btnHolderParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(templateType == 1) {
            btnTemplateDefault(btnHolderParams, notificationDetails, showBtnParam, lineParam, showBtn, showBtnTwo, scWidth);
        } else if (templateType == 2 || templateType == 3 || templateType == 4 || templateType == 5 || templateType == 6 || templateType == 7 || templateType == 8 || templateType == 9) {
            btnTemplateCircular(btnHolderParams, notificationDetails, showBtnParam, lineParam, showBtn, showBtnTwo, scWidth);
        } else if (templateType == 10 || templateType == 11 || templateType == 12 || templateType == 13 || templateType == 14 || templateType == 15 || templateType == 16 || templateType == 17) {
            btnTemplateRoundedCorner(btnHolderParams, notificationDetails, showBtnParam, lineParam, showBtn, showBtnTwo, scWidth);
        }

        // Adding buttons
        boolean childAdded = false;
        // Adds the first button when actionText is neither the text "null" nor empty.
        if ((!notificationDetails.actionText.equals("null") && !notificationDetails.actionText.isEmpty()) && notificationDetails.actionText != "") {
            showBtnParam.addView(showBtn);
            childAdded = true;
        }

        if ((notificationDetails.actionTextTwo != null && !notificationDetails.actionTextTwo.equals("null") && !notificationDetails.actionTextTwo.isEmpty())) {
            // The divider goes in only between two buttons, so a second button on its own has no
            // leading line.
            if (childAdded) {
                showBtnParam.addView(lineParam);
            }
            showBtnParam.addView(showBtnTwo);
        }
    }

    /**
     * Sets a colour string as a view's background, or as its text colour when isTextColor is true,
     * and returns the colour as an ARGB int. It accepts "#" hex as Color.parseColor takes it, or
     * "rgba(r,g,b,a)" with integer channels, an alpha from 0 to 1 and no spaces, since the parts
     * are parsed untrimmed. An empty string, or any other leading character, leaves the view
     * untouched and returns -1, which is also the int of opaque white. colorKeys must be non-null.
     */
    public int setColors(String colorKeys, View objectView, boolean isTextColor, boolean isBtnColor) {
        if (colorKeys.length() != 0) {
            int strokeColor;
            // Only the first character selects the format.
            if ((colorKeys.substring(0, 1).equals("#"))) {
                try {
                    // With isTextColor true and a view that is not a TextView, the cast fails
                    // inside the try and nothing is set.
                    if (!isTextColor) {
                        objectView.setBackgroundColor(Color.parseColor(colorKeys));
                    } else {
                        ((TextView) objectView).setTextColor(Color.parseColor(colorKeys));
                    }
                } catch (Exception e) {
                }
                // Parsed again outside the try, so a hex string that Color.parseColor rejects
                // throws IllegalArgumentException here, even though the view call above was
                // guarded.
                strokeColor = Color.parseColor(colorKeys);
            } else if ((colorKeys.substring(0, 1).equals("r"))) {
                // Drops the 5-character "rgba(" prefix and the closing parenthesis, so
                // "rgba(255,0,0,0.5)" gives the parts 255, 0, 0 and 0.5. Fewer than four parts
                // throws IndexOutOfBoundsException at get(3).
                List<String> rgba = Arrays.asList(colorKeys.substring(5, colorKeys.length() - 1).split(","));
                float alpha = Float.parseFloat(rgba.get(3));
                int red, blue, green;

                // For button colors a zero alpha value is raised to 1.
                if (isBtnColor && alpha == 0) {
                    alpha = 1;
                }

                red = Integer.parseInt(rgba.get(0));
                green = Integer.parseInt(rgba.get(1));
                blue = Integer.parseInt(rgba.get(2));
                // Alpha runs from 0 to 1, so 1 becomes 255 and 0.5 becomes 127.
                int finalAlpha = (int) (alpha * 255.0f);
                // A failed cast here is swallowed the same way, and the colour is still returned.
                try {
                    if (!isTextColor) {
                        objectView.setBackgroundColor(Color.argb(finalAlpha, red, green, blue));
                    } else {
                        ((TextView) objectView).setTextColor(Color.argb(finalAlpha, red, green, blue));
                    }
                } catch (Exception e) {
                }
                strokeColor = Color.argb(finalAlpha, red, green, blue);
            } else {
                strokeColor = -1;
            }
            return strokeColor;
        }
        return -1;
    }

    /**
     * Fills and strokes a GradientDrawable: colorKeys gives the fill and colorBorder a 3 px
     * stroke, and a null or empty value skips that part. When maketransparent is true the fill has
     * alpha 0 in both formats. Otherwise the fill is opaque, since an rgba value is rebuilt as
     * "#rrggbb" and its alpha part is not used.
     */
    public void setColors(String colorKeys, String colorBorder, GradientDrawable shapeDrawable) {
        if (colorKeys != null && colorKeys.length() != 0) {
            int strokeColor;
            if ((colorKeys.substring(0, 1).equals("#"))) {
                if (maketransparent) {
                    shapeDrawable.setColor(0);
                } else {
                    strokeColor = Color.parseColor(colorKeys);
                    shapeDrawable.setColor(strokeColor);
                }
            } else if ((colorKeys.substring(0, 1).equals("r"))) {
                List<String> rgba = Arrays.asList(colorKeys.substring(5, colorKeys.length() - 1).split(","));
                float opacity = Float.parseFloat(rgba.get(3));
                int red, blue, green;
                red = Integer.parseInt(rgba.get(0));
                green = Integer.parseInt(rgba.get(1));
                blue = Integer.parseInt(rgba.get(2));
                // The transparent fill keeps the rgb channels but sets alpha to 0.
                if (maketransparent) {
                    if (maketransparent) {
                        strokeColor = Color.argb(0, red, green, blue);
                        shapeDrawable.setColor(strokeColor);
                    }
                } else {
                    // Masking with 0x00ffffff keeps only the rgb bytes, and "#" plus six hex
                    // digits parses as opaque: rgba(10,20,30,0.4) becomes "#0a141e", that is
                    // 0xFF0A141E.
                    String colorCode = String.format("%06x", Color.argb(1, red, green, blue) & 0x00ffffff);
                    String finalColor = "#" + colorCode;
                    strokeColor = Color.parseColor(finalColor);
                    shapeDrawable.setColor(strokeColor);
                }
            }
        }
        // The border does not depend on the fill or on maketransparent, so an outlined button
        // keeps its stroke.
        if (colorBorder != null && colorBorder.length() != 0) {
            int strokeColor;
            if ((colorBorder.substring(0, 1).equals("#"))) {
                strokeColor = Color.parseColor(colorBorder);
            } else if ((colorBorder.substring(0, 1).equals("r"))) {
                List<String> rgba = Arrays.asList(colorBorder.substring(5, colorBorder.length() - 1).split(","));
                int alpha = (int) Float.parseFloat(rgba.get(3));
                int red, blue, green;
                red = Integer.parseInt(rgba.get(0));
                green = Integer.parseInt(rgba.get(1));
                blue = Integer.parseInt(rgba.get(2));
                int finalAlpha = (int) (alpha * 255.0f);
                if(finalAlpha == 0) {
                    finalAlpha = 1;
                }
                // The mask drops the alpha byte, so whatever finalAlpha holds, the stroke is the
                // opaque rgb colour.
                String colorCode = String.format("%06x", Color.argb(finalAlpha, red, green, blue) & 0x00ffffff);
                String finalColor = "#" + colorCode;
                strokeColor = Color.parseColor(finalColor);
            } else {

                // An unrecognised border format returns without a stroke; any fill set above
                // stays.
                return;
            }
            shapeDrawable.setStroke(3, strokeColor);
        }
    }
}
