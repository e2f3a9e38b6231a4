/*
 * Binds a FragmentBankDetails to its inflated layout with ButterKnife. The constructor finds each
 * required view under source and casts it into the fragment's fields. For clickable views it also
 * sets a debouncing click listener that calls one of the fragment's handler methods. Listeners are
 * set through AppDynamics' InstrumentationCallbacks.setOnClickListenerCalled rather than on the
 * view directly. Each clickable view is also kept in this binder's own fields, so unbind can
 * detach its listener later. unbind may run only once; a second call throws.
 */
package com.torrora.activecash.ui.myProfile.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentBankDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as the marker that bindings
   * were already cleared.
   */
  private FragmentBankDetails target;

  /**
   * Kept only so unbind can remove the click listener from the bank-name field. Each view field
   * below plays the same role for its own clickable view.
   */
  private View view7f0a0097;

  private View view7f0a00ec;

  private View view7f0a00a9;

  private View view7f0a0092;

  private View view7f0a01f5;

  private View view7f0a0047;

  private View view7f0a0090;

  private View view7f0a0400;

  /**
   * Must run on the main thread. source is the root view whose subtree has to contain every id
   * looked up here.
   */
  @UiThread
  public FragmentBankDetails_ViewBinding(final FragmentBankDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText. The quoted
    // description is used in that error message.
    target.mIfscCodeEditText = Utils.findRequiredViewAsType(source, R.id.ifsc_editText, "field 'mIfscCodeEditText'", EditText.class);
    // Fetched once as a plain View so the same reference can be cast into the field, saved for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.bank_name_editText, "field 'mBankName' and method 'selectTax'");
    target.mBankName = Utils.castView(view, R.id.bank_name_editText, "field 'mBankName'", EditText.class);
    view7f0a0097 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call the handler
    // twice in a row.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping the bank-name field runs the fragment's selectTax.
        target.selectTax();
      }
    });
    view = Utils.findRequiredView(source, R.id.city_editText, "field 'mCityEditText' and method 'selectCity'");
    target.mCityEditText = Utils.castView(view, R.id.city_editText, "field 'mCityEditText'", EditText.class);
    view7f0a00ec = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCity();
      }
    });
    view = Utils.findRequiredView(source, R.id.branch_editText, "field 'mBranchEditText' and method 'selectBranch'");
    target.mBranchEditText = Utils.castView(view, R.id.branch_editText, "field 'mBranchEditText'", EditText.class);
    view7f0a00a9 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBranch();
      }
    });
    // The two radio buttons forward clicks to separate handlers. Any exclusivity between them is
    // left to the layout or the fragment.
    view = Utils.findRequiredView(source, R.id.bank_details_radio, "field 'mBankRadioButton' and method 'OnBankDetailClicked'");
    target.mBankRadioButton = Utils.castView(view, R.id.bank_details_radio, "field 'mBankRadioButton'", RadioButton.class);
    view7f0a0092 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBankDetailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ifsc_radio, "field 'mIFSCRadioButton' and method 'OnIfscClicked'");
    target.mIFSCRadioButton = Utils.castView(view, R.id.ifsc_radio, "field 'mIFSCRadioButton'", RadioButton.class);
    view7f0a01f5 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnIfscClicked();
      }
    });
    // These account fields and input layouts get no listener. So no view field is kept for them,
    // and unbind only nulls the fragment's field.
    target.mAccountEditText = Utils.findRequiredViewAsType(source, R.id.account_number_edit, "field 'mAccountEditText'", EditText.class);
    target.mConfirmAccountNumber = Utils.findRequiredViewAsType(source, R.id.confirm_account_number, "field 'mConfirmAccountNumber'", EditText.class);
    target.mAccountInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_account, "field 'mAccountInputLayout'", TextInputLayout.class);
    target.mConfirmAccountInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_account_number, "field 'mConfirmAccountInputLayout'", TextInputLayout.class);
    target.mAccountTypeInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_account_type, "field 'mAccountTypeInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.account_type_editText, "field 'mAccountTypeEditText' and method 'selectMode'");
    target.mAccountTypeEditText = Utils.castView(view, R.id.account_type_editText, "field 'mAccountTypeEditText'", EditText.class);
    view7f0a0047 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMode();
      }
    });
    target.mIfscInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_ifsc, "field 'mIfscInputLayout'", TextInputLayout.class);
    target.mBanknameInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_bank_name, "field 'mBanknameInputLayout'", TextInputLayout.class);
    target.mCityInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_city, "field 'mCityInputLayout'", TextInputLayout.class);
    target.mBranchInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_branch, "field 'mBranchInputLayout'", TextInputLayout.class);
    // The back and submit buttons are bound only for clicks. The fragment has no field for them,
    // so only this binder holds the reference.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'backButtonClicked'");
    view7f0a0090 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'submitButtonClicked'");
    view7f0a0400 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitButtonClicked();
      }
    });
  }

  /**
   * Subclasses overriding unbind must call super. The order is: clear target so a repeat call
   * fails the check, null every bound fragment field, then remove each stored listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentBankDetails target = this.target;
    // Reaching here means unbind already ran on this binder.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before any other work, so a second unbind throws even if this one fails
    // partway.
    this.target = null;

    target.mIfscCodeEditText = null;
    target.mBankName = null;
    target.mCityEditText = null;
    target.mBranchEditText = null;
    target.mBankRadioButton = null;
    target.mIFSCRadioButton = null;
    target.mAccountEditText = null;
    target.mConfirmAccountNumber = null;
    target.mAccountInputLayout = null;
    target.mConfirmAccountInputLayout = null;
    target.mAccountTypeInputLayout = null;
    target.mAccountTypeEditText = null;
    target.mIfscInputLayout = null;
    target.mBanknameInputLayout = null;
    target.mCityInputLayout = null;
    target.mBranchInputLayout = null;

    // Setting a null listener drops the anonymous listener and with it the listener's captured
    // reference to the fragment.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0097, null);
    view7f0a0097 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a00ec, null);
    view7f0a00ec = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a00a9, null);
    view7f0a00a9 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0092, null);
    view7f0a0092 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a01f5, null);
    view7f0a01f5 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0047, null);
    view7f0a0047 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0090, null);
    view7f0a0090 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0400, null);
    view7f0a0400 = null;
  }
}
