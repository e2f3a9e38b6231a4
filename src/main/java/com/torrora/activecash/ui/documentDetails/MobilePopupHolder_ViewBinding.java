/*
 * ButterKnife binding for MobilePopupHolder. The constructor finds the three row views under the
 * given root view and writes them into the holder's public fields. unbind sets those fields back
 * to null, so the holder no longer refers to the views.
 */
package com.torrora.activecash.ui.documentDetails;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrora.activecash.R;

public class MobilePopupHolder_ViewBinding implements Unbinder {
  private MobilePopupHolder target;

  @UiThread
  public MobilePopupHolder_ViewBinding(MobilePopupHolder target, View source) {
    this.target = target;

    target.mMobileNumber = Utils.findRequiredViewAsType(source, R.id.mobile_number, "field 'mMobileNumber'", TextView.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'mRadioButton'", RadioButton.class);
    // The tap area only needs to be a View, so no type check is made.
    target.mCompleteRow = Utils.findRequiredView(source, R.id.complete_row, "field 'mCompleteRow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MobilePopupHolder target = this.target;
    // A second unbind fails here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileNumber = null;
    target.mRadioButton = null;
    target.mCompleteRow = null;
  }
}
