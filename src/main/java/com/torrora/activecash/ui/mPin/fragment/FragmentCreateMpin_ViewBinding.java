/*
 * Connects FragmentCreateMpin to its inflated layout. The constructor finds both PIN entry views
 * and the keyboard view by id and assigns them to the fragment's fields. It then attaches
 * debouncing click listeners to two tap areas, which call onEntryClick and onRentryClick. Those
 * views are kept so unbind can detach the listeners. unbind nulls every field and listener and may
 * run only once.
 */
package com.torrora.activecash.ui.mPin.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.views.CustomKeyboardView;
import com.torrora.activecash.views.PinEntryView;

public class FragmentCreateMpin_ViewBinding implements Unbinder {
  private FragmentCreateMpin target;

  /**
   * Tap area that sends focus back to the first pin field; kept so unbind can clear its listener.
   */
  private View view7f0a03a9;

  /**
   * Tap area that tries to move focus to the confirmation field; kept for unbind.
   */
  private View view7f0a0340;

  @UiThread
  public FragmentCreateMpin_ViewBinding(final FragmentCreateMpin target, View source) {
    this.target = target;

    View view;
    target.mPinEditText = Utils.findRequiredViewAsType(source, R.id.pin_entry_simple, "field 'mPinEditText'", PinEntryView.class);
    target.mRecheckPinEditText = Utils.findRequiredViewAsType(source, R.id.pin_entry_recheck, "field 'mRecheckPinEditText'", PinEntryView.class);
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", CustomKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.sample_entery_view, "method 'onEntryClick'");
    view7f0a03a9 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap triggers the handler once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pin_entry_recheck_view, "method 'onRentryClick'");
    view7f0a0340 = view;
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRentryClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentCreateMpin target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPinEditText = null;
    target.mRecheckPinEditText = null;
    target.mKeyboardView = null;

    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a03a9, null);
    view7f0a03a9 = null;
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a0340, null);
    view7f0a0340 = null;
  }
}
