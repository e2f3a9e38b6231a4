/*
 * Hosts the OTP step. It reads the flow, mobile number and email from the launching intent,
 * injects its fields, inflates its layout into the base frame, and shows FragmentOtp. When the
 * fragment reports success through onOtpAuthSuccess, the withdrawal, NFO and investment flows
 * return RESULT_OK to their caller and close. Any other flow goes on to the MPIN screen in create
 * mode. A result code of 1 from that screen opens the summary screen and ends this one.
 */
package com.torrora.activecash.ui.otpConfirmation;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.torrora.activecash.R;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.mPin.ActivityMpin;
import com.torrora.activecash.ui.otpConfirmation.otp.FragmentOtp;
import com.torrora.activecash.ui.summery.ActivitySummery;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;

import javax.inject.Inject;

public class ActivityOtp extends BaseActivity implements OtpMvpView, FragmentOtp.OnFragmentInteractionListener {

    @Inject
    public OtpPresenter mOtpPresenter;

    private String flow;
    private static final int MPIN_REQUESTCODE = 0;
    private String mobileNo;
    private String email;

    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 11;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read first because openOtpFragment passes flow, mobileNo and email
        // straight into the fragment.
        flow = getIntent().getStringExtra("OTP_FLOW");
        mobileNo = getIntent().getStringExtra("User_Mobile_Number");
        email = getIntent().getStringExtra("User_Email");
        // Injection runs before the layout and fragment are set up, so mOtpPresenter is filled by
        // the time the fragment can interact.
        activityComponent().inject(this);
        setDisplayActionBar(false);
        setNavigationDrawer(false);
        getLayoutInflater().inflate(R.layout.activity_otp, frameLayoutBase);
        ButterKnife.bind(this);

        // Only these three flows get a titled toolbar with back and share buttons; other flows
        // keep the action bar hidden by setDisplayActionBar(false).
        if (isWithdrawalFlow()) {
            String title = getString(R.string.withdrawal_action_bar_text);
            setUpToolbar(title);
        } else if (isNfoFlow()) {
            String title = "NFO Smart Switch Register";
            setUpToolbar(title);
        } else if (isInvestmentFlow()) {
            String title = "Invest";
            setUpToolbar(title);
        }
        // Only on a fresh start; after recreation the fragment manager restores the fragment and
        // its back stack, and adding it again would stack a second entry.
        if (savedInstanceState == null)
            openOtpFragment();
        NotifyVisitorEventList.showScreen(this, "OTP");
    }

    private boolean isWithdrawalFlow() {
        if (flow.equalsIgnoreCase("Forget WITHDRAWAL_OTP_FLOW")) {
            return true;
        }
        return false;
    }

    private boolean isNfoFlow() {
        // The comparison ignores case, so "NFO_OTP_FLOW" or "nfo_otp_flow" match as well.
        if (flow.equalsIgnoreCase("NFO_OTP_FlOW")) {
            return true;
        }
        return false;
    }

    private boolean isInvestmentFlow() {
        if (flow.equalsIgnoreCase("INVESTMENT_OTP_FLOW")) {
            return true;
        }
        return false;
    }

    private void setUpToolbar(String title) {
        setToolbarText(title);
        setActionBarWithBackButton();
        setActionBarShareButtonEnabled(true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 1 moves on to the summary; any other result leaves
        // this screen in place.
        if (requestCode == MPIN_REQUESTCODE && resultCode == 1) {
            Intent i = new Intent(ActivityOtp.this, ActivitySummery.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = ActivityOtp.this.getSupportFragmentManager();
        // The OTP fragment itself is one back-stack entry, so with a count of 1, back finishes the
        // activity instead of popping to an empty container; only entries above it are popped.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }


    @Override
    public void onOtpAuthSuccess() {

        // These three flows were started for a result, so success returns to the caller instead of
        // creating an MPIN.
        if (isWithdrawalFlow() || isNfoFlow() || isInvestmentFlow()) {
            setResult(RESULT_OK);
            finish();
        } else {
            openCreateMPIN();
        }
    }

    private void openCreateMPIN() {
        Intent i = new Intent(ActivityOtp.this, ActivityMpin.class);
        i.putExtra("Open_Which_Mpin", "Create_Mpin");
        // The outcome comes back to onActivityResult under MPIN_REQUESTCODE.
        startActivityForResult(i, MPIN_REQUESTCODE);
    }

    private void openOtpFragment() {
        // A fragment already held under this tag is reused so it keeps its state.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("Tag_fragment");
        if (fragment == null) {
            // This screen fills the last four fragment arguments with empty strings and false.
            fragment = FragmentOtp.newInstance(flow, mobileNo, email, "", "", "", false);
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_layout, fragment, "Tag_fragment")
                .addToBackStack(null)
                .commit();
    }
}
