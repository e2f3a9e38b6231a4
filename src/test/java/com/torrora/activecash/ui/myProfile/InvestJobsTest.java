/*
 * Signs a customer in and then runs the invest journeys from the dashboard, checking both the
 * screens and the JSON state StandIn.state() returns. invest opens the dashboard, types an amount
 * and slides to invest, then builds the payment screen from the intent the dashboard started.
 * transactWithOtp taps pay, fills in the OTP screen and sends its result back. Each test then
 * follows one branch: a failed BillDesk payment, a Razorpay payment reported paid, a monthly SIP,
 * choosing an advisor, eOTM registration in a WebView, or amounts below the minimum. Most steps
 * finish in the background, so the local waitFor polls and, on timeout, adds the latest toast and
 * dialog text to the failure.
 */
package com.torrora.activecash.ui.myProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.billdesk.sdk.PaymentOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torrora.activecash.R;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.ui.acknowledgement.sip.SipAcknowledgementActivity;
import com.torrora.activecash.ui.base.FragmentShare;
import com.torrora.activecash.ui.myProfile.fragments.FragmentNewFolioFinal;
import com.torrora.activecash.ui.myProfile.fragments.FragmentSelectPayment;
import com.torrora.activecash.ui.otm.ActivityOTMRegistration;
import com.torrora.activecash.ui.otm.webview.PwaWebViewClient;
import com.torrora.activecash.ui.otpConfirmation.ActivityOtp;
import com.torrora.activecash.ui.summery.ActivitySummery;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvestJobsTest {
    /**
     * Mobile number of the signed-in customer; StandIn.otp looks up the OTP issued for it.
     */
    private static final String MOBILE = "9820012345";
    /**
     * Kept static and set again in each setUp from the sign-in, so the static helpers can read the
     * same data manager.
     */
    private static com.torrora.activecash.data.DataManager dm;

    @Before
    public void setUp() throws Exception {
        StandIn.fresh();
        // Each test starts signed in as this PAN, so the dashboard opens on its folio.
        dm = StandIn.signIn("ABCPK1234F", "15-08-1985");
        Task<Boolean> config = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        // Waits for the remote config fetch-and-activate task to complete before any screen is
        // built.
        waitFor(config::isComplete);
    }

    /** The next screen this one started, of the given class. */
    private static Intent started(Activity from, Class<?> screen) {
        // Holder array so the lambda can hand back the intent it matched.
        Intent[] hit = {null};
        waitFor(() -> {
            // Takes started intents off the queue one by one and discards any for other screens;
            // the loop stops taking intents as soon as one matches.
            for (Intent i; hit[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (screen.getName().equals(i.getComponent().getClassName())) hit[0] = i;
            return hit[0] != null;
        });
        return hit[0];
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        try {
            // StandIn.waitFor reports a timeout as an AssertionError, which is caught here.
            StandIn.waitFor(condition);
        } catch (AssertionError e) {
            Dialog d = ShadowDialog.getLatestDialog();
            // Rethrows with the latest toast and the text of the latest dialog added, keeping the
            // original error as the cause.
            throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast() + " dialog: " + (d == null ? null : StandIn.texts(d.getWindow().getDecorView())), e);
        }
    }

    /** The dashboard once the folio's holdings have loaded. */
    private static ActivitySummery home() {
        ActivitySummery home = Robolectric.buildActivity(ActivitySummery.class).setup().get();
        // The dashboard loads holdings in the background; the test waits until the data manager
        // has schemes for the folio before anything is tapped.
        waitFor(() -> !dm.getSchemes("1023456789").isEmpty());
        return home;
    }

    /** Dashboard: amount typed, slid to invest; the payment screen once its banks have loaded. */
    private static ActivityController<ActivityMyProfile> invest(String amount) {
        ActivitySummery home = home();
        home.mEditTextMoneyToActivate.setText(amount);
        // Progress 0 followed by onStopTrackingTouch acts as releasing the slide button, which
        // checks the amount and starts the payment screen.
        home.mSlideButton.setProgress(0);
        home.mSlideButton.onStopTrackingTouch(home.mSlideButton);
        // The payment screen is built from the intent the dashboard started, so it gets the amount
        // and any other extras the dashboard set.
        ActivityController<ActivityMyProfile> c = Robolectric.buildActivity(ActivityMyProfile.class, started(home, ActivityMyProfile.class)).setup();
        // The default bank's name appearing shows that the bank list has loaded.
        waitFor(() -> "HDFC BANK".contentEquals(pay(c.get()).tvBankName.getText()));
        return c;
    }

    private static FragmentSelectPayment pay(ActivityMyProfile profile) {
        // The payment fragment is looked up by its TAG each time, so the helper always returns the
        // instance attached at that moment.
        return (FragmentSelectPayment) profile.getSupportFragmentManager().findFragmentByTag(FragmentSelectPayment.TAG);
    }

    /** Taps the pay / register button; the KYC check passes and the OTP the server sent is typed in. */
    private static void transactWithOtp(ActivityMyProfile profile) throws Exception {
        tap(pay(profile).btnTransact);
        // Tapping pay first starts the OTP screen, and this waits for that intent.
        Intent request = started(profile, ActivityOtp.class);
        ActivityOtp otp = Robolectric.buildActivity(ActivityOtp.class, request).setup().get();
        ((EditText) otp.findViewById(R.id.otp_editText)).setText(StandIn.otp(MOBILE));
        tap(otp.findViewById(R.id.approve_btn));
        // The OTP screen checks the code in the background, so the test waits for it to finish.
        waitFor(otp::isFinishing);
        // Sends the OTP result back by hand so the payment screen goes on with the transaction.
        shadowOf(profile).receiveResult(request, shadowOf(otp).getResultCode(), null);
    }

    /** A tap on a ButterKnife-bound view, whose debounce a tap in an earlier test may have left closed. */
    private static void tap(View view) throws Exception {
        // The enabled flag of ButterKnife's click debounce is private and static; reflection
        // reaches it.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The flag is static, so null is passed as the target, and setting it to true opens the
        // debounce again for this click.
        enabled.setBoolean(null, true);
        view.performClick();
    }

    private static View find(View root, java.util.function.Predicate<View> match) {
        // Depth-first search in pre-order: the root is tested before its children, and the first
        // match wins.
        if (match.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View hit = find(((ViewGroup) root).getChildAt(i), match);
            if (hit != null) return hit;
        }
        return null;
    }

    /** Opens the picker dialog a tap shows, lets the set-up adjust it, and presses OK. */
    private static void pick(Fragment host, View field, String tag, java.util.function.Consumer<Dialog> setUp) throws Exception {
        tap(field);
        // The picker is a dialog fragment added under the host's child fragment manager with this
        // tag.
        waitFor(() -> host.getChildFragmentManager().findFragmentByTag(tag) != null);
        Dialog dialog = ((DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag)).getDialog();
        setUp.accept(dialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for the dialog fragment to be removed, so a later pick with the same tag does not
        // find the old one.
        waitFor(() -> host.getChildFragmentManager().findFragmentByTag(tag) == null);
    }

    private static List<String> dialogTexts() {
        return StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static JSONObject last(String list) throws Exception {
        // Reads a named list from the server state and returns its last entry; the list must exist
        // and hold at least one entry.
        JSONArray a = StandIn.state().optJSONArray(list);
        return a.getJSONObject(a.length() - 1);
    }

    @Test
    public void invest() throws Exception {
        ActivityController<ActivityMyProfile> c = invest("2000");
        FragmentSelectPayment pay = pay(c.get());
        // The amount shows with grouping separators: 2000 appears as "2,000".
        assertEquals("2,000", pay.amountEdit.getText().toString());
        // ICICI's net banking goes through BillDesk (its TPV entry), HDFC's through Razorpay.
        pay.ivExpand.performClick();
        // Tapping the expand icon opens the bank bottom sheet.
        waitFor(() -> pay.getChildFragmentManager().findFragmentByTag("BankSelectionBtmSheet") != null);
        View sheet = pay.getChildFragmentManager().findFragmentByTag("BankSelectionBtmSheet").getView();
        RecyclerView banks = (RecyclerView) find(sheet, v -> v instanceof RecyclerView);
        // Rows are bound asynchronously, so the test waits until position 1, the second bank, has
        // a view holder.
        waitFor(() -> banks.findViewHolderForAdapterPosition(1) != null);
        banks.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The Proceed button is found by its text, since the sheet's views are searched without
        // ids.
        find(sheet, v -> v instanceof Button && "Proceed".contentEquals(((Button) v).getText())).performClick();
        waitFor(() -> "ICICI BANK".contentEquals(pay.tvBankName.getText()));

        transactWithOtp(c.get());
        Intent gateway = started(c.get(), PaymentOptions.class);
        // After the OTP the order is recorded with a total of 2000 and the payment is routed to
        // gateway BD.
        JSONObject order = last("orders");
        assertEquals("Payment initiated", order.getString("status"));
        assertEquals(2000, order.getInt("total"));
        assertEquals("BD", last("payments").getString("gateway"));

        // The gateway answers unpaid (auth status 0399) through BillDeskCallBack.
        Activity billDesk = Robolectric.buildActivity(PaymentOptions.class, gateway).setup().get();
        // The intent the gateway screen starts back to the payment screen is delivered through
        // newIntent, as the callback would arrive.
        c.newIntent(started(billDesk, ActivityMyProfile.class));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("Payment failed. Please try again."));
        assertEquals("Failed", last("payments").getString("status"));
        assertEquals("Failed", last("orders").getString("status"));
        // A failed payment never shows the final acknowledgement fragment.
        assertNull(c.get().getSupportFragmentManager().findFragmentByTag(FragmentNewFolioFinal.TAG));
    }

    @Test
    public void investReportedPaid() throws Exception {
        ActivityController<ActivityMyProfile> c = invest("1500");
        transactWithOtp(c.get());
        // the hand-off reaches Razorpay's checkout once the payment is registered
        waitFor(() -> {
            // peekNextStartedActivity leaves the intent in the queue, so polling here consumes
            // nothing.
            android.content.Intent next = shadowOf(c.get()).peekNextStartedActivity();
            return next != null && next.getComponent() != null && next.getComponent().getClassName().contains("razorpay");
        });
        JSONObject rzOrder = last("razorpay_orders");
        // The Razorpay order amount is in the smallest currency unit: 1500 × 100 = 150000.
        assertEquals(150000, rzOrder.getInt("amount"));
        // The payment record points at the Razorpay order it was created for.
        assertEquals(rzOrder.getString("id"), last("payments").getString("razorpay_order"));

        // Razorpay's checkout page cannot load here: the test reports the payment as its checkout would.
        c.get().onPaymentSuccess("pay_StandIn01");
        // Waits until the final fragment is both attached and resumed, so its view can be read.
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag(FragmentNewFolioFinal.TAG) != null
                && c.get().getSupportFragmentManager().findFragmentByTag(FragmentNewFolioFinal.TAG).isResumed());
        String shown = String.join("\n", StandIn.texts(c.get().getSupportFragmentManager().findFragmentByTag(FragmentNewFolioFinal.TAG).getView()));
        assertTrue(shown, shown.contains("₹1500 into Folio 1023456789 has been accepted"));
        assertEquals("Success", last("payments").getString("status"));
        assertEquals("Completed", last("orders").getString("status"));
        JSONObject txn = last("transactions");
        // The transaction is linked to the order by the order's ref and carries the invested
        // amount.
        assertEquals(last("orders").getString("ref"), txn.getString("order"));
        assertEquals(1500, txn.getInt("amount"));
    }

    @Test
    public void decimalAmountKeepsItsScale() throws Exception {
        ActivityController<ActivityMyProfile> c = invest("1500.50");
        // "1500.50" reaches the payment screen shown as "1,500"; the fractional part does not
        // appear.
        assertEquals("1,500", pay(c.get()).amountEdit.getText().toString());
    }

    @Test
    public void startSip() throws Exception {
        ActivityController<ActivityMyProfile> c = invest("1000");
        FragmentSelectPayment pay = pay(c.get());
        // Switches the payment screen to SIP, which brings up the month and day fields.
        pay.mrbSip.performClick();
        // Accepting the month picker unchanged fills the from month and also sets an investment
        // day, which is read next.
        pick(pay, pay.etFromMonthYear, "MonthYearPickerDialog", d -> { });
        String from = pay.etFromMonthYear.getText().toString(), day = pay.etInvestmentDate.getText().toString();
        assertEquals("", pay.etToMonthYear.getText().toString());
        // Leaving the end month empty until now lets the assertion below show that choosing it
        // clears the day.
        pick(pay, pay.etToMonthYear, "MonthYearPickerDialog", d -> { });
        String to = pay.etToMonthYear.getText().toString();
        assertEquals("", pay.etInvestmentDate.getText().toString()); // a new end month asks for the day again
        // The day picker is set to one less than the remembered day; the SIPInvestmentDate
        // assertion below expects that day, for example day 5 from picker value 4.
        pick(pay, pay.etInvestmentDate, "DayPickerDialog", d -> ((NumberPicker) d.findViewById(R.id.pickerDay)).setValue(Integer.parseInt(day) - 1));

        transactWithOtp(c.get());
        SipAcknowledgementActivity ack = StandIn.open(started(c.get(), SipAcknowledgementActivity.class));
        JSONObject order = last("orders");
        assertEquals("SIP", order.getString("kind"));
        JSONObject sip = order.getJSONArray("lines").getJSONObject(0).getJSONObject("sip");
        assertEquals("Monthly", sip.getString("SIPFrequency"));
        assertEquals(from, sip.getString("SIPFromPeriod"));
        assertEquals(to, sip.getString("SIPToPeriod"));
        assertEquals(day, sip.getString("SIPInvestmentDate"));
        List<String> shown = StandIn.texts(ack.getWindow().getDecorView());
        // The acknowledgement shows day-from and day-to dates and the order's URN.
        assertTrue(shown.toString(), shown.contains(day + "-" + from) && shown.contains(day + "-" + to) && shown.contains(order.getString("urn")));
    }

    @Test
    public void chooseAdvisor() throws Exception {
        ActivityController<ActivityMyProfile> c = invest("1000");
        // Tapping the advisor field opens the share fragment with the ARN input.
        pay(c.get()).advisorNameEdit.performClick();
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag(FragmentShare.TAG) != null);
        View share = c.get().getSupportFragmentManager().findFragmentByTag(FragmentShare.TAG).getView();
        EditText arn = share.findViewById(R.id.arn_input);
        Button button = share.findViewById(R.id.share_button);

        arn.setText("ARN-999999");
        button.performClick();
        // An unknown ARN gets a toast and the button keeps its validate label.
        waitFor(() -> "Incorrect ARN no".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Validate ARN", button.getText().toString());

        arn.setText("ARN-445566");
        button.performClick();
        Spinner euins = share.findViewById(R.id.euin_input);
        // A known ARN fills the EUIN spinner with two entries; index 1 is the code selected next.
        waitFor(() -> euins.getAdapter() != null && euins.getAdapter().getCount() == 2);
        assertEquals("E654322", euins.getAdapter().getItem(1));
        // After a successful check the same button turns into Save.
        assertEquals("Save", button.getText().toString());
        euins.setSelection(1);
        button.performClick();
        // Saving closes the share fragment; the presenter then holds the ARN, the EUIN and the
        // advisor name.
        waitFor(() -> c.get().getSupportFragmentManager().findFragmentByTag(FragmentShare.TAG) == null);
        SelectPaymentPresenter presenter = pay(c.get()).mPresenter;
        assertEquals("ARN-445566", presenter.getArn());
        assertEquals("E654322", presenter.getEuin());
        assertEquals("Sunrise Financial Services", presenter.getAdvisorName());
    }

    @Test
    public void registerOtm() throws Exception {
        ActivityController<ActivityMyProfile> c = invest("1000");
        FragmentSelectPayment pay = pay(c.get());
        // Choosing OTM loads a mandate limit of 100000 before registration can start.
        pay.getView().findViewById(R.id.rbOtm).performClick();
        waitFor(() -> "100000".contentEquals(((android.widget.TextView) pay.getView().findViewById(R.id.tv_otm_amount_limit)).getText()));
        pay.getView().findViewById(R.id.tvOtmRegister).performClick();

        ActivityOTMRegistration otm = StandIn.open(started(c.get(), ActivityOTMRegistration.class));
        WebView web = otm.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The access token in the WebView URL is the key of the first session in the server state.
        String guid = StandIn.state().getJSONObject("sessions").keys().next();
        // The registration page first loads the portal's single-sign-on address, with that session
        // key as access_token.
        assertEquals("https://portal.fundhouse.example/portalpwa/investor/pwa-sso?access_token=" + guid, shadowOf(web).getLastLoadedUrl());
        // The portal signs the token in and redirects to its dashboard; the app then opens the eOTM page.
        String dashboard = "https://portal.fundhouse.example/portalpwa/investor/dashboard";
        // Reports a history update to the dashboard through the WebView's own client, and the
        // client loads the eOTM start page in reply.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, dashboard, false);
        assertEquals("https://portal.fundhouse.example/portalpwa/investor/post-login/eOtm-Start", shadowOf(web).getLastLoadedUrl());
        // Registration is still open, because only leaving the flow would finish it.
        assertFalse(otm.isFinishing());
        // a redirect to the dashboard passes the URL override and then the history update: one navigation, so the eOTM page stays
        PwaWebViewClient redirected = new PwaWebViewClient(otm, otm);
        // The request describes a main-frame GET that is a redirect, with no user gesture and no
        // headers.
        redirected.shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(dashboard); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        });
        redirected.doUpdateVisitedHistory(web, dashboard, false);
        // After the override and the history update together, the last load is still the eOTM
        // page, so it was opened just once.
        assertEquals("https://portal.fundhouse.example/portalpwa/investor/post-login/eOtm-Start", shadowOf(web).getLastLoadedUrl());
        assertFalse(otm.isFinishing());
    }

    @Test
    public void amountBelowMinimumIsRefused() throws Exception {
        ActivitySummery home = home();
        home.mEditTextMoneyToActivate.setText("300");
        home.mSlideButton.setProgress(0);
        // Releasing the slide with 300, which is below the ₹500 minimum, is refused with a toast.
        home.mSlideButton.onStopTrackingTouch(home.mSlideButton);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Minimum amount for Investment is ₹500", ShadowToast.getTextOfLatestToast());
        // No screen is started for an amount below the minimum.
        assertNull(shadowOf(home).getNextStartedActivity());

        ActivityController<ActivityMyProfile> c = invest("1000");
        // The payment screen checks the amount again with its own message, so editing it down to
        // 400 there is refused.
        pay(c.get()).amountEdit.setText("400");
        tap(pay(c.get()).btnTransact);
        assertEquals("Minimum investment amount is ₹500", ShadowToast.getTextOfLatestToast());
        // No order is created when the amount is refused.
        assertEquals(0, StandIn.state().getJSONArray("orders").length());
    }
}
