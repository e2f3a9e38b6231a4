/*
 * Binds FragmentShare's layout views into its public fields, wires the back button, and clears all
 * of them on unbind. The constructor looks up each id in source and fails if a view is missing or
 * has the wrong type, naming the field in the error. The share button is not bound here;
 * FragmentShare looks it up itself.
 */
package com.torrora.activecash.ui.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentShare_ViewBinding implements Unbinder {
  private FragmentShare target;

  /**
   * Kept so unbind can later remove the back button's click listener.
   */
  private View view7f0a008f;

  @UiThread
  public FragmentShare_ViewBinding(final FragmentShare target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_option, "field 'mRadioGroup'", RadioGroup.class);
    target.mArnInputLayout = Utils.findRequiredViewAsType(source, R.id.arn_input_layout, "field 'mArnInputLayout'", TextInputLayout.class);
    target.mEuinInputLayout = Utils.findRequiredViewAsType(source, R.id.euin_input_layout, "field 'mEuinInputLayout'", RelativeLayout.class);
    target.mEditTextARN = Utils.findRequiredViewAsType(source, R.id.arn_input, "field 'mEditTextARN'", EditText.class);
    target.mEditTextEUIN = Utils.findRequiredViewAsType(source, R.id.euin_input, "field 'mEditTextEUIN'", Spinner.class);
    target.mRadioDirect = Utils.findRequiredViewAsType(source, R.id.radio_option_direct, "field 'mRadioDirect'", RadioButton.class);
    target.mRadioAdvisor = Utils.findRequiredViewAsType(source, R.id.radio_option_regular, "field 'mRadioAdvisor'", RadioButton.class);
    view7f0a008f = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'backClicked'");
    target.mBack = Utils.castView(view7f0a008f, R.id.back, "field 'mBack'", ImageButton.class);
    // Clicks go through a debouncing listener to backClicked and are registered via an
    // instrumentation hook rather than set directly.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a008f, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentShare target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mArnInputLayout = null;
    target.mEuinInputLayout = null;
    target.mEditTextARN = null;
    target.mEditTextEUIN = null;
    target.mRadioDirect = null;
    target.mRadioAdvisor = null;
    target.mBack = null;

    // Detaches the click listener before dropping the view reference.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a008f, null);
    view7f0a008f = null;
  }
}
