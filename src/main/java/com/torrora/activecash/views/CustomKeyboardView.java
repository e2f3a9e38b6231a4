/*
 * Keyboard view that can be revealed with an animation, turning visible only after that animation
 * ends.
 */
package com.torrora.activecash.views;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.animation.Animation;

public class CustomKeyboardView extends KeyboardView {

    public CustomKeyboardView(Context aContext, AttributeSet aAttribuSet) {
        super(aContext, aAttribuSet);
    }

    public void showWithAnimation(Animation aAnimation) {
        // Replaces any listener already set on the given animation.
        aAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation aAnimation) {
                // Do nothing
            }

            @Override
            public void onAnimationEnd(Animation aAnimation) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation aAnimation) {
                // Do nothing
            }
        });
        // setAnimation attaches without starting; unless the animation gets a start time
        // elsewhere, onAnimationEnd never fires and the visibility stays as it was.
        setAnimation(aAnimation);
    }
}
