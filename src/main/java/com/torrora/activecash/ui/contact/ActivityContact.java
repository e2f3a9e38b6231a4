/*
 * Contact screen with two tabs, Connect and Branches, which swap two fragments in and out of the
 * details container. onCreate injects dependencies, inflates the layout into the base frame, binds
 * views and sets up the toolbar. It then calls initFragments, which reuses any fragment the
 * fragment manager already holds under its tag or else creates a new one, and shows Connect first.
 * Selecting tab 0 or tab 1 replaces the container with the matching fragment, and reselecting a
 * tab does nothing.
 */
package com.torrora.activecash.ui.contact;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrora.activecash.R;
import com.torrora.activecash.data.DataManager;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

public class ActivityContact extends BaseActivity implements FragmentConnect.OnFragmentInteractionListener,
        FragmentBranch.OnFragmentInteractionListener {

    @Inject
    public DataManager mDatamanager;

    /**
     * These fragment instances are kept for the activity's life, so switching tabs swaps the same
     * objects back in instead of creating new ones.
     */
    public Fragment mFragmentConnect;
    public Fragment mFragmentBranch;

    @BindView(R.id.tab)
    public TabLayout tabLayout;

    public void displayBranchFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // replace removes whatever fragment is in details and adds the branch fragment under its
        // TAG, which is the tag initFragments searches for; commit schedules the change rather
        // than running it at once.
        transaction.replace(R.id.details, mFragmentBranch, FragmentBranch.TAG).commit();
    }

    public void displayConnectFragment() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.details, mFragmentConnect, FragmentConnect.TAG).commit();
    }

    public void initFragments() {

        // Looking the fragment up by tag first means one restored by the fragment manager after
        // recreation is reused rather than duplicated.
        mFragmentConnect = getSupportFragmentManager().findFragmentByTag(FragmentConnect.TAG);

        if (mFragmentConnect == null) {
            mFragmentConnect = FragmentConnect.newInstance();
        }

        mFragmentBranch = getSupportFragmentManager().findFragmentByTag(FragmentBranch.TAG);

        if (mFragmentBranch == null) {
            mFragmentBranch = FragmentBranch.newInstance();
        }

        // Connect is shown on every onCreate, which matches tab 0 being the first tab added.
        displayConnectFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        // The layout is inflated into BaseActivity's frameLayoutBase, so ButterKnife.bind must
        // come after this line for R.id.tab to be found.
        getLayoutInflater().inflate(R.layout.activity_contact, frameLayoutBase);
        ButterKnife.bind(this);

        setActionBarWithBackButton();
        setNavigationDrawer(false);
        setToolbarText("Contact Us");
        initFragments();

        // The two tabs are added only when the layout has none; their positions 0 and 1 are what
        // the listener below maps to Connect and Branches.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText("Connect"));
            tabLayout.addTab(tabLayout.newTab().setText("Branches"));
        }


        // Only a change of selection swaps fragments; any position other than 0 or 1 is ignored.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // show the corresponding layout on tab selected
                if (tab.getPosition() == 0) {
                    displayConnectFragment();
                } else if (tab.getPosition() == 1) {
                    displayBranchFragment();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // do nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // do nothing
            }

        });
        NotifyVisitorEventList.showScreen(this, "Contact");

    }
}
