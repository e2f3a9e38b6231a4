/*
 * Binds the views of the OTP fragment's layout to fields on a FragmentOtp and wires two click
 * handlers, then undoes both in unbind. The constructor looks up each required view under the
 * source view and assigns it to the target. It then attaches debouncing click listeners to the
 * approve and resend views, which call back into the target. The two clickable views are kept in
 * fields so unbind can detach their listeners later. Construction must come before unbind, and
 * unbind may run only once, since a second call throws.
 */
package com.torrora.activecash.ui.otpConfirmation.otp;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentOtp_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private FragmentOtp target;

  /**
   * Holds the approve button only so unbind can remove its click listener.
   */
  private View view7f0a007f;

  /**
   * Holds the resend view only so unbind can remove its click listener.
   */
  private View view7f0a038a;

  @UiThread
  public FragmentOtp_ViewBinding(final FragmentOtp target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field name in the message, when the id is missing or the
    // view has another type, so no field is left null.
    target.mOtpEditText = Utils.findRequiredViewAsType(source, R.id.otp_editText, "field 'mOtpEditText'", EditText.class);
    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.mobile_editText, "field 'mMobileEditText'", EditText.class);
    target.mOtpInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_otp, "field 'mOtpInputLayout'", TextInputLayout.class);
    target.mHeading = Utils.findRequiredViewAsType(source, R.id.pan_heading, "field 'mHeading'", TextView.class);
    target.tvBrief = Utils.findRequiredViewAsType(source, R.id.tv_brief, "field 'tvBrief'", TextView.class);
    target.mAadhaarMobileMessage = Utils.findRequiredViewAsType(source, R.id.aadhaar_mobile_message_tv, "field 'mAadhaarMobileMessage'", TextView.class);
    target.mMobileInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_mobile, "field 'mMobileInputLayout'", TextInputLayout.class);
    // The local view is reused for both clickable lookups, so each result is saved to its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.approve_btn, "method 'onApproveClick'");
    view7f0a007f = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one double tap
    // triggers a single approve call.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApproveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.resend_otp_heading, "method 'onResendOtpClick'");
    view7f0a038a = view;
    // Same wiring as approve, so a fast repeat tap does not request two OTP resends.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResendOtpClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOtp target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so unbind cannot act on this fragment again.
    this.target = null;

    target.mOtpEditText = null;
    target.mMobileEditText = null;
    target.mOtpInputLayout = null;
    target.mHeading = null;
    target.tvBrief = null;
    target.mAadhaarMobileMessage = null;
    target.mMobileInputLayout = null;

    // Setting a null listener drops the anonymous listener, which holds a reference to the
    // fragment.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a007f, null);
    view7f0a007f = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a038a, null);
    view7f0a038a = null;
  }
}
