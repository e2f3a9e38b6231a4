/*
 * Hosts the folio screens in one container. On first creation it injects the presenter, inflates
 * its layout into the base frame, sets up a toolbar with a back button, and shows the folio list
 * fragment. The fragments call back through the listener interfaces to open transaction details or
 * to go back. Each fragment swap replaces the content of main_layout and goes on the back stack.
 * Back navigation pops fragments until only the first entry remains, then finishes the activity.
 */
package com.torrora.activecash.ui.myFolios;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.CreateFolioRequest;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.myFolios.fragment.FragmentMyFolios;
import com.torrora.activecash.ui.myFolios.fragment.FragmentTransactionDetails;
import com.torrora.activecash.ui.myProfile.fragments.FragmentBankDetails;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;

import javax.inject.Inject;

/**
 * Main Container Activity for all Fragments, which are specified in the MyFolio Package
 */
public class ActivityMyFolios extends BaseActivity implements MyFoliosMvpView, FragmentMyFolios.OnFragmentInteractionListener, FragmentBankDetails.OnFragmentInteractionListener, FragmentTransactionDetails.OnFragmentInteractionListener {

    // Data/model
    @Inject
    public MyFoliosPresenter mMyFolioPresenter;

    /**
     * Create Fragment for Folio Details
     */
    private void openFolioFragment() {
        // Replace Fragment
        FragmentMyFolios folioDetailFragment = FragmentMyFolios.newInstance();
        FragmentManager manager = getSupportFragmentManager();

        // Putting the list on the back stack makes it entry number one, which onBackPressed treats
        // as the last screen.
        manager.beginTransaction()
                .replace(R.id.main_layout, folioDetailFragment, "My_Folio_Fragment_Tag")
                .addToBackStack(null).commit();
    }

    @Override
    public void onBackPress() {
        // Fragments reuse the same back logic as the system back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // A count of one means only the initial folio list is left, and popping it would leave
        // main_layout empty, so the activity finishes instead.
        if (fm.getBackStackEntryCount() > 1)
            fm.popBackStack();
        else
            finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before attachView below, or mMyFolioPresenter is still null.
        activityComponent().inject(this);
        // The layout must be inflated before ButterKnife binds, so the bound views exist.
        getLayoutInflater().inflate(R.layout.activity_myfolios, frameLayoutBase);
        ButterKnife.bind(this);

        setDisplayActionBar(true);
        setNavigationDrawer(false);
        setActionBarWithBackButton();
        setToolbarText("My Folios");

        mMyFolioPresenter.attachView(this);
        // On recreation the fragment manager restores the existing back stack, so adding the list
        // again would stack a duplicate.
        if (savedInstanceState == null)
            openFolioFragment();

        NotifyVisitorEventList.showScreen(this, "MyFolio");
    }

	@Override
    public void startCreateMpinActivity(CreateFolioRequest object) {
    }

    @Override
    public void setActionBarTitle(String title) {

    }

    @Override
    public void setIndicator(int id) {

    }

    @Override
    public void openTransactionDetails(String folioNo, String investorName) {
        // Replace Fragment
        FragmentTransactionDetails transactionDetails = FragmentTransactionDetails.newInstance(folioNo, investorName);
        FragmentManager manager = getSupportFragmentManager();

        // Pressing back from transaction details pops to the folio list, because the count is then
        // two.
        manager.beginTransaction()
                .replace(R.id.main_layout, transactionDetails, "Transaction_Fragment_Tag")
                .addToBackStack(null).commit();
    }
}
