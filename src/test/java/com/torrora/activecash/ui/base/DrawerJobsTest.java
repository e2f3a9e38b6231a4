/*
 * Tests the dashboard's side menu and the screens it starts, under Robolectric. Each test starts
 * from StandIn.fresh and a signed-in DataManager. The dashboard is built lazily into `home`, so
 * openMenu, menu and slide all act on that one instance and on its queue of started intents.
 * menu() opens the drawer, clicks an item, lets the drawer settle and returns the next intent the
 * dashboard started; tests either inspect that intent or pass it to StandIn.open to run the target
 * screen. Advisor fields set on the DataManager decide what the profile, share and rollback paths
 * show, and pushTap reaches screens outside the menu by routing a tap intent through
 * NVClickHandler.
 */
package com.torrora.activecash.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.torrora.activecash.R;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.cancelAndPause.ReviewCancelAndPauseActivity;
import com.torrora.activecash.ui.contact.ActivityContact;
import com.torrora.activecash.ui.fingo.ActivityFingoApp;
import com.torrora.activecash.ui.fundDetails.FundDetailsActivity;
import com.torrora.activecash.ui.myFolios.ActivityMyFolios;
import com.torrora.activecash.ui.otm.ActivityOTMRegistration;
import com.torrora.activecash.ui.profile.ActivityProfile;
import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen;
import com.torrora.activecash.ui.summery.ActivitySummery;
import com.torrora.activecash.ui.transactions.ActivityTransactions;
import com.torrora.activecash.ui.walkthrough.ActivityWalkThrough;
import com.torrora.activecash.ui.webview.ActivityWebView;
import com.welmetix.welmetix.internal.NVClickHandler;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The side menu and what it opens, share, roll back, log out, and the push-only screens. */
@RunWith(RobolectricTestRunner.class)
public class DrawerJobsTest {
    /**
     * Cast from the result of StandIn.fresh() so that shadowOf(app) can grant permissions and
     * reach the package manager shadow.
     */
    private Application app;
    private DataManager dm;
    /**
     * Stays null until openMenu builds it, unless a test builds the dashboard itself. The share
     * tests assign it directly because they start from a toolbar item, not from the drawer.
     */
    private ActivitySummery home;

    @Before
    public void setUp() throws Exception {
        app = (Application) StandIn.fresh();
        dm = StandIn.signIn("ABCPK1234F", "15-08-1985");
    }

    /** What the splash stores when the app was opened from an advisor's link. */
    private void linkAdvisor() {
        dm.setMyArn("ARN-112233");
        dm.setMyEuin("E123456");
        dm.setAdvisorName("Prime Wealth Advisors LLP");
        dm.setIsInstalledFromLink(true);
    }

    /** Opens the side menu on the dashboard with the toolbar's menu button. */
    private ActivitySummery openMenu() {
        // Reusing one dashboard means a test that clicks several items reads all the started
        // intents from the same shadow activity.
        if (home == null) home = Robolectric.buildActivity(ActivitySummery.class).setup().get();
        // android.R.id.home is the toolbar's navigation button, and clicking it through the
        // shadow's menu-item path is what opens the drawer.
        shadowOf(home).clickMenuItem(android.R.id.home);
        slide();
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        return home;
    }

    /** Robolectric draws no frames: the drawer slides as frames would move it. */
    private void slide() {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Forty steps of 25 ms move the main looper one second in total. After each step,
        // computeScroll moves the drawer to where that much time puts it.
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            drawer.computeScroll();
        }
    }

    private Intent menu(int item) {
        StandIn.click(openMenu().findViewById(item));
        // Lets any drawer movement started by the click finish before the started intent is read
        // and before the next openMenu checks isDrawerOpen.
        slide();
        // getNextStartedActivity removes the intent it returns, so repeated menu() calls each get
        // the next unread intent in start order.
        return shadowOf(home).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void sideMenu() {
        openMenu();
        assertEquals("Kavita Raman Iyer", text(home, R.id.user_name));
        assertEquals("Version 10.8.5", text(home, R.id.tv_version));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_my_transaction).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_rollback_arn).getVisibility());
        // items and screens are parallel arrays: the i-th item must start the i-th activity class.
        // The last pair starts the dashboard class again, and only the extra checked after the
        // loop tells it apart.
        int[] items = {R.id.tv_contact_us, R.id.tv_profile_settings, R.id.tv_my_folio, R.id.tv_my_transaction,
                R.id.tv_otm_registration, R.id.tv_fingoapp, R.id.tv_ld_fund};
        Class<?>[] screens = {ActivityContact.class, ActivityProfile.class, ActivityMyFolios.class, ActivityTransactions.class,
                ActivityOTMRegistration.class, ActivityFingoApp.class, ActivitySummery.class};
        Intent opened = null;
        for (int i = 0; i < items.length; i++) {
            opened = menu(items[i]);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        // After the loop, opened holds the intent from tv_ld_fund, the last item.
        assertTrue(opened.getBooleanExtra("isLowDurationScreen", false));
    }

    @Test
    public void viewMyProfile() {
        // The profile shows the advisor fields stored on the DataManager, so they are set before
        // the screen opens.
        linkAdvisor();
        ActivityProfile profile = StandIn.open(menu(R.id.tv_profile_settings));
        assertEquals("Kavita Raman Iyer", profile.mUserName.getText().toString());
        assertEquals("kavita.iyer@mail.example", profile.mUserEmail.getText().toString());
        assertEquals("+91- 9820012345", profile.mMobileNumber.getText().toString());
        assertEquals("ARN-112233", profile.mEditTextArn.getText().toString());
        assertEquals("E123456", profile.mEditTextEuin.getText().toString());
        assertEquals("Prime Wealth Advisors LLP", profile.mTextViewAdvisorName.getText().toString());
        assertEquals("Advisor Details", profile.mTextViewHeader.getText().toString());

        // USE_FINGERPRINT is granted at install; with no fingerprint sensor the switch stays off.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // The first click finds no sensor, so the off switch stays checked and a toast explains
        // why.
        StandIn.click(profile.mon);
        assertTrue(profile.moff.isChecked());
        assertEquals("This device has no fingerprint sensor", ShadowToast.getTextOfLatestToast());

        // The second attempt has the system feature, detected hardware and one enrolled
        // fingerprint. It opens a dialog whose approve button turns the switch on and writes the
        // biometric flag to _pref_file.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        StandIn.click(profile.mon);
        StandIn.click(profile.dialog.getView().findViewById(R.id.approve_btn));
        assertTrue(profile.mon.isChecked());
        assertTrue(app.getSharedPreferences("_pref_file", 0).getBoolean("biometric", false));

        // the photo's list dialog: Gallery, then Continue, opens the gallery's picker
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        StandIn.click(profile.findViewById(R.id.profile_image));
        MaterialDialog photo = (MaterialDialog) ShadowDialog.getLatestDialog();
        photo.setSelectedIndex(1);
        StandIn.click(photo.getActionButton(DialogAction.POSITIVE));
        assertEquals(Intent.ACTION_PICK, shadowOf(profile).getNextStartedActivity().getAction());
    }

    @Test
    public void shareAnAdvisorLink() {
        // The dashboard is built directly rather than through openMenu because share is a toolbar
        // item, not a drawer item.
        home = Robolectric.buildActivity(ActivitySummery.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.share);
        // Runs the pending fragment transaction so that FragmentShare can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentShare share = (FragmentShare) home.getSupportFragmentManager().findFragmentByTag(FragmentShare.TAG);
        // With no ARN stored, the button first validates. After a successful validation its label
        // becomes Share.
        assertEquals("Validate ARN", share.mShareButton.getText().toString());
        share.mEditTextARN.setText("ARN-445566");
        StandIn.click(share.mShareButton);
        // The wait ends on either a changed label or a toast, so a refused ARN stops the wait
        // instead of timing it out; the assertion that follows tells the two cases apart.
        StandIn.waitFor(() -> !share.mShareButton.getText().toString().equals("Validate ARN") || ShadowToast.shownToastCount() > 0);
        assertEquals("Share", share.mShareButton.getText().toString());
        StandIn.click(share.mShareButton);

        // The started activity is a chooser, and the actual send intent travels in its
        // EXTRA_INTENT.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the ARN is typed, so the URL-encoded name and the EUIN in the link come from the
        // validation step. The check on getMyArn shows that the validated ARN is stored.
        assertEquals("Invest in ActiveCash with Sunrise Financial Services: https://activecash.example/"
                + "?arn=ARN-445566&name=Sunrise%20Financial%20Services&euin=E654321", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("ARN-445566", dm.getMyArn());
    }

    @Test
    public void shareAStoredAdvisorWithoutEuin() {
        // An ARN and an advisor name are stored but no EUIN, so the fragment opens straight on
        // Share and the link leaves out the euin parameter.
        dm.setMyArn("ARN-112233");
        dm.setAdvisorName("Prime Wealth Advisors LLP");
        home = Robolectric.buildActivity(ActivitySummery.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.share);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentShare share = (FragmentShare) home.getSupportFragmentManager().findFragmentByTag(FragmentShare.TAG);
        assertEquals("Share", share.mShareButton.getText().toString());
        StandIn.click(share.mShareButton);

        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The link is passed as the failure message so that a mismatch prints it in full.
        assertTrue(text, text.contains("?arn=ARN-112233&") && !text.contains("euin="));
    }

    @Test
    public void rollBackAdvisorArn() {
        linkAdvisor();
        // sideMenu shows this item GONE without an advisor link, so linkAdvisor runs first. The
        // returned intent is ignored because only the toast and the DataManager state are checked.
        menu(R.id.tv_rollback_arn);
        assertEquals("Advisor ARN removed", ShadowToast.getTextOfLatestToast());
        assertFalse(dm.isMyARNAvailable());
        // Concatenation checks all four values at once; a null getter would add the text "null"
        // and fail the assertion.
        assertEquals("", dm.getArn() + dm.getMyArn() + dm.getMyEUIN() + dm.getAdvisorName());
        assertFalse(dm.getIsInstalledFromLink());
        // openMenu reuses `home`, so this reopens the same dashboard's drawer after the rollback.
        assertEquals(View.GONE, openMenu().findViewById(R.id.tv_rollback_arn).getVisibility());
    }

    @Test
    public void logOut() {
        Intent start = menu(R.id.tv_logout);
        assertEquals(ActivitySplashScreen.class.getName(), start.getComponent().getClassName());
        // Logging out empties every entry in _pref_file before the splash is started.
        assertTrue(app.getSharedPreferences("_pref_file", 0).getAll().isEmpty());
        Activity splash = StandIn.open(start);
        // The splash starts its next screen later, hence the wait; with the preferences cleared,
        // that next screen is the walkthrough.
        StandIn.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(ActivityWalkThrough.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void readAWebPage() {
        // Both web items start ActivityWebView and differ only in title and URL.
        ActivityWebView faq = StandIn.open(menu(R.id.tv_faq));
        assertEquals("FAQ", faq.getSupportActionBar().getTitle());
        assertEquals("https://funds.example/active-app/faq", shadowOf(faq.mWebView).getLastLoadedUrl());
        ActivityWebView privacy = StandIn.open(menu(R.id.tv_privacy));
        assertEquals("https://funds.example/active-app/privacy-policy", shadowOf(privacy.mWebView).getLastLoadedUrl());
        // `home` is the dashboard built by menu(), so this link on the dashboard itself is clicked
        // without opening the drawer.
        StandIn.click(home.findViewById(R.id.fund_performance_link));
        ActivityWebView fund = StandIn.open(shadowOf(home).getNextStartedActivity());
        assertEquals("Fund Performance", fund.getSupportActionBar().getTitle());
        assertEquals("https://funds.example/active-app/liquid-fund", shadowOf(fund.mWebView).getLastLoadedUrl());
        // A PDF link without a viewer on the device opens in the same web view.
        shadowOf(fund.mWebView).getWebViewClient().shouldOverrideUrlLoading(fund.mWebView, "https://funds.example/factsheet.pdf");
        assertEquals("https://funds.example/factsheet.pdf", shadowOf(fund.mWebView).getLastLoadedUrl());
    }

    @Test
    public void openTheCompanionApp() {
        ActivityFingoApp fingo = StandIn.open(menu(R.id.tv_fingoapp));
        // With no matching app installed, the button opens the store's details page for that
        // package.
        StandIn.click(fingo.fingo_button);
        assertEquals("market://details?id=com.bslamc.fingo", shadowOf(fingo).getNextStartedActivity().getDataString());

        // Registering an activity with a MAIN/LAUNCHER filter under that package gives the package
        // manager a launch target, so the second click starts that component directly.
        ComponentName main = new ComponentName("com.bslamc.fingo", "com.bslamc.fingo.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        StandIn.click(fingo.fingo_button);
        assertEquals(main, shadowOf(fingo).getNextStartedActivity().getComponent());
    }

    /** A push whose tap opens an activity of the app by its class name. */
    private <T extends Activity> T pushTap(Class<T> screen) {
        // The extras have the shape of a push payload; the test only checks that the handler
        // starts the class named in activityToLaunch.
        Intent tap = new Intent(app, NVClickHandler.class).putExtra("target", "0").putExtra("nid", "7")
                .putExtra("activityToLaunch", screen.getName());
        NVClickHandler handler = Robolectric.buildActivity(NVClickHandler.class, tap).setup().get();
        Intent launched = shadowOf(handler).getNextStartedActivity();
        assertEquals(screen.getName(), launched.getComponent().getClassName());
        return StandIn.open(launched);
    }

    @Test
    public void reviewCancelOrPause() {
        ReviewCancelAndPauseActivity review = pushTap(ReviewCancelAndPauseActivity.class);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        StandIn.click(review.findViewById(R.id.ivDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        StandIn.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // The expected text formats the same Calendar as two-digit day, two-digit month and
        // four-digit year, joined by dashes.
        assertEquals(String.format("%1$td-%1$tm-%1$tY", day), text(review, R.id.tvDate));
        StandIn.click(review.findViewById(R.id.btnConfirm));
        // Confirming opens a dialog, and its OK button starts the dashboard with CLEAR_TASK, which
        // removes the screens opened by the push from the task.
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(ActivitySummery.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void fundDetailsActions() {
        FundDetailsActivity fund = pushTap(FundDetailsActivity.class);
        View details = fund.findViewById(R.id.clDetails);
        // Records the starting visibility so the check holds whichever state the details begin in.
        int shown = details.getVisibility();
        StandIn.click(fund.findViewById(R.id.clViewDetails));
        assertTrue(shown != details.getVisibility());
        StandIn.click(fund.findViewById(R.id.ibDown));
        PopupMenu actions = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the second action; that action's title must
        // then appear as the action type label.
        android.view.MenuItem second = actions.getMenu().getItem(1);
        shadowOf(actions).getOnMenuItemClickListener().onMenuItemClick(second);
        assertEquals(second.getTitle().toString(), text(fund, R.id.tvFundActionType));
    }
}
