/*
 * Starts the splash screen with different saved data, deep links and remote config values, and
 * checks where it routes and which gates it shows. splash builds the activity through setup. next
 * polls for the next started intent that names a component and opens it. dialog waits for the
 * latest dialog to show. setUp resets state with StandIn.fresh() and then takes the DataManager
 * from the application component. Tests use it to seed details and an MPIN before the splash
 * starts, and to read the advisor codes afterwards.
 */
package com.torrora.activecash.ui.splashScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torrora.activecash.ABFSApplication;
import com.torrora.activecash.R;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.documentDetails.ActivityDocument;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentPanCard;
import com.torrora.activecash.ui.mPin.ActivityMpin;
import com.torrora.activecash.ui.mPin.fragment.FragmentCheckMpin;
import com.torrora.activecash.ui.walkthrough.ActivityWalkThrough;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Start-up, the splash's routing and gates, an advisor's link, the first-run walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private DataManager dataManager;

    @Before
    public void setUp() {
        StandIn.fresh();
        // Fetched only after the reset, so the tests seed and read data through the component in
        // its fresh state.
        dataManager = ABFSApplication.get(RuntimeEnvironment.getApplication()).getComponent().dataManager();
    }

    private static ActivitySplashScreen splash(Intent intent) {
        return Robolectric.buildActivity(ActivitySplashScreen.class, intent).setup().get();
    }

    /** Waits for the screen an activity opens (an intent for another app aside), and opens it. */
    private static Activity next(Activity from) {
        // An intent without a component, such as one for another app, is consumed so the next poll
        // can look past it. Polling stops at the first intent that names an activity, which is
        // then taken and opened.
        StandIn.waitFor(() -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            if (intent != null && intent.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return intent != null && intent.getComponent() != null;
        });
        return StandIn.open(shadowOf(from).getNextStartedActivity());
    }

    private static Dialog dialog() {
        // Waits until the latest dialog exists and is showing, then returns that dialog.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void appStartUp() {
        // The application Robolectric creates must be the one ABFSApplication exposes statically.
        assertSame(RuntimeEnvironment.getApplication(), ABFSApplication.getApplication());
        ActivitySplashScreen splash = splash(null);
        // The splash's whole view tree carries a single text, the app's name.
        assertEquals(Arrays.asList("ActiveCash"), StandIn.texts(splash.getWindow().getDecorView()));
    }

    @Test
    public void launchAndRoute() {
        // With an MPIN saved, the splash routes to the MPIN screen in check mode, showing
        // FragmentCheckMpin.
        dataManager.saveMpin("4321");
        Activity mpin = next(splash(null));
        assertEquals("Check_Mpin", mpin.getIntent().getStringExtra("Open_Which_Mpin"));
        assertTrue(((ActivityMpin) mpin).getSupportFragmentManager().findFragmentById(R.id.frameLayoutBase) instanceof FragmentCheckMpin);
    }

    @Test
    public void advisorLink() {
        dataManager.saveDetails("ABCPK1234F", "15-08-1985");
        dataManager.saveMpin("4321");
        // A view link carrying arn and euin query parameters makes the splash ask for consent
        // before routing.
        ActivitySplashScreen splash = splash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://activecash.example/?arn=ARN-112233&euin=E123456")));
        Dialog consent = dialog();
        assertTrue(StandIn.texts(consent.getWindow().getDecorView()).contains("Allow"));
        // Allowing stores both codes. The advisor's name is looked up only on a later start, so a
        // second splash is built and the test waits for the name.
        consent.findViewById(R.id.btn_allow).performClick();
        assertTrue(next(splash) instanceof ActivityMpin);
        assertEquals("ARN-112233", dataManager.getMyArn());
        assertEquals("E123456", dataManager.getEuin());
        // the next start looks up the advisor's name
        splash(null);
        StandIn.waitFor(() -> dataManager.getAdvisorName().equals("Prime Wealth Advisors LLP"));
    }

    @Test
    public void advisorLinkDeclinedOrEmpty() {
        dataManager.saveDetails("ABCPK1234F", "15-08-1985");
        dataManager.saveMpin("4321");
        ActivitySplashScreen splash = splash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://activecash.example/?arn=ARN-445566&euin=E654321")));
        // Cancelling still routes to the MPIN screen but stores no code. Joining the three getters
        // and comparing with "" checks that each is empty in one assertion.
        dialog().findViewById(R.id.popupCancel).performClick();
        assertTrue(next(splash) instanceof ActivityMpin);
        assertEquals("", dataManager.getArn() + dataManager.getMyArn() + dataManager.getEuin());
        assertFalse(dataManager.isMyARNAvailable());
        // a link whose ARN is "null" asks nothing
        splash = splash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://activecash.example/?arn=null")));
        assertTrue(next(splash) instanceof ActivityMpin);
        assertEquals("", dataManager.getArn());
    }

    @Test
    public void firstRunWalkthrough() {
        // With nothing saved, the splash opens the walkthrough. Setting the pager to each page
        // after the first reaches the end, and the walkthrough then opens the document screen on
        // the PAN fragment.
        Activity walk = next(splash(null));
        ViewPager pager = walk.findViewById(R.id.pager);
        for (int i = 1; i < pager.getAdapter().getCount(); i++) pager.setCurrentItem(i);
        ActivityDocument document = (ActivityDocument) next(walk);
        assertTrue(document.getSupportFragmentManager().findFragmentById(R.id.frameLayoutBase) instanceof FragmentPanCard);
        // A later start skips the walkthrough and goes straight to the document screen.
        assertTrue(next(splash(null)) instanceof ActivityDocument);
    }

    @Test
    public void updateGate() {
        // With allowed_version at 300 the update dialog shows only the message and Update.
        // Pressing Update starts a market: details link for the package.
        StandIn.remoteConfig("allowed_version", "300");
        ActivitySplashScreen splash = splash(null);
        Dialog forced = dialog();
        assertEquals(Arrays.asList("Please update the app to continue.", "Update"), StandIn.texts(forced.getWindow().getDecorView()));
        forced.findViewById(R.id.prceed).performClick();
        assertEquals("market://details?id=com.torrora.activecash", shadowOf(splash).getNextStartedActivity().getDataString());
        // With allowed_version at 270 and latest_version at 290, the dialog also offers Cancel,
        // and cancelling lets routing continue to the walkthrough.
        StandIn.remoteConfig("allowed_version", "270");
        StandIn.remoteConfig("latest_version", "290");
        splash = splash(null);
        Dialog optional = dialog();
        assertTrue(StandIn.texts(optional.getWindow().getDecorView()).contains("Cancel"));
        optional.findViewById(R.id.cnslbtn).performClick();
        assertTrue(next(splash) instanceof ActivityWalkThrough);
    }

    @Test
    public void maintenanceAndAlert() {
        // With cams_down set to true, a maintenance alert appears, and its positive button
        // finishes the splash instead of routing.
        StandIn.remoteConfig("cams_down", "true");
        ActivitySplashScreen splash = splash(null);
        AlertDialog maintenance = (AlertDialog) dialog();
        assertEquals("Transactions are paused for scheduled maintenance. Please try after some time.",
                shadowOf(maintenance).getMessage().toString());
        maintenance.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(splash::isFinishing);
        StandIn.remoteConfig("cams_down", "false");
        // With maintenance off and alert_box_enable on, a notice dialog shows, and its proceed
        // button continues routing.
        StandIn.remoteConfig("alert_box_enable", "true");
        splash = splash(null);
        Dialog alert = dialog();
        assertEquals(Arrays.asList("Markets are closed tomorrow.", "OK", "Notice"), StandIn.texts(alert.getWindow().getDecorView()));
        alert.findViewById(R.id.prceed).performClick();
        assertTrue(next(splash) instanceof ActivityWalkThrough);
    }
}
