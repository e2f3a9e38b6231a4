/*
 * Unlocks the app with an MPIN typed on the in-app keyboard, or with a fingerprint, and ends the
 * host activity with a result code. A full PIN goes to MpinPresenter.checkMpin, which calls back
 * either loginSuccess or showError. A fingerprint match skips the presenter and takes the same
 * loginSuccess path through proceed. Injection and attachView must happen in onCreateView before
 * any PIN can arrive, and detachView runs in onDestroyView. The fingerprint scan starts on each
 * resume and is cancelled on each pause.
 */
package com.torrora.activecash.ui.mPin.fragment;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrora.activecash.R;
import com.torrora.activecash.biometric.BiometricUtils;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.mPin.MpinMvpView;
import com.torrora.activecash.ui.mPin.MpinPresenter;
import com.torrora.activecash.ui.splashScreen.ActivitySplashScreen;
import com.torrora.activecash.views.CustomKeyboardView;
import com.torrora.activecash.views.FontedTextView;
import com.torrora.activecash.views.KeyboardActionListener;
import com.torrora.activecash.views.PinEntryView;

import javax.inject.Inject;

/**
 * Unlock screen: the MPIN on the app's keyboard, or the fingerprint when it was enabled
 * ("biometric" in "_pref_file"). Closes with result 1 when unlocked, 2 when the MPIN is forgotten.
 */
public class FragmentCheckMpin extends Fragment implements MpinMvpView {
    /**
     * Written by FragmentCheckMpin_MembersInjector when the activity component injects this
     * fragment in onCreateView, so it is null until that call.
     */
    @Inject
    public MpinPresenter mMpinPresenter;
    @BindView(R.id.content_relative_layout)
    public RelativeLayout contentRelativeLayout;
    @BindView(R.id.pin_entry_simple)
    public PinEntryView mPinEditText;
    @BindView(R.id.keyboard_view)
    public CustomKeyboardView mKeyboardView;
    @BindView(R.id.SwitchAccount)
    public FontedTextView mSwitchAccount;
    @BindView(R.id.biometic_retry)
    public FontedTextView mbiometic_retry;
    /**
     * Handle for the fingerprint request now listening; authenticate replaces it and onPause
     * cancels it, so at most one request is live at a time.
     */
    private CancellationSignal mCancellationSignal;
    /**
     * Worked out once per view creation; it decides both whether the retry link shows and whether
     * onResume starts a scan.
     */
    private boolean mBiometric;

    public static FragmentCheckMpin newInstance() {
        return new FragmentCheckMpin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_mpin, container, false);
        // Must run before the lines below, which all use the bound views.
        ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        // Attached before the PIN listener is set, so checkMpin always has a view to answer.
        mMpinPresenter.attachView(this);

        // Keys come from R.xml.keyboard; key previews are turned off on the next line.
        mKeyboardView.setKeyboard(new Keyboard(getActivity(), R.xml.keyboard));
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(new KeyboardActionListener(getActivity()));
        // Input comes only from the app's keyboard.
        mPinEditText.setOnTouchListener((v, event) -> true);
        // Receives the entered PIN; the presenter answers through loginSuccess or showError.
        mPinEditText.setOnPinEnteredListener(pin -> mMpinPresenter.checkMpin(pin));
        mSwitchAccount.setOnClickListener(v -> openSplashScreen());

        // All five checks must pass, and && stops at the first false one, so the device checks run
        // only when the preference is true. Example: preference true but isFingerprintAvailable
        // false gives mBiometric false, a hidden retry link and PIN entry only.
        mBiometric = getActivity().getSharedPreferences("_pref_file", Context.MODE_PRIVATE).getBoolean("biometric", false)
                && BiometricUtils.isSdkVersionSupported() && BiometricUtils.isPermissionGranted(getActivity())
                && BiometricUtils.isHardwareSupported(getActivity()) && BiometricUtils.isFingerprintAvailable(getActivity());
        // The retry link is shown only when the fingerprint path can run.
        mbiometic_retry.setVisibility(mBiometric ? View.VISIBLE : View.GONE);
        mbiometic_retry.setOnClickListener(v -> authenticate());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPinEditText.requestFocus();
        // Starting here rather than in onCreateView restarts the scan after every pause, because
        // onPause cancels it.
        if (mBiometric) authenticate();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null when authenticate never ran, for example when mBiometric is false.
        if (mCancellationSignal != null) mCancellationSignal.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMpinPresenter.detachView();
    }

    private void authenticate() {
        // Cancels the earlier request so that a tap on retry does not leave two scans running.
        if (mCancellationSignal != null) mCancellationSignal.cancel();
        mCancellationSignal = new CancellationSignal();
        // No crypto object is passed, so success only reports a matching finger.
        // onAuthenticationError is not overridden, so errors, including the cancel sent from
        // onPause, show nothing here.
        FingerprintManagerCompat.from(getActivity()).authenticate(null, 0, mCancellationSignal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        proceed();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A failed match does not end the scan; the user may try another finger or
                        // type the MPIN.
                        Toast.makeText(getActivity(), "Fingerprint not recognised", Toast.LENGTH_SHORT).show();
                    }
                }, null);
    }

    @OnClick(R.id.forget_mpin)
    public void onForgetMpinClick() {
        // getCallingActivity is non-null only when the host was started for a result, so this
        // branch is for a host that no one waits on.
        if (getActivity().getCallingActivity() == null) {
            // Opened by the app lock, which takes no result: the splash replaces the locked screens and sends the OTP.
            startActivity(new Intent(getActivity(), ActivitySplashScreen.class).putExtra("Forgot_Mpin", true)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        // Set in both branches; when nothing started the host for a result, the code is simply not
        // delivered.
        getActivity().setResult(2);
        getActivity().finish();
    }

    @Override
    public void loginSuccess() {
        // Result 1 is the only success code; both PIN and fingerprint reach it.
        getActivity().setResult(1);
        getActivity().finish();
    }

    @Override
    public void showError() {
        Toast.makeText(getActivity(), "Incorrect MPIN", Toast.LENGTH_SHORT).show();
        // Clears the entry so the next attempt starts from an empty field.
        mPinEditText.setText("");
    }

    /**
     * Switch account: signs out and starts again at the splash.
     */
    @Override
    public void openSplashScreen() {
        ((BaseActivity) getActivity()).logoutClicked();
    }

    @Override
    public void proceed() {
        // A fingerprint match counts as a correct MPIN.
        loginSuccess();
    }

    /**
     * Leaving the lock screen closes the app rather than revealing the screens behind it.
     */
    @Override
    public void onBackPressed() {
        // finishAffinity ends this activity and those below it in the task that share its
        // affinity.
        getActivity().finishAffinity();
    }
}
