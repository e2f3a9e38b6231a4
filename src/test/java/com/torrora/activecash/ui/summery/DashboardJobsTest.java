/*
 * Exercises the dashboard and the screens it opens for an investor signed in with two folios.
 * setUp resets state and signs in, returning the DataManager. dashboard() builds the home screen
 * and waits until FOLIO1's schemes are cached and refreshing has stopped. value() formats a cached
 * market value the way a fund page does, so the expected texts come from the same server data the
 * screen shows. next() opens the activity the last click started. Screen texts gathered by
 * StandIn.texts are compared with these values and with counts read from StandIn.state().
 */
package com.torrora.activecash.ui.summery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.torrora.activecash.ABFSApplication;
import com.torrora.activecash.R;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.data.model.withdrawal.WithdrawalRequest;
import com.torrora.activecash.ui.myFolios.ActivityMyFolios;
import com.torrora.activecash.ui.myFolios.holders.HolderMyFolios;
import com.torrora.activecash.ui.myFolios.popup.ActivitySchemeDetails;
import com.torrora.activecash.ui.myFolios.summaryFolio.ActivitySummaryFolio;
import com.torrora.activecash.ui.transactions.ActivityTransactions;
import com.torrora.activecash.ui.transactions.FragmentTransactions;
import com.torrora.activecash.ui.transactions.ViewPagerAdapter;
import com.torrora.activecash.utilities.Utilities;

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

import java.lang.reflect.Field;
import java.util.List;

/** Dashboard, folio switch, low-duration home, my transactions, my folios. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
    /**
     * FOLIO1 is the folio selected by default, as viewDashboard asserts. FOLIO2 is the one
     * switched to or selected directly.
     */
    private static final String FOLIO1 = "1023456789", FOLIO2 = "1023456790";
    private Context context;
    private DataManager dm;
    /**
     * Kept so switchSelectedFolio can pause, stop, restart and resume the same dashboard instance.
     */
    private ActivityController<ActivitySummery> home;

    @Before
    public void setUp() throws Exception {
        context = StandIn.fresh();
        dm = StandIn.signIn("ABCPK1234F", "15-08-1985");
    }

    private ActivitySummery dashboard() {
        home = Robolectric.buildActivity(ActivitySummery.class).setup();
        ActivitySummery a = home.get();
        // Waits both for FOLIO1's schemes in the cache and for the refresh to end, before any test
        // reads the screen.
        StandIn.waitFor(() -> !dm.getSchemes(FOLIO1).isEmpty() && !a.mSwipeRefreshLayout.isRefreshing());
        return a;
    }

    /** What the fund pages show now. */
    private static String pages(ActivitySummery a) {
        // Joins every text under the container with "|" so that one contains check can find a
        // value anywhere on the pages.
        return String.join("|", StandIn.texts(a.mFrameLayoutContainer));
    }

    private static void waitPages(ActivitySummery a, String text) {
        // Turns a time-out into a failure that names the missing text and everything the pages
        // held.
        try {
            StandIn.waitFor(() -> pages(a).contains(text));
        } catch (AssertionError e) {
            fail(text + " not in " + pages(a));
        }
    }

    /** The current value the server computed for a folio's scheme, as the fund page formats it. */
    private String value(String folio, String code) {
        for (REFCURItem s : dm.getSchemes(folio)) {
            // Parsing and re-printing yields Java's double text. For example, "1000" becomes
            // "1000.0" and "1234.5" stays as it is, and INRFormat then formats that text for the
            // page.
            if (s.getSCHCODE().equals(code)) return Utilities.INRFormat(String.valueOf(Double.parseDouble(s.getMARKETVALUE())));
        }
        throw new AssertionError("no " + code + " in " + folio);
    }

    private static <T extends android.app.Activity> T next(android.app.Activity from) {
        // The generic return lets the caller assign the activity it expects. A different activity
        // fails with ClassCastException at that assignment.
        return StandIn.open(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void viewDashboard() throws Exception {
        // The label's minimum must come from the remote config value 750.
        StandIn.remoteConfig("liquid_min_invest", "750");
        ActivitySummery a = dashboard();
        assertEquals(FOLIO1, a.mTextViewSelectedFolio.getText().toString());
        assertEquals("Hi, Kavita Raman Iyer", a.mTextViewName.getText().toString());
        StandIn.waitFor(() -> a.tv_lable.getText().toString().equals("Min. Investment amt. ₹750, no upper limit for Investment"));
        String before = value(FOLIO1, "153G");
        waitPages(a, before);

        // Another channel withdraws 10,000 from the liquid fund; pulling to refresh shows the new value.
        WithdrawalRequest w = new WithdrawalRequest();
        // The withdrawal goes straight through the API client, outside the UI, and the test
        // requires return code 1 before it continues.
        w.setWithdrawalAmountRequest(w.new WithdrawalAmountRequest("M", "", "", "", FOLIO1, "153G", "10000", "", "", "", "50100234567890", "SB", "", "", "NEFT", ""));
        assertEquals("1", ABFSApplication.get(context).getComponent().apiClient().callWithdraw(w).execute().body().getReturnCode());
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, as a pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.mSwipeRefreshLayout)).onRefresh();
        // First waits for the cached value to change, then for the pages to show the new formatted
        // value.
        StandIn.waitFor(() -> !value(FOLIO1, "153G").equals(before));
        waitPages(a, value(FOLIO1, "153G"));
    }

    @Test
    public void switchSelectedFolio() {
        ActivitySummery a = dashboard();
        a.mImageButtonFolios.performClick();
        // Pausing and stopping the dashboard as if the user left it means restart and resume later
        // run its return path with the new selection.
        home.pause().stop();
        ActivitySummaryFolio pick = next(a);
        RecyclerView list = pick.mMyFolioRecyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows are matched by the folio number at the end of their name, so row order does not
        // matter.
        for (int i = 0; i < 2; i++) {
            HolderMyFolios row = (HolderMyFolios) list.findViewHolderForAdapterPosition(i);
            if (row.mFolioName.getText().toString().endsWith(FOLIO2)) row.mFolioListItem.performClick();
        }
        // Choosing a row must finish the folio picker.
        assertTrue(pick.isFinishing());
        home.restart().resume();
        assertEquals(FOLIO2, a.mTextViewSelectedFolio.getText().toString());
        waitPages(a, value(FOLIO2, "153GZ"));
        // After the switch, FOLIO2's value is shown and FOLIO1's value no longer appears.
        assertFalse(pages(a).contains(value(FOLIO1, "153G")));
    }

    @Test
    public void lowDurationFundHome() {
        StandIn.remoteConfig("lowduration_min_invest", "2500");
        ActivitySummery a = dashboard();
        // The low-duration link opens another ActivitySummery, which shows only that fund.
        a.findViewById(R.id.tv_ld_fund).performClick();
        ActivitySummery ld = next(a);
        StandIn.waitFor(() -> !ld.mSwipeRefreshLayout.isRefreshing());
        assertEquals("Acme Low Duration Fund", ld.getSupportActionBar().getTitle().toString());
        waitPages(ld, value(FOLIO1, "43N"));
        TabLayout tabs = ld.mFrameLayoutContainer.findViewById(R.id.tabLayout);
        // In this mode the third tab is preselected and the first two tabs are hidden.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(View.GONE, tabs.getTabAt(0).view.getVisibility());
        assertEquals(View.GONE, tabs.getTabAt(1).view.getVisibility());
        StandIn.waitFor(() -> ld.tv_lable.getText().toString().contains("₹2500"));
    }

    private static int rows(Fragment f) {
        // Counts the rows in the fragment's list. If the adapter is not set yet, this throws a
        // NullPointerException.
        return ((FragmentTransactions) f).mTransactionView.getAdapter().getItemCount();
    }

    @Test
    public void viewMyTransactions() throws Exception {
        ActivitySummery a = dashboard();
        a.findViewById(R.id.tv_my_transaction).performClick();
        ActivityTransactions t = next(a);
        StandIn.waitFor(() -> t.mTabLayout.getTabCount() == 3);
        // Counts FOLIO1's Purchase and Redemption entries in the server state. Entries of any
        // other type fall into neither count.
        int purchases = 0, withdrawals = 0;
        JSONArray all = StandIn.state().getJSONArray("transactions");
        for (int i = 0; i < all.length(); i++) {
            JSONObject x = all.getJSONObject(i);
            if (!x.getString("folio").equals(FOLIO1)) continue;
            if (x.getString("type").equals("Purchase")) purchases++;
            else if (x.getString("type").equals("Redemption")) withdrawals++;
        }
        assertEquals("Investment", t.mTabLayout.getTabAt(1).getText().toString());
        assertEquals("Withdrawals", t.mTabLayout.getTabAt(2).getText().toString());
        t.mTabLayout.getTabAt(2).select();
        StandIn.waitFor(() -> true);
        ViewPagerAdapter pager = (ViewPagerAdapter) t.mViewPager.getAdapter();
        // Tab 0 lists both types, tab 1 only purchases and tab 2 only redemptions.
        assertEquals(purchases + withdrawals, rows(pager.getItem(0)));
        assertEquals(purchases, rows(pager.getItem(1)));
        assertEquals(withdrawals, rows(pager.getItem(2)));
    }

    @Test
    public void viewMyFoliosAndSchemeDetails() {
        ActivitySummery a = dashboard();
        a.findViewById(R.id.tv_my_folio).performClick();
        ActivityMyFolios m = next(a);
        View list = m.getSupportFragmentManager().findFragmentByTag("My_Folio_Fragment_Tag").getView();
        List<String> shown = StandIn.texts(list);
        // The shown text list is the assertion message, so a failure prints what was on screen.
        assertTrue(shown.toString(), shown.contains("Folio No :" + FOLIO1) && shown.contains("Folio No :" + FOLIO2));
        RecyclerView rv = list.findViewById(R.id.my_folio_recyclerview);
        for (int i = 0; i < 2; i++) {
            HolderMyFolios row = (HolderMyFolios) rv.findViewHolderForAdapterPosition(i);
            // Here the row is matched on mFolioBankName ending with the folio number, unlike the
            // name match in switchSelectedFolio.
            if (row.mFolioBankName.getText().toString().endsWith(FOLIO1)) row.mFolioListItem.performClick();
        }
        StandIn.waitFor(() -> m.getSupportFragmentManager().findFragmentByTag("Transaction_Fragment_Tag") != null);
        View details = m.getSupportFragmentManager().findFragmentByTag("Transaction_Fragment_Tag").getView();
        // The folio's bank details load asynchronously, and the account number appearing marks
        // them as loaded.
        StandIn.waitFor(() -> StandIn.texts(details).contains("50100234567890"));
        assertTrue(StandIn.texts(details).contains("HDFC BANK"));
        // Tapping the amount opens the scheme details, which must list both funds and the advisor
        // code.
        details.findViewById(R.id.amount_layout).performClick();
        ActivitySchemeDetails s = next(m);
        String schemes = String.join("|", StandIn.texts(s.mLinearLayoutBankList));
        assertTrue(schemes, schemes.contains("Liquid Fund") && schemes.contains("Low Duration Fund"));
        assertTrue(schemes, schemes.contains("ARN-112233"));
    }

    @Test
    public void folioWithoutWithdrawalsAndOffline() {
        // Selects FOLIO2 directly in the DataManager instead of through the UI. If no folio
        // matches, the selection is left unchanged.
        for (com.torrora.activecash.data.model.panCard.Folio f : dm.getFolios()) if (FOLIO2.equals(f.getFolioNo())) dm.saveSelectedFolio(f);
        ActivityTransactions t = Robolectric.buildActivity(ActivityTransactions.class).setup().get();
        StandIn.waitFor(() -> t.mTabLayout.getTabCount() == 3);
        t.mTabLayout.getTabAt(2).select();
        StandIn.waitFor(() -> true);
        FragmentTransactions none = (FragmentTransactions) ((ViewPagerAdapter) t.mViewPager.getAdapter()).getItem(2);
        // The empty-list text, double space included, must match exactly for FOLIO2's withdrawals
        // tab.
        assertEquals("There are no  transactions for the assigned folio number.", none.mEmptyListText.getText().toString());

        // Offline: the dashboard says so and stops refreshing; "my transactions" offers a retry.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivitySummery a = Robolectric.buildActivity(ActivitySummery.class).setup().get();
        assertEquals(context.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertFalse(a.mSwipeRefreshLayout.isRefreshing());
        Robolectric.buildActivity(ActivityTransactions.class).setup();
        assertTrue(StandIn.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(context.getString(R.string.error_internet_message)));
    }
}
