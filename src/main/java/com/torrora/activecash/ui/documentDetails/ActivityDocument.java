package com.torrora.activecash.ui.documentDetails;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.torrora.activecash.R;
import com.torrora.activecash.events.EventCallPermission;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentPanCard;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentSchedule;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleConfirmation;
import com.torrora.activecash.ui.documentDetails.fragment.FragmentScheduleInitiate;
import com.torrora.activecash.ui.mPin.ActivityMpin;
import com.torrora.activecash.ui.myProfile.ActivityMyProfile;
import com.torrora.activecash.ui.otpConfirmation.otp.FragmentOtp;
import com.torrora.activecash.ui.summery.ActivitySummery;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * PAN sign-in and registration: PAN details, OTP, then MPIN creation and home; or the new-investor
 * FATCA flow; or an e-KYC appointment. The "IS_Drop_cart" extra resumes a saved PAN draft.
 */
public class ActivityDocument extends BaseActivity implements FragmentPanCard.OnFragmentInteractionListener,
        FragmentOtp.OnFragmentInteractionListener, FragmentScheduleInitiate.OnFragmentInteractionListener,
        FragmentSchedule.OnFragmentInteractionListener, FragmentScheduleConfirmation.OnFragmentInteractionListener {

    private static final int MPIN_REQUESTCODE = 0;
    /** FragmentPanCard asks for CALL_PHONE with this code. */
    private static final int CALL_PERMISSION_REQUESTCODE = 2;

    @Inject
    public DocumentPresenter mDocumentPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        setNavigationDrawer(false);
        setActionBarWithBackButton();
        setToolbarText(getString(R.string.app_name));
        if (savedInstanceState == null) {
            showFragment(FragmentPanCard.newInstance(getIntent().getBooleanExtra("IS_Drop_cart", false)));
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayoutBase, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onBackPressed() {
        // The first screen is a back stack entry too; with only it left the activity finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void openPanCardOtp(String panFunction, String mobileNumber, String email, String defaultFolioNumber, Boolean isComplete) {
        // The PAN screen leaves the stack, so it no longer hears the OTP screen's resend results.
        getSupportFragmentManager().popBackStack();
        showFragment(FragmentOtp.newInstance(panFunction, mobileNumber, email, "", "", defaultFolioNumber, isComplete));
    }

    @Override
    public void onOtpAuthSuccess() {
        Intent intent = new Intent(this, ActivityMpin.class);
        intent.putExtra("Open_Which_Mpin", "Create_Mpin");
        startActivityForResult(intent, MPIN_REQUESTCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MPIN_REQUESTCODE && resultCode == 1) {
            startActivity(new Intent(this, ActivitySummery.class));
            finish();
        }
    }

    @Override
    public void openFatcaFlow(String pan, Boolean isDropCart, String userName) {
        // The amount chosen on the dashboard goes on to the first purchase.
        Intent intent = new Intent(this, ActivityMyProfile.class).putExtras(getIntent());
        intent.putExtra("Flow_Type", pan);
        intent.putExtra("User_Name", userName);
        intent.putExtra("IS_REGISTRATION_DROP", isDropCart);
        startActivity(intent);
    }

    @Override
    public void openBookAppointment() {
        showFragment(FragmentScheduleInitiate.newInstance());
    }

    @Override
    public void openSchedule() {
        showFragment(FragmentSchedule.newInstance());
    }

    @Override
    public void openMScheduleConfirmation(String address, String date, String time) {
        FragmentScheduleConfirmation fragment = FragmentScheduleConfirmation.newInstance();
        Bundle args = new Bundle();
        args.putString("Address", address);
        args.putString("Date", date);
        args.putString("Time", time);
        fragment.setArguments(args);
        showFragment(fragment);
    }

    @Override
    public void openReschedule() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void inflateHeaderText(String header) {
        setToolbarText(header);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PERMISSION_REQUESTCODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            EventBus.getDefault().post(new EventCallPermission());
        }
    }
}
