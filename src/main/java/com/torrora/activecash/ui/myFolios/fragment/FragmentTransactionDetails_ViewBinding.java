/*
 * Wires a FragmentTransactionDetails to its layout. The constructor looks up each required view in
 * source, casts it and stores it in the fragment's fields, then attaches a click listener to the
 * amount layout that calls the fragment's OnClick. unbind reverses this by clearing every field
 * and the listener. It can succeed only once per binding, because it nulls target and throws on a
 * second call.
 */
package com.torrora.activecash.ui.myFolios.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;

public class FragmentTransactionDetails_ViewBinding implements Unbinder {
  private FragmentTransactionDetails target;

  /**
   * Kept only so unbind can find the clicked view again and detach its listener.
   */
  private View view7f0a0075;

  @UiThread
  public FragmentTransactionDetails_ViewBinding(final FragmentTransactionDetails target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another class, so a layout missing any of these views cannot be bound.
    target.mInvestorName = Utils.findRequiredViewAsType(source, R.id.folio_name, "field 'mInvestorName'", TextView.class);
    target.mFolioNumberText = Utils.findRequiredViewAsType(source, R.id.folio_number, "field 'mFolioNumberText'", TextView.class);
    target.mFolioBank = Utils.findRequiredViewAsType(source, R.id.folio_bank_name, "field 'mFolioBank'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mAccountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'mAccountNumber'", TextView.class);
    target.mOptionEditText = Utils.findRequiredViewAsType(source, R.id.option_editText, "field 'mOptionEditText'", EditText.class);
    target.mModeEditText = Utils.findRequiredViewAsType(source, R.id.mode_editText, "field 'mModeEditText'", EditText.class);
    target.mArnEditText = Utils.findRequiredViewAsType(source, R.id.arn_editText, "field 'mArnEditText'", EditText.class);
    target.mEuinEditText = Utils.findRequiredViewAsType(source, R.id.euin_editText, "field 'mEuinEditText'", EditText.class);
    target.mLogoHeader = Utils.findRequiredViewAsType(source, R.id.logo_header, "field 'mLogoHeader'", ImageView.class);
    target.mActivatedAmountHead = Utils.findRequiredViewAsType(source, R.id.activated_amount, "field 'mActivatedAmountHead'", TextView.class);
    // One lookup serves both the mAmountLayout field and the click handler: the view is fetched
    // untyped first, so the same reference can be cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.amount_layout, "field 'mAmountLayout' and method 'OnClick'");
    target.mAmountLayout = Utils.castView(view, R.id.amount_layout, "field 'mAmountLayout'", LinearLayout.class);
    view7f0a0075 = view;
    // The debouncing listener ignores further clicks until its re-enable has been posted back to
    // the main thread, so a fast double tap calls OnClick once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    target.mArnLayout = Utils.findRequiredViewAsType(source, R.id.drop_down_arn, "field 'mArnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTransactionDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInvestorName = null;
    target.mFolioNumberText = null;
    target.mFolioBank = null;
    target.mAmount = null;
    target.mAccountNumber = null;
    target.mOptionEditText = null;
    target.mModeEditText = null;
    target.mArnEditText = null;
    target.mEuinEditText = null;
    target.mLogoHeader = null;
    target.mActivatedAmountHead = null;
    target.mAmountLayout = null;
    target.mArnLayout = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0075, null);
    view7f0a0075 = null;
  }
}
