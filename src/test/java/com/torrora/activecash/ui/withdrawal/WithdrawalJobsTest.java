/*
 * Runs withdrawals from the dashboard's slide control through confirmation, OTP and the result
 * screen, covering instant, regular and SWP requests and their refusals. openWithdrawal types an
 * amount, slides fully and opens the withdrawal screen once FragmentWithdrawalInitial has drawn
 * its scheme rows. confirm ticks the first scheme, accepts the terms, lets the button's guard pass
 * and clicks. enterOtp then opens the OTP screen, types the code for MOBILE and hands the result
 * back. Outcomes are checked on screen texts and in the transactions and swps arrays of
 * StandIn.state().
 */
package com.torrora.activecash.ui.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrora.activecash.R;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.panCard.Folio;
import com.torrora.activecash.ui.myProfile.ActivityMyProfile;
import com.torrora.activecash.ui.otpConfirmation.ActivityOtp;
import com.torrora.activecash.ui.summery.ActivitySummery;
import com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalInitial;
import com.torrora.activecash.utilities.Utilities;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import iambedant.io.slidetopick.SlideButton;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalJobsTest {
    /**
     * FOLIO is the folio selected after sign-in, the one the confirmations name. MOBILE is the
     * number whose OTP enterOtp types.
     */
    private static final String FOLIO = "1023456789", MOBILE = "9820012345";
    private DataManager dm;

    @Before
    public void setUp() throws Exception {
        // Screens of earlier tests stay subscribed to the default bus; a new bus leaves them behind.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Nulling EventBus's static defaultInstance makes the next getDefault() call build a new
        // bus. This runs before the reset, so screens built in this test subscribe to that new
        // bus.
        bus.set(null, null);
        StandIn.fresh();
        dm = StandIn.signIn("ABCPK1234F", "15-08-1985");
    }

    /** Waits; on time-out says what the user was last shown. */
    private static void await(java.util.function.BooleanSupplier condition) {
        try {
            // On time-out, the rethrown error carries the latest toast and dialog texts, with the
            // original error as its cause.
            StandIn.waitFor(condition);
        } catch (AssertionError e) {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast() + " dialog: "
                    + (d == null ? null : StandIn.texts(d.getWindow().getDecorView())), e);
        }
    }

    private ActivityWithdrawal openWithdrawal(String amount) {
        return openWithdrawal(amount, false);
    }

    /** The screen a withdraw slide on the dashboard opens; when afterInvest, an invest slide on the same dashboard comes first. */
    private ActivityWithdrawal openWithdrawal(String amount, boolean afterInvest) {
        ActivitySummery home = Robolectric.buildActivity(ActivitySummery.class).setup().get();
        await(() -> !dm.getSchemes(dm.getSelectedFolio().getFolioNo()).isEmpty());
        SlideButton slide = home.mSlideButton;
        // The invest slide, with progress 0, must start the profile screen. That intent is
        // consumed so the later peek sees only the withdrawal intent.
        if (afterInvest) {
            home.mEditTextMoneyToActivate.setText("12345");
            slide.setProgress(0);
            slide.onStopTrackingTouch(slide);
            await(() -> shadowOf(home).peekNextStartedActivity() != null);
            assertEquals(ActivityMyProfile.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.mEditTextMoneyToActivate.setText(amount);
        // Progress at the maximum withdraws. onStopTrackingTouch is called directly to end the
        // gesture.
        slide.setProgress(slide.getMax());
        slide.onStopTrackingTouch(slide);
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityWithdrawal.class.getName(), next.getComponent().getClassName());
        ActivityWithdrawal w = StandIn.open(next);
        // Waits for the fragment, its scheme container and at least one row, because
        // tickFirstScheme reads row 0.
        await(() -> initial(w) != null && initial(w).schemeLin != null && initial(w).schemeLin.getChildCount() > 0);
        return w;
    }

    private static FragmentWithdrawalInitial initial(ActivityWithdrawal w) {
        return (FragmentWithdrawalInitial) w.getSupportFragmentManager().findFragmentByTag(FragmentWithdrawalInitial.TAG);
    }

    /** Confirms (past the button's one-second guard), types the OTP the server sent, returns to the screen. */
    private void confirmWithOtp(ActivityWithdrawal w, FragmentWithdrawalInitial f) throws Exception {
        confirm(f);
        enterOtp(w);
    }

    private static void confirm(FragmentWithdrawalInitial f) {
        tickFirstScheme(f);
        f.mTermsAndConditionCheckBox.setChecked(true);
        // Advancing the main looper two seconds gets past the confirm button's one-second guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        f.mConfirmButton.performClick();
    }

    private void enterOtp(ActivityWithdrawal w) throws Exception {
        await(() -> shadowOf(w).peekNextStartedActivity() != null);
        // The same intent is opened and later passed to receiveResult, so the result matches the
        // request the withdrawal screen made.
        Intent request = shadowOf(w).getNextStartedActivity();
        ActivityOtp otp = StandIn.open(request);
        ((TextView) otp.findViewById(R.id.otp_editText)).setText(StandIn.otp(MOBILE));
        StandIn.click(otp.findViewById(R.id.approve_btn));
        await(otp::isFinishing);
        // Delivers the OTP screen's result code, with no data, as the result for that request.
        shadowOf(w).receiveResult(request, shadowOf(otp).getResultCode(), null);
    }

    /** Ticks the first liquid scheme row (this folio's) and puts the whole amount on it. */
    private static void tickFirstScheme(FragmentWithdrawalInitial f) {
        // Child 0 of a row is its checkbox and child 2 its amount field. The box is clicked only
        // when unticked, so a repeated call does not untick it.
        ViewGroup row = (ViewGroup) f.schemeLin.getChildAt(0);
        if (!((CheckBox) row.getChildAt(0)).isChecked()) row.getChildAt(0).performClick();
        ((TextView) row.getChildAt(2)).setText(f.getAmountToBeWithdrawn());
    }

    private static JSONObject lastTransaction() throws Exception {
        JSONArray tx = StandIn.state().getJSONArray("transactions");
        // The newest transaction is the last array entry. An empty array throws JSONException.
        return tx.getJSONObject(tx.length() - 1);
    }

    private String marketValue() {
        // The cached market value of scheme 153G in FOLIO. get() throws if that scheme is missing.
        return dm.getSchemes(FOLIO).stream().filter(s -> s.getSCHCODE().equals("153G")).findFirst().get().getMARKETVALUE();
    }

    /** Presses OK in the picker dialog the tap opened, on its last choice when last is set. */
    private static void pick(FragmentWithdrawalInitial f, View tap, String tag, boolean last) {
        tap.performClick();
        // Idling lets the dialog fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ((DialogFragment) f.getChildFragmentManager().findFragmentByTag(tag)).getDialog();
        NumberPicker p = find(d.getWindow().getDecorView());
        // When last is not set, the picker's current value is confirmed.
        if (last) p.setValue(p.getMaxValue());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static NumberPicker find(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        // Searches depth-first and returns the first NumberPicker found, or null if the tree has
        // none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            NumberPicker p = find(((ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    /** SWP, fixed, monthly, from the first month allowed on its last allowed day, to the first end month allowed. */
    private static void fillMonthlySwp(FragmentWithdrawalInitial f) {
        f.rbSwp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        f.rbFixed.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The drop-down is shown before index 2 is selected and completed, so the frequency field
        // takes that choice. After each click the looper is idled so the form updates.
        f.frequency.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        f.frequency.setListSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        f.frequency.performCompletion();
        pick(f, f.getView().findViewById(R.id.ll_fromMonthYear), "MonthYearPickerDialog", false);
        pick(f, f.getView().findViewById(R.id.llFromDay), "DayPickerDialog", true);
        pick(f, f.getView().findViewById(R.id.ll_toMonthYear), "MonthYearPickerDialog", false);
    }

    @Test
    public void instantWithdrawal() throws Exception {
        ActivityWithdrawal w = openWithdrawal("1000");
        String before = marketValue();
        FragmentWithdrawalInitial f = initial(w);
        assertEquals("1000", f.getAmountToBeWithdrawn());
        // the selected folio's one liquid scheme only
        assertEquals(1, f.schemeLin.getChildCount());
        f.getView().findViewById(R.id.radio_btn_instant_withdrawal).performClick();
        // Choosing instant loads the bank list. Waiting for the bank name makes sure the form is
        // complete before confirming.
        await(() -> f.mInstantWithdrawalBtn.isChecked() && f.mBankListEditText.getText().toString().equals("HDFC BANK"));
        confirmWithOtp(w, f);
        await(() -> StandIn.texts(w.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Instant Withdrawal for ₹1000 from Folio " + FOLIO)));
        JSONObject last = lastTransaction();
        assertEquals("Redemption", last.getString("type"));
        assertEquals(1000.0, last.getDouble("amount"), 0.001);
        assertTrue(last.getBoolean("instant"));
        w.findViewById(R.id.dashboard_button).performClick();
        ActivitySummery home = StandIn.open(shadowOf(w).getNextStartedActivity());
        await(() -> !home.mSwipeRefreshLayout.isRefreshing());
        // The refreshed value must be lower by the 1000 withdrawn, within 0.1.
        assertEquals(Double.parseDouble(before) - 1000, Double.parseDouble(marketValue()), 0.1);
        String shown = Utilities.INRFormat(String.valueOf(Double.parseDouble(marketValue())));
        await(() -> String.join("|", StandIn.texts(home.mFrameLayoutContainer)).contains(shown));
    }

    @Test
    public void instantWithdrawalAfterLookingAtSwp() throws Exception {
        ActivityWithdrawal w = openWithdrawal("1000");
        FragmentWithdrawalInitial f = initial(w);
        f.getView().findViewById(R.id.radio_btn_instant_withdrawal).performClick();
        await(() -> f.mInstantWithdrawalBtn.isChecked() && f.mBankListEditText.getText().toString().equals("HDFC BANK"));
        // Opening SWP and choosing one-time after instant must still leave the stored request
        // instant.
        f.rbSwp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        f.rbOneTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmWithOtp(w, f);
        await(() -> StandIn.texts(w.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Instant Withdrawal for ₹1000 from Folio " + FOLIO)));
        assertTrue(lastTransaction().getBoolean("instant"));
    }

    @Test
    public void instantWithdrawalAboveLimitRefused() throws Exception {
        // 60000 is above the 50,000 cap the form shows for instant withdrawals. Confirming only
        // raises a toast, with no new transaction and no OTP screen.
        ActivityWithdrawal w = openWithdrawal("60000");
        FragmentWithdrawalInitial f = initial(w);
        f.getView().findViewById(R.id.radio_btn_instant_withdrawal).performClick();
        await(() -> f.mMaxAmountError.isShown());
        assertEquals("Max Amount: ₹ 50,000", f.mMaxAmountError.getText().toString());
        int before = StandIn.state().getJSONArray("transactions").length();
        tickFirstScheme(f);
        f.mTermsAndConditionCheckBox.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        f.mConfirmButton.performClick();
        await(() -> f.getString(R.string.cannot_withdraw_max_amount).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, StandIn.state().getJSONArray("transactions").length());
        assertEquals(null, shadowOf(w).getNextStartedActivity());
    }

    /** Folio ...790's liquid units are two days old: the instant withdrawal first asks to accept the exit load. */
    @Test
    public void exitLoadAsksForConfirmation() throws Exception {
        // Selects folio ...790 before the dashboard opens, so the withdrawal uses its scheme and
        // its own bank.
        for (Folio folio : dm.getFolios()) if ("1023456790".equals(folio.getFolioNo())) dm.saveSelectedFolio(folio);
        ActivityWithdrawal w = openWithdrawal("1000");
        FragmentWithdrawalInitial f = initial(w);
        f.getView().findViewById(R.id.radio_btn_instant_withdrawal).performClick();
        await(() -> f.mInstantWithdrawalBtn.isChecked() && f.mBankListEditText.getText().toString().equals("STATE BANK OF INDIA"));
        confirm(f);
        // The OTP screen does not start until the exit-load dialog's yes button is pressed.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yes) != null);
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(String.join("|", StandIn.texts(d.getWindow().getDecorView())).contains("Your approximate exit load"));
        assertEquals(null, shadowOf(w).getNextStartedActivity());
        StandIn.click(d.findViewById(R.id.yes));
        enterOtp(w);
        await(() -> StandIn.texts(w.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Instant Withdrawal for ₹1000 from Folio 1023456790")));
        assertEquals("1023456790", lastTransaction().getString("folio"));
        com.torrora.activecash.ui.transactions.ActivityTransactions t = Robolectric.buildActivity(com.torrora.activecash.ui.transactions.ActivityTransactions.class).setup().get();
        await(() -> t.mTabLayout.getTabCount() == 3);
        t.mTabLayout.getTabAt(2).select();
        com.torrora.activecash.ui.transactions.FragmentTransactions out = (com.torrora.activecash.ui.transactions.FragmentTransactions) ((com.torrora.activecash.ui.transactions.ViewPagerAdapter) t.mViewPager.getAdapter()).getItem(2);
        await(() -> out.mTransactionView.getAdapter() != null);
        // The withdrawals tab of that folio lists exactly one row after this request.
        assertEquals(1, out.mTransactionView.getAdapter().getItemCount());
    }

    @Test
    public void regularWithdrawal() throws Exception {
        // An invest slide on the same dashboard comes first, and the withdraw slide must still
        // work after it.
        ActivityWithdrawal w = openWithdrawal("2500", true);
        FragmentWithdrawalInitial f = initial(w);
        f.getView().findViewById(R.id.radio_btn_regular_withdrawal).performClick();
        await(() -> f.mRegularWithdrawalBtn.isChecked() && f.mRegularBankListEditText.getText().toString().equals("HDFC BANK"));
        confirmWithOtp(w, f);
        await(() -> StandIn.texts(w.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Your Withdrawal for ₹2500 from Folio " + FOLIO)));
        JSONObject last = lastTransaction();
        assertEquals("Redemption", last.getString("type"));
        assertEquals(2500.0, last.getDouble("amount"), 0.001);
        // A regular withdrawal is stored as In Progress and confirmed with its own wording.
        assertEquals("In Progress", last.getString("status"));
    }

    @Test
    public void startSwp() throws Exception {
        ActivityWithdrawal w = openWithdrawal("1000");
        FragmentWithdrawalInitial f = initial(w);
        fillMonthlySwp(f);
        // a monthly SWP picks no end day
        assertFalse(f.getView().findViewById(R.id.llToDay).isShown());
        confirmWithOtp(w, f);
        await(() -> shadowOf(w).peekNextStartedActivity() != null);
        Activity ack = StandIn.open(shadowOf(w).getNextStartedActivity());
        // The first stored SWP is taken as the new one, and its ref must appear on the
        // acknowledgement screen.
        JSONObject swp = StandIn.state().getJSONArray("swps").getJSONObject(0);
        assertEquals("OM", swp.getString("frequency"));
        assertEquals(1000.0, swp.getDouble("amount"), 0.001);
        assertEquals("Fixed", swp.getString("option"));
        assertTrue(StandIn.texts(ack.getWindow().getDecorView()).contains(swp.getString("ref")));
    }

    @Test
    public void swpBelowMinimumRefused() throws Exception {
        // 400 is below the fixed-SWP minimum in the toast, so confirming stores no SWP and starts
        // no activity.
        ActivityWithdrawal w = openWithdrawal("400");
        FragmentWithdrawalInitial f = initial(w);
        fillMonthlySwp(f);
        tickFirstScheme(f);
        f.mTermsAndConditionCheckBox.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        f.mConfirmButton.performClick();
        await(() -> f.getString(R.string.minimum_amount_fixed_swp_is_500).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StandIn.state().getJSONArray("swps").length());
        assertEquals(null, shadowOf(w).getNextStartedActivity());
    }
}
