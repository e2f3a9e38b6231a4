/*
 * Connects a FragmentCheckMpin to its inflated layout and later disconnects it. The constructor
 * looks up each required view by id and writes it straight into the fragment's fields. It then
 * registers a debouncing click listener on the forget_mpin view through InstrumentationCallbacks,
 * so a tap calls onForgetMpinClick. unbind nulls those fields and detaches the listener so the
 * fragment stops holding the views, and it may run only once per binding.
 */
package com.torrora.activecash.ui.mPin.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.views.CustomKeyboardView;
import com.torrora.activecash.views.FontedTextView;
import com.torrora.activecash.views.PinEntryView;

public class FragmentCheckMpin_ViewBinding implements Unbinder {
  private FragmentCheckMpin target;

  /**
   * Kept only so unbind can remove the click listener it placed on the forget_mpin view.
   */
  private View view7f0a01ae;

  @UiThread
  public FragmentCheckMpin_ViewBinding(final FragmentCheckMpin target, View source) {
    this.target = target;

    View view;
    target.contentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.content_relative_layout, "field 'contentRelativeLayout'", RelativeLayout.class);
    target.mPinEditText = Utils.findRequiredViewAsType(source, R.id.pin_entry_simple, "field 'mPinEditText'", PinEntryView.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", CustomKeyboardView.class);
    target.mSwitchAccount = Utils.findRequiredViewAsType(source, R.id.SwitchAccount, "field 'mSwitchAccount'", FontedTextView.class);
    target.mbiometic_retry = Utils.findRequiredViewAsType(source, R.id.biometic_retry, "field 'mbiometic_retry'", FontedTextView.class);
    view = Utils.findRequiredView(source, R.id.forget_mpin, "method 'onForgetMpinClick'");
    view7f0a01ae = view;
    // The debouncing listener drops rapid repeat taps, so a double tap calls onForgetMpinClick
    // once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetMpinClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentCheckMpin target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRelativeLayout = null;
    target.mPinEditText = null;
    target.mKeyboardView = null;
    target.mSwitchAccount = null;
    target.mbiometic_retry = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a01ae, null);
    view7f0a01ae = null;
  }
}
