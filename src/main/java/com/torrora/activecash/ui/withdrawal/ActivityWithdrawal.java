/*
 * Runs the withdrawal flow as two fragments that take turns in one frame. On creation it injects
 * and attaches the presenter. It then either shows a dialog that closes the screen, when the
 * folio's schemes have no earned amount, or requests the folio's bank mandates. The presenter
 * calls back through the view interface to show the initial fragment, open OTP verification and
 * move to the final fragment. The OTP outcome goes to the presenter on success and to the initial
 * fragment otherwise, and fragments are found again by their tags.
 */
package com.torrora.activecash.ui.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.torrora.activecash.R;
import com.torrora.activecash.data.model.UserDetailModel;
import com.torrora.activecash.data.model.folioschemesummary.REFCURItem;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateRequest;
import com.torrora.activecash.data.model.withdrawal.GetMultipleBankMandateResponse;
import com.torrora.activecash.funds.FundType;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.otpConfirmation.ActivityOtp;
import com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalFinal;
import com.torrora.activecash.ui.withdrawal.fragments.FragmentWithdrawalInitial;
import com.torrora.activecash.utilities.DialogUtils;
import com.torrora.activecash.utilities.Utilities;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;

import java.util.List;

import javax.inject.Inject;

public class ActivityWithdrawal extends BaseActivity implements WithdrawalMvpView,
        FragmentWithdrawalInitial.OnFragmentInteractionListener,
        FragmentWithdrawalFinal.OnFragmentInteractionListener {

    @Inject
    public WithdrawalPresenter mPresenter;

    private FundType selectedFundType;
    private UserDetailModel userDetailModel;
    private ActivityResultLauncher<Intent> otpAuthLauncher;

    /**
     * The request calls getters on userDetailModel and on the presenter's selected folio, so both
     * must be non-null here. When offline, the retry dialog is shown instead of calling the
     * presenter.
     */
    private void callMultipleBankMandateApi() {
        if (Utilities.isNetworkAvailable(this)) {
            DialogUtils.displayProgressDialog(this, getString(R.string.please_wait));
            GetMultipleBankMandateRequest request = new GetMultipleBankMandateRequest(
                    new GetMultipleBankMandateRequest().new ObjGetOTMBanksRequest(
                            userDetailModel.getmUserId(), userDetailModel.getmUserPassword(),
                            mPresenter.getSelectedFolio().getFolioNo(), "", ""
                    )
            );
            mPresenter.getWithdrawalBanksForFolio(request);
        } else {
            showRetryDialog(getString(R.string.error_internet_message));
        }
    }

    private void initOTPAuthResultListener() {
        // Registration happens in onCreate, before the activity is started, as the result API
        // requires. openOtpFragment uses this launcher, so it is null until this method runs.
        otpAuthLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        mPresenter.onOTPAuthSuccess();
                    } else {
                        // Any result other than RESULT_OK, including the user backing out of the
                        // OTP screen, is treated as a cancellation.
                        onOTPAuthCanceled();
                    }
                });
    }

    private void onOTPAuthCanceled() {
        FragmentWithdrawalInitial initialFragment =
                (FragmentWithdrawalInitial) getSupportFragmentManager()
                        .findFragmentByTag(FragmentWithdrawalInitial.TAG);

        // The initial fragment is absent once the final fragment has replaced it, so the
        // notification is skipped then.
        if (initialFragment != null) {
            initialFragment.onOTPAuthCanceled();
        }
    }

    private void setUpToolbar() {
        setToolbarText(getString(R.string.withdrawal_action_bar_text));
        setActionBarWithBackButton();
        setActionBarShareButtonEnabled(true);
    }

    private void showCantWithdraw() {
        // Both buttons close the dialog and finish the activity, so the only way forward is
        // leaving the screen.
        DialogUtils.dialogBoxWithButtons(this, "",
                getString(R.string.no_scheme_for_withdrawal),
                getString(R.string.ok), "", false,
                (dialog, id) -> {
                    dialog.dismiss();
                    finish();
                },
                (dialog, id) -> {
                    dialog.dismiss();
                    finish();
                });
    }

    @Override
    public void callFirstFragment(GetMultipleBankMandateResponse response) {
        FragmentWithdrawalInitial fragment = FragmentWithdrawalInitial.newInstance(
                response, userDetailModel, selectedFundType);
        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state; in that case the transaction is not kept across a restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_layout, fragment, FragmentWithdrawalInitial.TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void informOtpSuccessInInitialFragment() {
        FragmentWithdrawalInitial initialFragment = (FragmentWithdrawalInitial)
                getSupportFragmentManager().findFragmentByTag(FragmentWithdrawalInitial.TAG);

        if (initialFragment != null) {
            initialFragment.onOTPAuthSuccess();
        }
    }

    @Override
    public void moveToFinalFragment(String withdrawalAmount, String selectedBankAccountNumber, String schemeCode) {
        // The folio number is read from the presenter at this moment, so the presenter must still
        // hold the selected folio.
        FragmentWithdrawalFinal fragment = FragmentWithdrawalFinal.newInstance(
                mPresenter.getSelectedFolio().getFolioNo(), withdrawalAmount, selectedBankAccountNumber,
                selectedFundType, schemeCode);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame_layout, fragment, FragmentWithdrawalFinal.TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_withdrawal, frameLayoutBase);

        // The fund type is kept for both fragments' newInstance calls.
        selectedFundType = getIntent().getParcelableExtra("FUND_TYPE");
        // Injection must come before attachView and getUserDetails, because both use the injected
        // presenter.
        activityComponent().inject(this);
        mPresenter.attachView(this);
        userDetailModel = mPresenter.getUserDetails();

        String folioNo = getIntent().getStringExtra("folio_number");
        List<REFCURItem> schemes = mPresenter.getSchemes(folioNo);
        // Earnings are checked on locally held schemes; when none are earned, the mandate request
        // is never sent.
        if (!Utilities.doesFolioHasEarnedAmount(schemes)) {
            showCantWithdraw();
        } else {
            callMultipleBankMandateApi();
        }

        // These calls run on both branches, so the toolbar and the OTP launcher are set up even
        // while the can't-withdraw dialog is showing.
        setUpToolbar();
        initOTPAuthResultListener();
        NotifyVisitorEventList.showScreen(this,"Withdrawal");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void openOtpFragment(String mobileNo, String email) {
        Intent activityOTP = new Intent(this, ActivityOtp.class);
        activityOTP.putExtra("OTP_FLOW",
                "Forget WITHDRAWAL_OTP_FLOW");
        activityOTP.putExtra("User_Mobile_Number",mobileNo);
        activityOTP.putExtra("User_Email",email);
        // Launching through the registered launcher routes the OTP screen's result to the callback
        // set up in initOTPAuthResultListener.
        otpAuthLauncher.launch(activityOTP);
    }

    @Override
    public void shareClicked() {
        implementShareFromHome();
    }

    @Override
    public void showRetryDialog(String message) {
        DialogUtils.dialogBoxWithButtons(this, "", message,
                getString(R.string.retry), getString(R.string.cancel), false,
                (dialog, id) -> {
                    dialog.dismiss();
                    callMultipleBankMandateApi();
                }, (dialog, id) -> {
                    dialog.dismiss();
                    finish();
                });
    }
}
