package com.torrora.activecash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (build/start.sh): the app from its launcher against the running stand-in server,
 * printing each screen it reaches (the activity and the texts a user sees) and paging through the
 * walkthrough. Not picked up by the normal test run (surefire runs *Test classes only).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        while (screen != null) {
            show(screen.getClass().getSimpleName(), screen);
            ViewPager pager = screen.findViewById(R.id.pager);
            for (int i = 1; pager != null && i < pager.getAdapter().getCount(); i++) {
                pager.setCurrentItem(i);
                show(screen.getClass().getSimpleName() + " page " + (i + 1), screen);
            }
            Activity from = screen;
            try {
                StandIn.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                        || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            } catch (AssertionError stays) {
                return;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog: " + String.join(" | ", StandIn.texts(dialog.getWindow().getDecorView())));
                return;
            }
            Intent next = shadowOf(from).getNextStartedActivity();
            screen = next.getComponent() != null ? StandIn.open(next) : null;
        }
    }

    private static void show(String name, Activity screen) {
        System.out.println("== " + name + ": " + String.join(" | ", StandIn.texts(screen.getWindow().getDecorView())));
    }
}
