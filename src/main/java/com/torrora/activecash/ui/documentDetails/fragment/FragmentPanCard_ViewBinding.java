/*
 * Binds FragmentPanCard's views and click handlers from an inflated layout and releases them
 * again. The constructor looks up each required view by id, stores typed references in the
 * fragment's fields and attaches debounced listeners that call the fragment's handler methods. The
 * three clickable views are also kept here, so unbind can remove their listeners. unbind may run
 * only once, and afterwards the fragment's view fields are null.
 */
package com.torrora.activecash.ui.documentDetails.fragment;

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

public class FragmentPanCard_ViewBinding implements Unbinder {
  private FragmentPanCard target;

  /**
   * Held only so unbind can detach the listener from this view; view7f0a0126 and view7f0a007f do
   * the same for the date icon and the approve button.
   */
  private View view7f0a02e2;

  private View view7f0a0126;

  private View view7f0a007f;

  @UiThread
  public FragmentPanCard_ViewBinding(FragmentPanCard target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.no_panCard_checkbox, "field 'mNoPanCardCheckbox' and method 'onCheckboxClick'");
    // One view serves as both a field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    target.mNoPanCardCheckbox = Utils.castView(view, R.id.no_panCard_checkbox, "field 'mNoPanCardCheckbox'", TextView.class);
    view7f0a02e2 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been dispatched, so a fast double tap calls onCheckboxClick once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCheckboxClick();
      }
    });
    target.mButtonDate = Utils.findRequiredViewAsType(source, R.id.date_editText, "field 'mButtonDate'", EditText.class);
    target.mPanInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_pan, "field 'mPanInputLayout'", TextInputLayout.class);
    target.mPANcardEditText = Utils.findRequiredViewAsType(source, R.id.pan_card_editText, "field 'mPANcardEditText'", EditText.class);
    target.mDateInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_date, "field 'mDateInputLayout'", TextInputLayout.class);
    target.mMobileInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_mobile, "field 'mMobileInputLayout'", TextInputLayout.class);
    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.mobile_no_editText, "field 'mMobileEditText'", EditText.class);
    target.panLinkError = Utils.findRequiredViewAsType(source, R.id.pan_aadharError, "field 'panLinkError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_icon, "method 'pickDate'");
    view7f0a0126 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pickDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.approve_btn, "method 'onApproveClick'");
    view7f0a007f = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onApproveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPanCard target = this.target;
    // A second unbind fails here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so any later call reaches the check above.
    this.target = null;

    target.mNoPanCardCheckbox = null;
    target.mButtonDate = null;
    target.mPanInputLayout = null;
    target.mPANcardEditText = null;
    target.mDateInputLayout = null;
    target.mMobileInputLayout = null;
    target.mMobileEditText = null;
    target.panLinkError = null;

    // Passing null removes the listener, so the views no longer reach the fragment through these
    // handlers.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a02e2, null);
    view7f0a02e2 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0126, null);
    view7f0a0126 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a007f, null);
    view7f0a007f = null;
  }
}
