package com.torrora.activecash.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.LongSparseArray;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.torrora.activecash.ABFSApplication;
import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.events.DrawerOpen;
import com.torrora.activecash.injection.component.ActivityComponent;
import com.torrora.activecash.injection.component.ConfigPersistentComponent;
import com.torrora.activecash.injection.component.DaggerConfigPersistentComponent;
import com.torrora.activecash.injection.module.ActivityModule;
import com.torrora.activecash.ui.contact.ActivityContact;
import com.torrora.activecash.ui.fingo.ActivityFingoApp;
import com.torrora.activecash.ui.myFolios.ActivityMyFolios;
import com.torrora.activecash.ui.otm.ActivityOTMRegistration;
import com.torrora.activecash.ui.prebook.home.PrebookHomeActivity;
import com.torrora.activecash.ui.profile.ActivityProfile;
import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen;
import com.torrora.activecash.ui.summery.ActivitySummery;
import com.torrora.activecash.ui.transactions.ActivityTransactions;
import com.torrora.activecash.ui.webview.ActivityWebView;
import com.torrora.activecash.utilities.Constants;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen: toolbar, navigation drawer (FragmentNavigation) and the frame the screen
 * inflates into. The ConfigPersistentComponent outlives configuration changes, keyed by an id kept
 * in the saved state.
 */
public abstract class BaseActivity extends AppCompatActivity implements FragmentNavigation.OnFragmentInteractionListener,
        FragmentShare.OnFragmentInteractionListener {

    private static final String KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID";
    private static final String KEY_PROCESS_TOKEN = "KEY_PROCESS_TOKEN";
    private static final String PROCESS_TOKEN = UUID.randomUUID().toString();
    private static final String FAQ_URL = "https://funds.example/active-app/faq";
    /** Advisor links open the app through the manifest's deep link; the splash reads arn, euin and name. */
    private static final String SHARE_LINK = "https://activecash.example/";
    private static final AtomicLong NEXT_ID = new AtomicLong(0);
    private static final LongSparseArray<ConfigPersistentComponent> sComponents = new LongSparseArray<>();

    @Inject
    public DataManager mDatamanager;
    public Toolbar toolbar;
    public FrameLayout frameLayoutBase;
    private DrawerLayout mDrawerLayout;
    private ActivityComponent mActivityComponent;
    private long mActivityId;
    private boolean mNavigationButton;
    private boolean mShareEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, false);
    }

    /**
     * ownContentView: the screen sets its own content view, so no toolbar, drawer or frame.
     */
    protected void onCreate(Bundle savedInstanceState, boolean ownContentView) {
        super.onCreate(savedInstanceState);
        boolean sameProcess = savedInstanceState != null
                && PROCESS_TOKEN.equals(savedInstanceState.getString(KEY_PROCESS_TOKEN));
        mActivityId = sameProcess ? savedInstanceState.getLong(KEY_ACTIVITY_ID) : NEXT_ID.getAndIncrement();
        ConfigPersistentComponent component = sComponents.get(mActivityId);
        if (component == null) {
            component = DaggerConfigPersistentComponent.builder()
                    .applicationComponent(ABFSApplication.get(this).getComponent()).build();
            sComponents.put(mActivityId, component);
        }
        mActivityComponent = component.activityComponent(new ActivityModule(this));
        if (ownContentView) return;

        setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.toolbar);
        frameLayoutBase = findViewById(R.id.frameLayoutBase);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        setSupportActionBar(toolbar);
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                EventBus.getDefault().post(DrawerOpen.INSTANCE);
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.navigation_container, FragmentNavigation.newInstance()).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_ACTIVITY_ID, mActivityId);
        outState.putString(KEY_PROCESS_TOKEN, PROCESS_TOKEN);
    }

    @Override
    protected void onDestroy() {
        if (!isChangingConfigurations()) sComponents.remove(mActivityId);
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Restarts the app-lock idle clock.
        ABFSApplication.get(this).touch();
    }

    public ActivityComponent activityComponent() {
        return mActivityComponent;
    }

    public void setDisplayActionBar(boolean show) {
        toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setNavigationDrawer(boolean enabled) {
        mDrawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void setToolbarText(String title) {
        getSupportActionBar().setTitle(title);
    }

    public void setActionBarWithBackButton() {
        mNavigationButton = false;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(null);
    }

    public void setActionBarWithNavigationButton() {
        mNavigationButton = true;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(new DrawerArrowDrawable(this));
    }

    public void setActionBarShareButtonEnabled(boolean enabled) {
        mShareEnabled = enabled;
        invalidateOptionsMenu();
    }

    public void closeNavigationDrawer() {
        mDrawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.default_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.share).setVisible(mShareEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (mNavigationButton) mDrawerLayout.openDrawer(GravityCompat.START);
            else onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.share) {
            implementShareFromHome();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) closeNavigationDrawer();
        else super.onBackPressed();
    }

    /**
     * Shows FragmentShare over the screen; param is its button label ("Save" or "Share").
     */
    public void openEuinFragment(String param, boolean isArnChangeAllowed) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frameLayoutBase, FragmentShare.newInstance(param, isArnChangeAllowed), FragmentShare.TAG)
                .addToBackStack(FragmentShare.TAG).commit();
    }

    public void implementShareFromHome() {
        openEuinFragment("Share", true);
    }

    private void open(Intent intent) {
        closeNavigationDrawer();
        startActivity(intent);
    }

    private void openWebPage(String url, String title) {
        open(new Intent(this, ActivityWebView.class).putExtra(Constants.URL, url).putExtra("from", title));
    }

    @Override
    public void homeClicked() {
        open(new Intent(this, ActivitySummery.class).putExtra("isBannerShown", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void LowDurationClicked() {
        open(new Intent(this, ActivitySummery.class).putExtra("isLowDurationScreen", true).putExtra("isBannerShown", true));
    }

    @Override
    public void gotoDashBoard() {
        homeClicked();
    }

    @Override
    public void contactUsClicked() {
        open(new Intent(this, ActivityContact.class));
    }

    @Override
    public void faqClicked() {
        openWebPage(FAQ_URL, "FAQ");
    }

    @Override
    public void privacyClicked() {
        openWebPage(Constants.PRIVACY_POLICY_CLICKED, "Privacy Policy");
    }

    @Override
    public void myFolioClicked() {
        open(new Intent(this, ActivityMyFolios.class));
    }

    @Override
    public void myTransactionClicked() {
        open(new Intent(this, ActivityTransactions.class));
    }

    @Override
    public void otmRegistrationClicked() {
        open(new Intent(this, ActivityOTMRegistration.class));
    }

    @Override
    public void profileSettingsClicked() {
        open(new Intent(this, ActivityProfile.class));
    }

    @Override
    public void prebookClicked() {
        open(new Intent(this, PrebookHomeActivity.class));
    }

    @Override
    public void fingoappClicked() {
        open(new Intent(this, ActivityFingoApp.class));
    }

    @Override
    public void shareClicked() {
        closeNavigationDrawer();
        implementShareFromHome();
    }

    /**
     * Clears the advisor taken from a link, as the splash and PAN consent popups do on cancel.
     */
    @Override
    public void rollBackARN() {
        mDatamanager.removeArn();
        mDatamanager.removeMyArn();
        mDatamanager.removeIsInstalledFromLink();
        mDatamanager.removeEuin();
        mDatamanager.removeAdvisorName();
        mDatamanager.removeMyEuin();
        closeNavigationDrawer();
        Toast.makeText(this, "Advisor ARN removed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void logoutClicked() {
        mDatamanager.clearAllPreferences();
        open(new Intent(this, ActivitySplashScreen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onAdvisorShareClicked(String arn, String euin, String adviserName) {
        Uri.Builder link = Uri.parse(SHARE_LINK).buildUpon().appendQueryParameter("arn", arn)
                .appendQueryParameter("name", adviserName);
        if (!euin.isEmpty()) link.appendQueryParameter("euin", euin);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Invest in " + getString(R.string.app_name) + " with " + adviserName + ": " + link.build());
        startActivity(Intent.createChooser(share, "Share"));
    }

    @Override
    public void onAdvisorShareClicked(String arn, String adviserName) {
        onAdvisorShareClicked(arn, "", adviserName);
    }

    @Override
    public void onBackClicked() {
        onBackPressed();
    }

    @Override
    public void onSavedClicked() {
        onBackPressed();
    }
}
