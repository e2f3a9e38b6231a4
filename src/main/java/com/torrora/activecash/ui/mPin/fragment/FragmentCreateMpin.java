/*
 * Screen where the user creates an MPIN by typing it twice on an in-app keyboard, and which may
 * offer once to enable biometric login. onCreateView binds views, injects and attaches the
 * MpinPresenter, and sets up the custom keyboard. A completed first entry is checked with
 * allowChangeMpin: true shows a toast asking for a different mpin, and false moves focus to the
 * confirmation field. A confirmation equal to the first entry, ignoring case, is saved through the
 * presenter and the activity finishes with result 1. A PrefManager first-launch flag gates the
 * biometric dialog, whose Enable button writes a boolean into shared preferences.
 */
package com.torrora.activecash.ui.mPin.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.biometric.BiometricUtils;
import com.torrora.activecash.data.local.PrefManager;
import com.torrora.activecash.ui.base.BaseActivity;
import com.torrora.activecash.ui.mPin.MpinMvpView;
import com.torrora.activecash.ui.mPin.MpinPresenter;
import com.torrora.activecash.utilities.notifyvisitor.NotifyVisitorEventList;
import com.torrora.activecash.views.CustomKeyboardView;
import com.torrora.activecash.views.KeyboardActionListener;
import com.torrora.activecash.views.PinEntryView;

import javax.inject.Inject;

/**
 * Serves as the presenter's MpinMvpView; loginSuccess is the only one of these callbacks with a
 * body.
 */
public class FragmentCreateMpin extends Fragment implements MpinMvpView {
    /**
     * Set by the activity component's inject call in onCreateView, before any listener that uses
     * it is registered.
     */
    @Inject
    public MpinPresenter mMPINPresenter; //presenter object
    @BindView(R.id.pin_entry_simple)
    public PinEntryView mPinEditText;
    @BindView(R.id.pin_entry_recheck)
    public PinEntryView mRecheckPinEditText;
    @BindView(R.id.keyboard_view)
    public CustomKeyboardView mKeyboardView;
    /**
     * Holds the biometric dialog so its button handlers can dismiss it; it stays null unless
     * showbiometricPopup has run.
     */
    public MaterialDialog dialog;
    private View view;
    private Keyboard mKeyboard;
    private PrefManager prefManager;

    public static FragmentCreateMpin newInstance() {
        return new FragmentCreateMpin();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        onAttachToContext(context);
    }

    public void onAttachToContext(Context context) {
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        Activity activity = (Activity) context;

    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fired in onCreate rather than onCreateView, so it is reported once per fragment
        // instance, not each time the view is rebuilt.
        NotifyVisitorEventList.fireEvent(getActivity(), "mpin_initial_visited");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_pin, container, false);
        // Must run before any field use below, because the pin fields and the keyboard view are
        // assigned by this call.
        ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).activityComponent().inject(this);
        // Injection on the previous line must come first; before it the presenter field is still
        // null.
        mMPINPresenter.attachView(this);


        mKeyboard = new Keyboard(getActivity(), R.xml.keyboard);

        mKeyboardView.setKeyboard(mKeyboard);
        // Key preview popups are turned off, so pressed keys show no enlarged bubble.
        mKeyboardView.setPreviewEnabled(false);

        mKeyboardView.setOnKeyboardActionListener(new KeyboardActionListener(this.getActivity()));

        // Input comes only from the custom keyboard, so touches on the pin fields are consumed
        mPinEditText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        mRecheckPinEditText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });


        mPinEditText.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {
            @Override
            public void onPinEntered(String str) {

                // A true result rejects the pin, and focus stays on the first field so the user
                // can change it.
                if (mMPINPresenter.allowChangeMpin(str)) {
                    Toast.makeText(FragmentCreateMpin.this.getActivity(), "Please choose different mpin", Toast.LENGTH_LONG).show();
                } else {
                    mPinEditText.clearFocus();
                    mRecheckPinEditText.requestFocus();
                }
            }
        });

        mRecheckPinEditText.setOnPinEnteredListener(new PinEntryView.OnPinEnteredListener() {
            @Override
            public void onPinEntered(String str) {
                // Only an entry equal to the first pin, ignoring case, is saved. loginSuccess then
                // finishes the activity, but finish does not detach the fragment at once, so the
                // event fired next still gets an activity.
                if (mPinEditText.getText().toString() != null && mPinEditText.getText().toString().equalsIgnoreCase(str)) {
                    mMPINPresenter.saveMpin(str);
                    loginSuccess();
                    NotifyVisitorEventList.fireEvent(getActivity(), "mpin_confirm_visited");
                } else {
                    // Neither field is cleared on mismatch, so the user edits the confirmation in
                    // place.
                    Toast.makeText(FragmentCreateMpin.this.getActivity(), "Pin Mismatch", Toast.LENGTH_LONG).show();
                }
            }
        });

        prefManager = new PrefManager(getActivity());
        // The flag is set to false before the biometric checks, so the popup is offered at most
        // once, even when the device fails the checks.
        if (prefManager.isFirstTimeLaunch()) {
            // first time task
            prefManager.setFirstTimeLaunch(false);
            // All four checks must pass; they are evaluated left to right and stop at the first
            // failure.
            if (BiometricUtils.isSdkVersionSupported() && BiometricUtils.isPermissionGranted(getActivity()) && BiometricUtils.isHardwareSupported(getActivity()) && BiometricUtils.isFingerprintAvailable(getActivity())) {
                showbiometricPopup();
            }
        }

        return view;
    }

    private void showbiometricPopup() {
        // Back can cancel the dialog, but setCanceledOnTouchOutside(false) below stops outside
        // taps from closing it.
        dialog = new MaterialDialog.Builder(getActivity())
                .customView(R.layout.dialog_biometric, false)
                .backgroundColorRes(android.R.color.transparent)
                .cancelable(true)
                .build();

        View dialogView = dialog.getView();
        TextView biometricText = (TextView) dialogView.findViewById(R.id.biometric_text);
        Button approve_btn = (Button) dialogView.findViewById(R.id.approve_btn);
        TextView skip = (TextView) dialogView.findViewById(R.id.skip);

        approve_btn.setText("Enable");
        biometricText.setText("Do you want to enable biometric authentication?");
        InstrumentationCallbacks.setOnClickListenerCalled(approve_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null and isShowing checks make dismissing safe to call when the dialog has
                // already closed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // commit writes the biometric flag synchronously on the UI thread, unlike apply,
                // so the value is stored before the toast appears.
                SharedPreferences prefs = getActivity().getSharedPreferences("_pref_file", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("biometric", true);
                editor.commit();
                Toast.makeText(getActivity(), "Biometric Authentication Enabled Successfully", Toast.LENGTH_LONG).show();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(skip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping stores nothing, and since the first-launch flag is already cleared, the
                // dialog will not be offered again.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start puts focus back on the first field without clearing any text already entered.
        mRecheckPinEditText.clearFocus();
        mPinEditText.requestFocus();
    }

    /***
     * On MPIN confirmation success
     */
    @Override
    public void loginSuccess() {

        // Result code 1 is what the calling activity sees on success, and the whole activity
        // closes, not just this fragment.
        getActivity().setResult(1);
        getActivity().finish();

    }


    @OnClick(R.id.sample_entery_view)
    public void onEntryClick() {
        mRecheckPinEditText.clearFocus();
        mPinEditText.requestFocus();
    }

    @OnClick(R.id.pin_entry_recheck_view)
    public void onRentryClick() {
        // Applies the same allowChangeMpin gate as a completed first entry, so tapping the
        // confirmation area cannot move focus past a rejected pin.
        if (mMPINPresenter.allowChangeMpin(mPinEditText.getText().toString())) {
            Toast.makeText(FragmentCreateMpin.this.getActivity(), "Please choose different mpin", Toast.LENGTH_LONG).show();
        } else {
            mPinEditText.clearFocus();
            mRecheckPinEditText.requestFocus();
        }
    }

    /**
     * These presenter callbacks are left empty; this screen does not react to them.
     */
    @Override
    public void showError() {

    }

    @Override
    public void openSplashScreen() {

    }

    @Override
    public void proceed() {

    }
}
