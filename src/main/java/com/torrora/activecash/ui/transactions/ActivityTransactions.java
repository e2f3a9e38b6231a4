/*
 * Loads the user's transactions for the selected folio and shows them in three tabs: all,
 * investments and withdrawals. onCreate injects the presenter, binds views, registers on the
 * EventBus and starts the request. callTransactionApi builds the request, shows a cancellable
 * progress dialog and hands the request to the presenter. The reply comes back as an
 * EventTransactions in onEvent, which sorts the entries and builds the pager. mSuccess links the
 * two paths: while it is false, dismissing the progress dialog ends the activity. Network or
 * server failures open a dialog whose cancel button also ends the activity.
 */
package com.torrora.activecash.ui.transactions;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.transaction.TransactionInputModel;
import com.torrora.activecash.data.model.transaction.TransactionOutputModel;
import com.torrora.activecash.events.EventTransactions;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.checksum.UtilEncrypt;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.torrora.activecash.views.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityTransactions extends BaseActivity implements TransactionMvpView {

    @BindView(R.id.viewpager)
    public NonSwipeableViewPager mViewPager;

    @Inject
    public TransactionsPresenter mTransactionPresenter;

    /**
     * Every entry from a successful reply is appended here; the two lists below get only the
     * entries whose type matches. None of the three lists is cleared in this class.
     */
    public List<TransactionOutputModel.TransationDetailsList> mAllTransactionList = new ArrayList<>();
    public List<TransactionOutputModel.TransationDetailsList> mInvestmentList = new ArrayList<>();
    public List<TransactionOutputModel.TransationDetailsList> mWithdrawalList = new ArrayList<>();
    @BindView(R.id.tabs)
    public TabLayout mTabLayout;
    /**
     * Set to true as soon as any reply arrives, so the dismiss listener below can tell a user
     * cancel apart from the dialog being closed by onEvent.
     */
    private Boolean mSuccess = false;

    public DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Dismissing the dialog before a reply means the user cancelled the load, so the
            // screen closes instead of sitting empty.
            if (!mSuccess) {
                DialogUtils.cancelProgressDialog();
                finish();
            }
        }
    };

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // With two or more back-stack entries the top one is popped; with one or zero the activity
        // is finished.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_transaction, frameLayoutBase);
        // Injection must come before callTransactionApi, which reads user and folio data through
        // mTransactionPresenter.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        // Registered before the request goes out, so the subscriber is in place when the
        // EventTransactions reply is posted.
        EventBus.getDefault().register(this);
        setNavigationDrawer(false);
        setActionBarWithBackButton();
        setToolbarText("My Transactions");
        callTransactionApi();
        NotifyVisitorEventList.showScreen(ActivityTransactions.this, "Transactions");
    }

    @Override
    public void onDestroy() {
        // Unregistering keeps a late reply from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void callTransactionApi() {
        // Offline, no request is built; the retry dialog is shown, and its retry button comes back
        // here and checks the network again.
        if (Utilities.isNetworkAvailable(ActivityTransactions.this)) {
            TransactionInputModel transactionInputModel = new TransactionInputModel();
            // TransationDetails is an inner class, so it has to be created through its
            // TransactionInputModel instance.
            TransactionInputModel.TransationDetails transationDetails = transactionInputModel.new TransationDetails();
            UserDetailModel userDetailModel = mTransactionPresenter.getUserModel();
            transationDetails.setUserId(userDetailModel.getmUserId());
            transationDetails.setPassword(userDetailModel.getmUserPassword());
            transationDetails.setUDP("");
            transationDetails.setFolioNumber(mTransactionPresenter.getFolioNumber());
            transactionInputModel.setTransationDetails(transationDetails);
            // The dialog can be cancelled, and onDismissListener finishes the activity if that
            // happens before a reply.
            DialogUtils.displayCancellableProgressDialog(ActivityTransactions.this, "Loading", true, onDismissListener);
            UtilEncrypt.getChecksum(mTransactionPresenter.getFolioNumber());
            mTransactionPresenter.getTransactions(transactionInputModel);
        } else {
            showTryAgainToCallGenerateOtpApi(getString(R.string.error_internet_message), true);
        }
    }

    private void showTryAgainToCallGenerateOtpApi(String message, Boolean callApi) {
        // Retry re-runs callTransactionApi. Cancel finishes the activity. When callApi is false,
        // an empty string is passed as the retry label.
        DialogUtils.dialogBoxWithButtons(ActivityTransactions.this, "", message,
                callApi ? getString(R.string.retry) : "",
                getString(R.string.cancel), false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callTransactionApi();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
    }

    @Subscribe
    public void onEvent(EventTransactions event) {
        // Must be set before cancelProgressDialog, or the dismiss listener would see false and
        // finish the activity.
        mSuccess = true;
        DialogUtils.cancelProgressDialog();
        if (!event.isError) {
            if ((event.getModel() != null) &&
                    (event.getModel().getReturnCode().equalsIgnoreCase("1"))) {
                if ((event.getModel() != null) && (event.getModel().getTransationDetailsList() != null)) {
                    // For example, entries typed Purchase, Redemption and Switch give three
                    // entries in the all list, one in investments and one in withdrawals.
                    for (int i = 0; i < event.getModel().getTransationDetailsList().size(); i++) {
                        if (event.getModel().getTransationDetailsList().get(i).getTransationType().equalsIgnoreCase("Purchase")) {
                            mInvestmentList.add(event.getModel().getTransationDetailsList().get(i));
                        } else if (event.getModel().getTransationDetailsList().get(i).getTransationType().equalsIgnoreCase("Redemption"))
                            mWithdrawalList.add(event.getModel().getTransationDetailsList().get(i));

                        mAllTransactionList.add(event.getModel().getTransationDetailsList().get(i));
                    }

                    // Each tab gets its own fragment, and the folio number is passed down so each
                    // fragment's adapter can use it.
                    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                    viewPagerAdapter.addFragment(FragmentTransactions.newInstance(mAllTransactionList, mTransactionPresenter.getFolioNumber()), "ALL");
                    viewPagerAdapter.addFragment(FragmentTransactions.newInstance(mInvestmentList, mTransactionPresenter.getFolioNumber()), "Investment");
                    viewPagerAdapter.addFragment(FragmentTransactions.newInstance(mWithdrawalList, mTransactionPresenter.getFolioNumber()), "Withdrawals");
                    mViewPager.setAdapter(viewPagerAdapter);
                    mTabLayout.setupWithViewPager(mViewPager);
                }
            } else {
                showTryAgainToCallGenerateOtpApi(getString(R.string.no_folio_transaction_information), false);
            }
        } else {
            // A transport error offers retry, because callApi is true.
            showTryAgainToCallGenerateOtpApi(event.getmError().getMessage(), true);
        }
    }

}
