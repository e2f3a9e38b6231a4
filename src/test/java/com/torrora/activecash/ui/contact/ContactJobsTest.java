/*
 * Tests the contact screen and the screens it starts. Each test signs in through StandIn and
 * builds ActivityContact, and tap() clicks a view, checks which activity class started and runs it
 * with StandIn.open. Submitted forms are checked twice: by the toast the screen shows and by the
 * entries StandIn.state() recorded under callbacks or queries. The branch search asks
 * ActivitySelectLocation for a result, which the test hands back by hand. For the nearby search, a
 * shadow answers location requests from the platform LocationManager.
 */
package com.torrora.activecash.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;
import com.torrora.activecash.R;
import com.torrora.activecash.StandIn;
import com.torrora.activecash.ui.contact.query.ActivityPostQuery;
import com.torrora.activecash.ui.contact.requestCallback.ActivityCallback;
import com.torrora.activecash.ui.location.ActivitySelectLocation;
import java.lang.reflect.Proxy;
import java.util.Calendar;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactJobsTest {
    private Application app;
    private ActivityContact contact;

    @Before
    public void setUp() throws Exception {
        app = (Application) StandIn.fresh();
        StandIn.signIn("ABCPK1234F", "15-08-1985");
        contact = Robolectric.buildActivity(ActivityContact.class).setup().get();
    }

    /**
     * Fails at once if the click started a different class. getNextStartedActivity removes the
     * intent, so consecutive taps each see their own.
     */
    private <T extends Activity> T tap(int id, Class<T> screen) {
        StandIn.click(contact.findViewById(id));
        Intent next = shadowOf(contact).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return StandIn.open(next);
    }

    @Test
    public void callOrEmailTheHelpdesk() {
        assertEquals("Monday to Friday, 9 AM to 6 PM", ((TextView) contact.findViewById(R.id.call_center_timing)).getText().toString());
        // The permission is granted before the click because the screen starts a direct
        // ACTION_CALL.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        StandIn.click(contact.findViewById(R.id.tv_call));
        Intent call = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:18000000000", call.getDataString());
        StandIn.click(contact.findViewById(R.id.tv_call_2));
        assertEquals("mailto:helpdesk@company.example", shadowOf(contact).getNextStartedActivity().getDataString());
    }

    @Test
    public void requestACallback() throws Exception {
        ActivityCallback screen = tap(R.id.tv_callback, ActivityCallback.class);
        assertEquals("Kavita Raman Iyer", screen.nameEditText.getText().toString());
        assertEquals("9820012345", screen.mobileEditText.getText().toString());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Both pickers are driven through their own dialogs and confirmed with the positive
        // button, which is what writes the chosen values into the fields.
        StandIn.click(screen.dateEditText);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        StandIn.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.click(screen.timeEditText);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 30);
        StandIn.click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(String.format("%1$td-%1$tm-%1$tY", tomorrow), screen.dateEditText.getText().toString());
        // The screen shows 15:30 as a 12-hour time with AM/PM.
        assertEquals("03:30 PM", screen.timeEditText.getText().toString());

        StandIn.click(screen.findViewById(R.id.request_callback_button));
        // Submission finishes the screen, so waiting on isFinishing makes the toast and state
        // checks run after the request.
        StandIn.waitFor(screen::isFinishing);
        assertEquals("Call Back CallbackRequest Sent Successfully!!", ShadowToast.getTextOfLatestToast());
        JSONObject stored = StandIn.state().getJSONArray("callbacks").getJSONObject(0);
        assertEquals("Kavita Raman Iyer", stored.getString("name"));
        assertEquals("9820012345", stored.getString("mobile"));
        // The stored request carries the date as MM/dd/yyyy and the time as 03:30-PM, unlike the
        // dd-MM-yyyy and 03:30 PM shown on screen.
        assertEquals(String.format("%1$tm/%1$td/%1$tY", tomorrow), stored.getString("date"));
        assertEquals("03:30-PM", stored.getString("time"));
    }

    @Test
    public void postAQuery() throws Exception {
        ActivityPostQuery screen = tap(R.id.tv_query, ActivityPostQuery.class);
        assertEquals("Kavita Raman Iyer", screen.nameEditText.getText().toString());
        assertEquals("kavita.iyer@mail.example", screen.emailIDEditText.getText().toString());
        // Name and email come prefilled from the signed-in user, so only the query is typed.
        screen.queryEditText.setText("When is the NAV of the liquid fund published?");
        StandIn.click(screen.findViewById(R.id.post_query_button));
        StandIn.waitFor(screen::isFinishing);
        assertEquals("Query Posted Successfully!!", ShadowToast.getTextOfLatestToast());
        JSONObject stored = StandIn.state().getJSONArray("queries").getJSONObject(0);
        assertEquals("kavita.iyer@mail.example", stored.getString("email"));
        assertEquals("When is the NAV of the liquid fund published?", stored.getString("query"));
    }

    /** Picks a place on ActivitySelectLocation and hands its result back to the Branches tab. */
    private FragmentBranch pickPlace(java.util.function.Consumer<ActivitySelectLocation> pick) {
        // Tab index 1 holds the branch fragment, which must be resumed before its click_location
        // view is used.
        contact.tabLayout.getTabAt(1).select();
        StandIn.waitFor(() -> contact.mFragmentBranch.isResumed());
        FragmentBranch branches = (FragmentBranch) contact.mFragmentBranch;
        StandIn.click(contact.findViewById(R.id.click_location));
        // The test runs ActivitySelectLocation itself and later passes its result code and intent
        // to receiveResult. That hand-off is what delivers the result to the contact screen.
        Intent request = shadowOf(contact).getNextStartedActivityForResult().intent;
        ActivitySelectLocation select = StandIn.open(request);
        // The city list's adapter is set later, so pick runs only once it exists.
        StandIn.waitFor(() -> select.mRecyclerViewCity.getAdapter() != null);
        pick.accept(select);
        StandIn.waitFor(select::isFinishing);
        shadowOf(contact).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The branch list fills only after the result is handled, so the helper returns once at
        // least one row is present.
        StandIn.waitFor(() -> branches.mBranchRecyclerView.getAdapter().getItemCount() > 0);
        return branches;
    }

    /**
     * Reads only child views that already exist, so callers must measure and lay out the list
     * first; an unlaid list gives "". Every name ends in ';', so rows A and B give "A;B;".
     */
    private static String branchNames(RecyclerView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.branch_name)).getText()).append(';');
        }
        return names.toString();
    }

    /** Play services are not on the Robolectric host: its fused location answers with the platform's last location. */
    @Implements(LocationServices.class)
    public static class PlatformFusedLocation {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
            LocationManager platform = activity.getSystemService(LocationManager.class);
            // Every method called on the proxy, whatever its name, returns a completed Task
            // holding the platform's last network location, or null if no location was simulated.
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class},
                    (proxy, method, args) -> Tasks.forResult(platform.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)));
        }
    }

    @Test
    @Config(shadows = PlatformFusedLocation.class)
    public void findABranch() throws Exception {
        FragmentBranch byCity = pickPlace(select -> {
            // The wait confirms that the filter has reduced the list to one city before its row is
            // read.
            select.searchBox.setText("Mys");
            RecyclerView cities = select.mRecyclerViewCity;
            StandIn.waitFor(() -> cities.getAdapter().getItemCount() == 1);
            // Measuring and laying out at 1000x1000 makes the RecyclerView create the child views
            // that are read and clicked.
            cities.measure(0, 0);
            cities.layout(0, 0, 1000, 1000);
            assertEquals("Mysuru", ((TextView) cities.getChildAt(0).findViewById(R.id.tv_city)).getText().toString());
            StandIn.click(cities.getChildAt(0));
        });
        assertEquals("Mysuru,Karnataka", byCity.mBranchStateCity.getText().toString());
        byCity.mBranchRecyclerView.measure(0, 0);
        byCity.mBranchRecyclerView.layout(0, 0, 1000, 1000);
        assertEquals("Mysuru;", branchNames(byCity.mBranchRecyclerView));

        // Both location permissions and a simulated network fix are in place before the second
        // pick, so auto-detect has a location to use.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(19.11);
        here.setLongitude(72.86);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).simulateLocation(here);
        FragmentBranch near = pickPlace(select -> StandIn.click(select.findViewById(R.id.rl_auto_detect)));
        // The city label changes only after the location lookup, so it is waited for before the
        // list is laid out.
        StandIn.waitFor(() -> near.mBranchStateCity.getText().toString().equals("Mumbai,Maharashtra"));
        near.mBranchRecyclerView.measure(0, 0);
        near.mBranchRecyclerView.layout(0, 0, 1000, 1000);
        // startsWith lets more branches follow the first two.
        assertTrue(branchNames(near.mBranchRecyclerView).startsWith("Mumbai - Andheri;Mumbai - Nariman Point;"));
        assertEquals("Mumbai,Maharashtra", near.mBranchStateCity.getText().toString());
    }

    @Test
    public void anEmptyNameOrQueryIsRefusedOnTheScreen() throws Exception {
        ActivityCallback callback = tap(R.id.tv_callback, ActivityCallback.class);
        // The prefilled name is cleared so that the name field shows its mandatory error.
        callback.nameEditText.setText("");
        StandIn.click(callback.findViewById(R.id.request_callback_button));
        assertEquals("Name is mandatory", callback.nameLayout.getError().toString());

        ActivityPostQuery query = tap(R.id.tv_query, ActivityPostQuery.class);
        // The query is left empty, so the error message appears and the screen stays open.
        StandIn.click(query.findViewById(R.id.post_query_button));
        assertEquals(View.VISIBLE, query.queryErrorMessage.getVisibility());
        assertFalse(query.isFinishing());
        JSONObject state = StandIn.state();
        // Neither refused form reached StandIn's state, so both arrays are empty and their lengths
        // sum to 0.
        assertEquals(0, state.getJSONArray("callbacks").length() + state.getJSONArray("queries").length());
    }
}
