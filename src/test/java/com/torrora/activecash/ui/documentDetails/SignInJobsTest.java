/*
 * Drives the sign-in screens under Robolectric and checks what each one starts, shows or stores.
 * Covered here are PAN with OTP sign-in, creating, checking, forgetting and changing the MPIN,
 * fingerprint unlock, the app lock after idle time, booking an eKYC appointment, and resuming a
 * half-finished sign-in. The helpers chain each step: enterPan fills the PAN screen,
 * enterOtpAndCreateMpin types the OTP and the new MPIN twice, and next hands back the intent the
 * current screen started. Each next call takes intents off the activity's started queue, so an
 * intent read once cannot be read again. Every test begins from StandIn.fresh() in setUp, and the
 * shared data manager is read afterwards to check the stored MPIN.
 */
package com.torrora.activecash.ui.documentDetails;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.torrora.activecash.ABFSApplication;
import com.torrora.activecash.R;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentPanCard;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentSchedule;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleConfirmation;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleInitiate;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.mPin.ActivityMpin;
import com.torrora.activecash.ui.otpConfirmation.ActivityOtp;
import com.torrora.activecash.ui.otpConfirmation.otp.FragmentOtp;
import com.torrora.activecash.ui.profile.ActivityProfile;
import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen;
import com.torrora.activecash.ui.summery.ActivitySummery;
import com.torrora.activecash.views.KeyboardActionListener;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/** PAN + OTP sign-in, MPIN create / unlock / forgot / change, the eKYC appointment, the resumed draft. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Data manager from the application component; tests read the saved MPIN through it and
     * createMpin seeds the MPIN mode with it.
     */
    private DataManager dm;

    @Before
    public void setUp() {
        // StandIn.fresh() is passed straight into ABFSApplication.get, so the data manager comes
        // from that fresh state and no earlier test's data carries over.
        dm = ABFSApplication.get(StandIn.fresh()).getComponent().dataManager();
        StandIn.dropSubscribers();
    }

    /** The next screen an activity starts (permission requests left aside). */
    private static Intent next(Activity from) {
        // A one-element array lets the lambda keep the intent it took off the queue, because a
        // lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        // Each poll removes one intent from the shadow's queue, so intents with no component are
        // thrown away until one naming a screen turns up.
        StandIn.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    private static Fragment shown(ActivityDocument doc) {
        // The PAN, OTP and schedule steps all swap fragments into frameLayoutBase, so the current
        // step is whatever fragment that container holds.
        return doc.getSupportFragmentManager().findFragmentById(R.id.frameLayoutBase);
    }

    /**
     * The date of birth is typed as plain digits, for example 15081985 for 15-08-1985; the approve
     * button submits all three fields together.
     */
    private static ActivityDocument enterPan(ActivityDocument doc, String pan, String dobDigits, String mobile) {
        StandIn.type(doc, R.id.pan_card_editText, pan);
        StandIn.type(doc, R.id.date_editText, dobDigits);
        StandIn.type(doc, R.id.mobile_no_editText, mobile);
        StandIn.click(doc.findViewById(R.id.approve_btn));
        return doc;
    }

    /** Enters the OTP the server logged for the mobile; the MPIN screen it opens, with the new MPIN typed twice. */
    private static void enterOtpAndCreateMpin(Activity host, String mobile, String mpin) throws Exception {
        // The OTP comes from StandIn for this mobile number, so the typed code matches the one the
        // server issued.
        StandIn.type(host, R.id.otp_editText, StandIn.otp(mobile));
        StandIn.click(host.findViewById(R.id.approve_btn));
        Intent intent = next(host);
        // After a correct OTP the MPIN screen must open in create mode and not in check mode.
        assertEquals("Create_Mpin", intent.getStringExtra("Open_Which_Mpin"));
        ActivityMpin m = mpinScreen(intent);
        // The new MPIN is typed twice in one run, for example "24682468", which fills the entry
        // and then its confirmation.
        keys(m, mpin + mpin);
        assertTrue(m.isFinishing());
        // The MPIN screen's result code is returned to the host by hand, because Robolectric does
        // not deliver activity results on its own.
        shadowOf(host).receiveResult(intent, shadowOf(m).getResultCode(), null);
    }

    private static ActivityMpin mpinScreen(Intent intent) {
        // Fails early if the started intent points at any class other than ActivityMpin.
        assertEquals(ActivityMpin.class.getName(), intent.getComponent().getClassName());
        return StandIn.open(intent);
    }

    private static void keys(Activity a, String keys) {
        // A '<' becomes KEYCODE_DELETE and every other character is sent as its char code, so '2'
        // goes in as 50; each call builds a new listener bound to the given activity.
        for (char c : keys.toCharArray()) new KeyboardActionListener(a).onKey(c == '<' ? Keyboard.KEYCODE_DELETE : c, null);
    }

    @Test
    public void signInWithPanAndOtp() throws Exception {
        // Builds the PAN screen and submits a PAN with the date 15-08-1985 and a mobile number;
        // the server answers by moving on to the OTP step.
        ActivityDocument doc = enterPan(Robolectric.buildActivity(ActivityDocument.class).setup().get(), "ABCPK1234F", "15081985", "9820012345");
        StandIn.waitFor(() -> shown(doc) instanceof FragmentOtp);
        // The OTP step shows the mobile with only its last four digits visible.
        assertEquals("+91 XXXXXX2345", ((TextView) doc.findViewById(R.id.mobile_editText)).getText().toString());
        enterOtpAndCreateMpin(doc, "9820012345", "2468");
        ActivitySummery home = StandIn.open(next(doc));
        // The dashboard loads in the background, so the test waits until the selected folio's
        // number shows up.
        StandIn.waitFor(() -> home.mTextViewSelectedFolio.getText().toString().contains("1023456789"));
        // Signing in must mark the OTP as used in the server state.
        assertTrue(StandIn.state().getJSONArray("otps").getJSONObject(0).getBoolean("used"));
    }

    @Test
    public void createMpin() {
        // Stores the create mode so that the splash screen sends the user to MPIN creation.
        dm.saveMpin("Create_Mpin");
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        Intent intent = next(splash);
        assertEquals("Create_Mpin", intent.getStringExtra("Open_Which_Mpin"));
        ActivityMpin m = mpinScreen(intent);
        assertNull(ShadowDialog.getLatestDialog()); // Robolectric's device offers no fingerprint
        // The confirmation 2469 does not match the entry 2468, so the screen shows a mismatch
        // toast and does not finish.
        keys(m, "24682469");
        assertEquals("Pin Mismatch", ShadowToast.getTextOfLatestToast());
        // Four deletes come before 2468 is typed again; this time the two entries match and the
        // screen finishes.
        keys(m, "<<<<2468");
        assertTrue(m.isFinishing());
        // Sends the MPIN result back so the splash screen goes on to the dashboard.
        shadowOf(splash).receiveResult(intent, shadowOf(m).getResultCode(), null);
        assertEquals(ActivitySummery.class.getName(), next(splash).getComponent().getClassName());
        assertEquals("2468", dm.getMpin());
    }

    @Test
    public void unlockWithMpin() throws Exception {
        // Signs this PAN in ahead of time; the test goes on to unlock with 1357, so that is the
        // MPIN left stored.
        StandIn.signIn("ABCPK1234F", "15-08-1985");
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        Intent intent = next(splash);
        ActivityMpin m = mpinScreen(intent);
        assertEquals("Check_Mpin", intent.getStringExtra("Open_Which_Mpin"));
        keys(m, "1111");
        assertEquals("Incorrect MPIN", ShadowToast.getTextOfLatestToast());
        // A wrong MPIN clears the entry field, so the next four digits start a new attempt.
        assertEquals("", ((EditText) m.findViewById(R.id.pin_entry_simple)).getText().toString());
        assertFalse(m.isFinishing());
        keys(m, "1357");
        assertTrue(m.isFinishing());
        shadowOf(splash).receiveResult(intent, shadowOf(m).getResultCode(), null);
        assertEquals(ActivitySummery.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void forgotMpin() throws Exception {
        StandIn.signIn("ABCPK1234F", "15-08-1985");
        ActivitySplashScreen splash = Robolectric.buildActivity(ActivitySplashScreen.class).setup().get();
        Intent intent = next(splash);
        ActivityMpin m = mpinScreen(intent);
        // The MPIN screen is given the splash screen as its caller before forgot-MPIN is tapped.
        shadowOf(m).setCallingActivity(splash.getComponentName());
        StandIn.click(m.findViewById(R.id.forget_mpin));
        // Sends the forgot result back to the splash screen, which then starts the OTP screen for
        // the forgot-MPIN flow.
        shadowOf(splash).receiveResult(intent, shadowOf(m).getResultCode(), null);
        Intent otp = next(splash);
        assertEquals("Forget MPIN Flow", otp.getStringExtra("OTP_FLOW"));
        ActivityOtp otpScreen = StandIn.open(otp);
        // Opening that OTP screen makes the server record an OTP whose functionality is FMPIN.
        assertEquals("FMPIN", StandIn.state().getJSONArray("otps").getJSONObject(0).getString("functionality"));
        enterOtpAndCreateMpin(otpScreen, "9820012345", "2468");
        assertEquals(ActivitySummery.class.getName(), next(otpScreen).getComponent().getClassName());
        assertEquals("2468", dm.getMpin());
    }

    @Test
    public void changeMpin() throws Exception {
        StandIn.signIn("ABCPK1234F", "15-08-1985");
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class).setup().get();
        StandIn.click(profile.findViewById(R.id.change_mpin));
        Intent intent = next(profile);
        ActivityMpin m = mpinScreen(intent);
        // 1357 is the MPIN already stored, so the screen turns it down as the new one.
        keys(m, "1357");
        assertEquals("Please choose different mpin", ShadowToast.getTextOfLatestToast());
        // Four deletes clear the refused digits, then 8642 is typed as the entry and again as the
        // confirmation.
        keys(m, "<<<<86428642");
        shadowOf(profile).receiveResult(intent, shadowOf(m).getResultCode(), null);
        // Once the result comes back, the profile screen confirms the change and the data manager
        // holds 8642.
        assertEquals("MPIN changed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("8642", dm.getMpin());
    }

    @Test
    public void fingerprintFollowsTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // The device has to report the fingerprint feature, hardware present, one enrolled
        // fingerprint and the permission before the MPIN screen offers biometrics.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ActivityMpin create = mpinScreen(new Intent(app, ActivityMpin.class).putExtra("Open_Which_Mpin", "Create_Mpin"));
        // In create mode the MPIN screen opens a dialog; tapping its approve button turns
        // biometric unlock on.
        StandIn.click(ShadowDialog.getLatestDialog().findViewById(R.id.approve_btn));
        assertEquals("Biometric Authentication Enabled Successfully", ShadowToast.getTextOfLatestToast());
        keys(create, "24682468");
        ActivityMpin check = mpinScreen(new Intent(app, ActivityMpin.class).putExtra("Open_Which_Mpin", "Check_Mpin"));
        // With biometrics turned on, check mode shows the biometric retry control.
        assertTrue(check.findViewById(R.id.biometic_retry).isShown());
        // Simulates a recognised fingerprint, which finishes the check screen without any PIN
        // typed.
        fingerprints.authenticationSucceeds();
        assertTrue(check.isFinishing());
        // The result code is 1, which equals Activity.RESULT_FIRST_USER and differs from RESULT_OK
        // (-1).
        assertEquals(1, shadowOf(check).getResultCode());
    }

    @Test
    public void appLockForgotMpinKeepsTheLock() throws Exception {
        StandIn.signIn("ABCPK1234F", "15-08-1985");
        // The profile screen is set up and then paused, which starts the idle period.
        ActivityController<ActivityProfile> locked = Robolectric.buildActivity(ActivityProfile.class).setup().pause();
        // Moves the main looper's clock on six minutes while the screen is paused; resuming after
        // that gap starts the MPIN lock screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        locked.resume();
        ActivityMpin lock = mpinScreen(next(locked.get()));
        StandIn.click(lock.findViewById(R.id.forget_mpin));
        Intent restart = next(lock);
        assertEquals(ActivitySplashScreen.class.getName(), restart.getComponent().getClassName());
        // The restart must carry FLAG_ACTIVITY_CLEAR_TASK, so the splash screen replaces the
        // locked task rather than sitting on top of it.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        ActivitySplashScreen splash = StandIn.open(restart);
        // The restarted splash screen goes straight into the forgot-MPIN OTP flow, and the server
        // records an FMPIN OTP.
        assertEquals("Forget MPIN Flow", next(splash).getStringExtra("OTP_FLOW"));
        assertEquals("FMPIN", StandIn.state().getJSONArray("otps").getJSONObject(0).getString("functionality"));
    }

    @Test
    public void bookEkycAppointment() throws Exception {
        // This PAN belongs to a customer whose KYC is not verified, so the server sends the flow
        // to the appointment request and not to the OTP step.
        ActivityDocument doc = enterPan(Robolectric.buildActivity(ActivityDocument.class).setup().get(), "CDNPT4321M", "20111978", "9876501234");
        StandIn.waitFor(() -> shown(doc) instanceof FragmentScheduleInitiate);
        assertEquals("Your KYC is not verified.", ShadowToast.getTextOfLatestToast());
        StandIn.click(doc.findViewById(R.id.btn_request));
        StandIn.waitFor(() -> shown(doc) instanceof FragmentSchedule);
        StandIn.type(doc, R.id.tv_name, "Tarun Dev Nair");
        StandIn.type(doc, R.id.tv_email, "tarun.nair@mail.example");
        StandIn.type(doc, R.id.tv_mobile, "9876501234");
        StandIn.type(doc, R.id.tv_addr1, "12 Lake Road");
        StandIn.type(doc, R.id.tv_pin, "400001");
        // 86400000 ms is 24 × 60 × 60 × 1000, which is one day ahead of now, so the date is in the
        // future.
        Date tomorrow = new Date(System.currentTimeMillis() + 86400000L);
        // The date field takes digits in ddMMyyyy form; Locale.US keeps the digits ASCII.
        StandIn.type(doc, R.id.btn_date, new SimpleDateFormat("ddMMyyyy", Locale.US).format(tomorrow));
        StandIn.click(doc.findViewById(R.id.btn_time));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 15:30 on the 24-hour picker is stored below as 03:30:00 PM.
        picker.updateTime(15, 30);
        StandIn.click(picker.getButton(TimePickerDialog.BUTTON_POSITIVE));
        StandIn.click(doc.findViewById(R.id.btn_request));
        StandIn.waitFor(() -> shown(doc) instanceof FragmentScheduleConfirmation);
        JSONObject booked = StandIn.state().getJSONArray("appointments").getJSONObject(0);
        // The booked fields are joined with '|' so that a single assertion checks name, mobile,
        // time, address and pin together.
        assertEquals("Tarun Dev Nair|9876501234|03:30:00 PM|12 Lake Road|400001", booked.getString("name") + "|" + booked.getString("mobile")
                + "|" + booked.getString("time") + "|" + booked.getString("address") + "|" + booked.getString("pin"));
        // The server stores the date as yyyy-MM-dd, while the confirmation shows it as ":
        // dd-MMM-yyyy" with an English month abbreviation under Locale.US.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(tomorrow), booked.getString("date"));
        assertEquals("12 Lake Road - 400001", ((TextView) doc.findViewById(R.id.current_address)).getText().toString());
        assertEquals(": " + new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(tomorrow), ((TextView) doc.findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void resumeDropCart() throws Exception {
        ActivityController<ActivityDocument> left = Robolectric.buildActivity(ActivityDocument.class).setup();
        enterPan(left.get(), "ABCPK1234F", "15081985", "9820012345");
        StandIn.waitFor(() -> shown(left.get()) instanceof FragmentOtp);
        // Takes the first screen through its whole teardown once it reaches the OTP step, so the
        // later screen can only resume from what was saved.
        left.pause().stop().destroy();
        // a push tap opens the PAN screen by name with the drop-cart extra
        ActivityDocument doc = Robolectric.buildActivity(ActivityDocument.class, new Intent().putExtra("IS_Drop_cart", true)).setup().get();
        // With IS_Drop_cart set, the new screen opens straight on the OTP step without the PAN
        // being typed again.
        StandIn.waitFor(() -> shown(doc) instanceof FragmentOtp);
        assertEquals("+91 XXXXXX2345", ((TextView) doc.findViewById(R.id.mobile_editText)).getText().toString());
        enterOtpAndCreateMpin(doc, "9820012345", "2468");
        assertEquals(ActivitySummery.class.getName(), next(doc).getComponent().getClassName());
    }

    @Test
    public void unfinishedDraftFilledInForDropCartOnly() {
        ActivityController<ActivityDocument> left = Robolectric.buildActivity(ActivityDocument.class).setup();
        StandIn.type(left.get(), R.id.pan_card_editText, "ABCPK1234F");
        StandIn.click(left.get().findViewById(R.id.date_icon));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 7 is August and the field reads 15-08-1985.
        picker.updateDate(1985, 7, 15);
        StandIn.click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        StandIn.type(left.get(), R.id.mobile_no_editText, "9820012345");
        left.pause().stop().destroy();
        ActivityDocument resumed = Robolectric.buildActivity(ActivityDocument.class, new Intent().putExtra("IS_Drop_cart", true)).setup().get();
        // The three fields are joined with '|' to check the restored draft in one assertion.
        assertEquals("ABCPK1234F|15-08-1985|9820012345", ((EditText) resumed.findViewById(R.id.pan_card_editText)).getText() + "|"
                + ((EditText) resumed.findViewById(R.id.date_editText)).getText() + "|" + ((EditText) resumed.findViewById(R.id.mobile_no_editText)).getText());
        // The restored draft stays on the PAN step and is not sent on by itself.
        assertTrue(shown(resumed) instanceof FragmentPanCard);
        ActivityDocument plain = Robolectric.buildActivity(ActivityDocument.class).setup().get();
        // Without the IS_Drop_cart extra the same screen opens empty.
        assertEquals("", ((EditText) plain.findViewById(R.id.pan_card_editText)).getText().toString());
    }

    @Test
    public void panRefusedOnTheScreenAndByTheServer() {
        ActivityDocument doc = Robolectric.buildActivity(ActivityDocument.class).setup().get();
        TextInputLayout panLayout = doc.findViewById(R.id.input_layout_pan);
        // An empty PAN is caught on the screen: the layout's hint is replaced by the error text.
        enterPan(doc, "", "15081985", "9820012345");
        assertEquals("Please enter PAN card", panLayout.getHint().toString());
        // Setting the hint back to "PAN" makes the next assertion show that the error text was
        // written again.
        panLayout.setHint("PAN");
        // A seven-character PAN gets the same on-screen error.
        enterPan(doc, "ABCP123", "", "");
        assertEquals("Please enter PAN card", panLayout.getHint().toString());
        // No dialog has opened, so neither refusal came from the server.
        assertNull(ShadowDialog.getLatestDialog());
        // ten characters pass the screen; the server refuses what is not a PAN, and a wrong date of birth
        ((EditText) doc.findViewById(R.id.pan_card_editText)).setText("");
        // Ten digits get past the screen's check, and the server's refusal then arrives in a
        // dialog.
        enterPan(doc, "1234567890", "", "");
        assertEquals("Please enter a valid PAN", refusal());
        ((EditText) doc.findViewById(R.id.pan_card_editText)).setText("");
        ((EditText) doc.findViewById(R.id.date_editText)).setText("");
        // The right PAN with a date one day off (16 instead of 15) is refused because the date
        // does not match.
        enterPan(doc, "ABCPK1234F", "16081985", "");
        assertEquals("PAN and date of birth do not match", refusal());
        // After a refusal the screen stays on the PAN step.
        assertTrue(shown(doc) instanceof FragmentPanCard);
    }

    private static String refusal() {
        AlertDialog[] d = new AlertDialog[1];
        // ProgressDialog is a subclass of AlertDialog, so a loading spinner is skipped; only a
        // showing alert counts as the refusal.
        StandIn.waitFor(() -> (d[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && !(d[0] instanceof ProgressDialog) && d[0].isShowing());
        // The refusal is dismissed before its message is read, so no showing dialog is left behind
        // for the next check.
        d[0].dismiss();
        return shadowOf(d[0]).getMessage().toString();
    }
}
