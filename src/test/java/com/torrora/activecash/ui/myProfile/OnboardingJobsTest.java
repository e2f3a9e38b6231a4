/*
 * Drives a new investor's onboarding through the profile screen under Robolectric. panScreen
 * submits a PAN on the document screen and returns the intent that screen starts. The tests open
 * that intent and fill the FATCA, nominee and bank forms in that order, using the click, type and
 * pick helpers. Outcomes are checked against the JSON that StandIn.state() returns, read through
 * newFolio, bank and serverList. The second test reopens the same intent with IS_REGISTRATION_DROP
 * set, so each reopening resumes from what the previous screen saved.
 */
package com.torrora.activecash.ui.myProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.torrora.activecash.R;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.ui.documentDetails.ActivityDocument;
import com.torrora.activecash.ui.myProfile.fragments.FragmentBankDetails;
import com.torrora.activecash.ui.myProfile.fragments.FragmentFatca;
import com.torrora.activecash.ui.myProfile.fragments.FragmentNominee;
import com.torrora.activecash.ui.myProfile.fragments.FragmentSelectPayment;
import com.torrora.activecash.ui.summery.ActivitySummery;
import com.torrora.activecash.utilities.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** New investor (FATCA, nominee, bank details, new folio) and the registration draft. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    @Before
    public void setUp() {
        StandIn.fresh();
    }

    @Test
    public void newInvestorOnboarding() throws Exception {
        // The profile screen opens with the holder's name already filled from the PAN, which the
        // next assertion checks before any typing.
        ActivityMyProfile p = StandIn.open(panScreen());
        assertEquals("Sanjay Prakash Menon", text(p, R.id.name_edit));
        fillFatca(p);
        // The first submit leaves the FATCA form. Answering No on the nominee form and submitting
        // again reaches the bank form, where the IFSC route is chosen.
        click(p, R.id.submit_button);
        click(p, R.id.No);
        click(p, R.id.submit_button);
        click(p, R.id.ifsc_radio);
        StandIn.type(p, R.id.ifsc_editText, "HDFC0001234");
        // Bank, city and branch are filled asynchronously from the typed IFSC code, so the test
        // waits for the branch field before reading all three.
        StandIn.waitFor(() -> !text(p, R.id.branch_editText).isEmpty());
        assertEquals("HDFC BANK|MUMBAI|ANDHERI EAST", text(p, R.id.bank_name_editText) + "|" + text(p, R.id.city_editText) + "|" + text(p, R.id.branch_editText));
        fillAccount(p);
        click(p, R.id.submit_button);
        // The payment-selection fragment appearing under its tag marks the end of onboarding after
        // the bank submit.
        StandIn.waitFor(() -> p.getSupportFragmentManager().findFragmentByTag(FragmentSelectPayment.TAG) != null);

        // One joined string checks holder, email, the nominee flag N that the No answer produced,
        // and the first bank entry's account, type and branch.
        JSONObject f = newFolio();
        assertEquals("Sanjay Prakash Menon|sanjay.menon@mail.example|N|50100012345678|SB|ANDHERI EAST", f.getString("holder") + "|" + f.getString("email")
                + "|" + f.getString("nominee") + "|" + bank(f, "acc") + "|" + bank(f, "type") + "|" + bank(f, "branch"));
        // MPIN creation is left pending; the new folio is the selected one the dashboard opens on.
        assertEquals("Create_Mpin|" + f.getString("folio"), p.mDatamanager.getMpin() + "|" + p.mDatamanager.getSelectedFolio().getFolioNo());
        // Once an MPIN is set (SignInJobsTest creates one), the dashboard shows the new folio.
        p.mDatamanager.saveMpin("1357");
        // A new dashboard is built and its refresh must stop before the folio and greeting are
        // read.
        ActivitySummery home = Robolectric.buildActivity(ActivitySummery.class).setup().get();
        StandIn.waitFor(() -> !home.mSwipeRefreshLayout.isRefreshing());
        assertEquals(f.getString("folio") + "|Hi, Sanjay Prakash Menon", home.mTextViewSelectedFolio.getText() + "|" + home.mTextViewName.getText());
    }

    /** Required fields stop each form, the pickers list what the server holds, and a draft resumes where it was left. */
    @Test
    public void requiredFieldsPickersAndDraft() throws Exception {
        // The same intent is reopened below, so every later open returns to this PAN's profile
        // flow.
        Intent profile = panScreen();
        ActivityMyProfile p = StandIn.open(profile);
        fillFatca(p);
        ((EditText) p.findViewById(R.id.email_edit)).setText("");
        click(p, R.id.submit_button);
        assertEquals(p.getString(R.string.enter_email), hint(p, R.id.email_til));
        assertTrue(p.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FragmentFatca);

        // With this flag the screen resumes from the saved draft. Gender and place of birth come
        // back, while the cleared email and the father/spouse name are typed again.
        profile.putExtra("IS_REGISTRATION_DROP", true);
        p = StandIn.open(profile);
        assertEquals("Male|Kochi", text(p, R.id.gender_edit) + "|" + text(p, R.id.place_of_birth_edit));
        StandIn.type(p, R.id.email_edit, "sanjay.menon@mail.example");
        StandIn.type(p, R.id.father_spouse_edit, "Prakash Menon"); // the draft keeps no father/spouse name
        click(p, R.id.submit_button);
        // Choosing Yes requires nominee details. Submitting with only the relation set stops on
        // the missing name, yet the relation survives into the next open.
        click(p, R.id.Yes);
        StandIn.type(p, R.id.Nominee_relation_text, "Mother");
        click(p, R.id.submit_button);
        assertEquals(p.getString(R.string.enter_name), hint(p, R.id.NomineeName));

        // Reopening lands on the nominee form with the relation restored. No then leads to bank
        // details, chosen this time by bank name instead of IFSC.
        ActivityMyProfile b = StandIn.open(profile);
        assertTrue(b.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FragmentNominee);
        assertEquals("Mother", text(b, R.id.Nominee_relation_text));
        click(b, R.id.No);
        click(b, R.id.submit_button);
        click(b, R.id.bank_details_radio);
        // Each picker fetches its list behind a progress dialog, so answered() waits before the
        // options are read.
        answered();
        // With a null city, serverList returns every bank name in stored order, which is what the
        // first picker must list.
        assertEquals(serverList("banks", "Bank_Name", null), options(b, R.id.bank_name_editText));
        pickNow(0);
        answered();
        assertEquals(Arrays.asList("BENGALURU", "MUMBAI", "PUNE"), options(b, R.id.city_editText));
        // Index 1 picks the second of the three cities. The branch list is then compared with bank
        // id 1's branches in that city.
        pickNow(1);
        answered();
        assertEquals(serverList("branches", "Branch_Name", "MUMBAI"), options(b, R.id.branch_editText));
        pickNow(0);
        // Choosing a branch fills its IFSC code without any typing.
        assertEquals("HDFC0001234", text(b, R.id.ifsc_editText));
        fillAccount(b);

        // A third open resumes on the bank form with account, bank and branch restored. Submitting
        // then stores the folio from the draft, nominee No included.
        ActivityMyProfile last = StandIn.open(profile);
        assertTrue(last.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FragmentBankDetails);
        assertEquals("50100012345678|HDFC BANK|ANDHERI EAST", text(last, R.id.account_number_edit) + "|" + text(last, R.id.bank_name_editText) + "|" + text(last, R.id.branch_editText));
        click(last, R.id.submit_button);
        StandIn.waitFor(() -> last.getSupportFragmentManager().findFragmentByTag(FragmentSelectPayment.TAG) != null);
        assertEquals("SB|ANDHERI EAST|N", bank(newFolio(), "type") + "|" + bank(newFolio(), "branch") + "|" + newFolio().getString("nominee"));
    }

    /** The PAN screen with a PAN whose eKYC is done and which has no folio; returns the screen it starts. */
    private static Intent panScreen() {
        // Types PAN, date and mobile on the document screen and approves. It then polls for the
        // started intent, stored through a one-slot array because the lambda cannot assign a
        // local, and asserts its Flow_Type before returning it.
        ActivityDocument doc = Robolectric.buildActivity(ActivityDocument.class).setup().get();
        StandIn.type(doc, R.id.pan_card_editText, "BQRPS5678K");
        StandIn.type(doc, R.id.date_editText, "02011992");
        StandIn.type(doc, R.id.mobile_no_editText, "9811122233");
        click(doc, R.id.approve_btn);
        Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = shadowOf(doc).getNextStartedActivity()) != null);
        assertEquals("Pan_Card_Flow", next[0].getStringExtra("Flow_Type"));
        return next[0];
    }

    /**
     * Fills every FATCA field, taking the first choice of each picker except income range, which
     * takes the second. It ticks the declaration box but does not submit.
     */
    private static void fillFatca(ActivityMyProfile p) {
        StandIn.type(p, R.id.email_edit, "sanjay.menon@mail.example");
        pick(p, R.id.gender_edit, 0);
        StandIn.type(p, R.id.place_of_birth_edit, "Kochi");
        pick(p, R.id.occupation_edit, 0);
        pick(p, R.id.income_range_edit, 1);
        pick(p, R.id.tax_status_edit, 0);
        StandIn.type(p, R.id.father_spouse_edit, "Prakash Menon");
        pick(p, R.id.political_status_edit, 0);
        ((CheckBox) p.findViewById(R.id.check_box)).setChecked(true);
    }

    /**
     * Types the same number in both account fields so the confirmation matches, and takes the
     * first account type, without submitting.
     */
    private static void fillAccount(Activity p) {
        StandIn.type(p, R.id.account_number_edit, "50100012345678");
        StandIn.type(p, R.id.confirm_account_number, "50100012345678");
        pick(p, R.id.account_type_editText, 0);
    }

    /**
     * Returns the first stored folio whose pan is the onboarded PAN. If there is none it throws an
     * AssertionError, so the test fails with a plain message.
     */
    private static JSONObject newFolio() throws Exception {
        JSONArray folios = StandIn.state().getJSONArray("folios");
        for (int i = 0; i < folios.length(); i++) {
            if (folios.getJSONObject(i).getString("pan").equals("BQRPS5678K")) return folios.getJSONObject(i);
        }
        throw new AssertionError("no folio stored");
    }

    /**
     * Reads a key from the folio's first bank entry. A folio with no banks array or no entries
     * throws JSONException.
     */
    private static String bank(JSONObject folio, String key) throws Exception {
        return folio.getJSONArray("banks").getJSONObject(0).getString(key);
    }

    /**
     * With a null city, every entry's key is kept. Otherwise only entries with Bank_Id 1 and the
     * given Branch_City are kept. For example, serverList("branches", "Branch_Name", "MUMBAI")
     * gives bank 1's branch names in that city.
     */
    private static List<String> serverList(String list, String key, String city) throws Exception {
        JSONArray all = StandIn.state().getJSONArray(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            if (city == null || (o.getInt("Bank_Id") == 1 && o.getString("Branch_City").equals(city))) out.add(o.getString(key));
        }
        return out;
    }

    /** Waits until the server's answer has closed the progress dialog. */
    private static void answered() {
        // Also true when no progress dialog was ever created and mProgressDialog is still null.
        StandIn.waitFor(() -> DialogUtils.mProgressDialog == null || !DialogUtils.mProgressDialog.isShowing());
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static String hint(Activity a, int id) {
        // String.valueOf turns a null hint into the text "null" instead of throwing.
        return String.valueOf(((TextInputLayout) a.findViewById(id)).getHint());
    }

    private static void click(Activity a, int id) {
        StandIn.click(a.findViewById(id));
    }

    /** Opens a picker and gives what it lists. */
    private static List<String> options(Activity a, int id) {
        click(a, id);
        // Assumes the click opened an alert dialog and reads its list adapter, turning each item
        // into a string with String.valueOf.
        ListAdapter items = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) out.add(String.valueOf(items.getItem(i)));
        return out;
    }

    private static void pickNow(int which) {
        // Idling the main looper after the item click lets the choice's handlers run, and any list
        // they load start, before the next step.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        ShadowLooper.idleMainLooper();
    }

    private static void pick(Activity a, int id, int which) {
        click(a, id);
        pickNow(which);
    }
}
