/*
 * Binds a FragmentWithdrawalInitial.ViewHolder to one scheme row: the constructor finds the row's
 * checkbox, allocation field and amount text by id and stores them in the holder's public fields,
 * and unbind releases them.
 */
package com.torrora.activecash.ui.withdrawal.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrora.activecash.R;

public class FragmentWithdrawalInitial$ViewHolder_ViewBinding implements Unbinder {
  private FragmentWithdrawalInitial.ViewHolder target;

  @UiThread
  public FragmentWithdrawalInitial$ViewHolder_ViewBinding(FragmentWithdrawalInitial.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the quoted field
    // name appears in that error message.
    target.mSchemeCheckbox = Utils.findRequiredViewAsType(source, R.id.scheme_checkbox, "field 'mSchemeCheckbox'", CheckBox.class);
    target.mSchemeAllocationEdit = Utils.findRequiredViewAsType(source, R.id.scheme_allocation_edit, "field 'mSchemeAllocationEdit'", EditText.class);
    target.mMaxAmount = Utils.findRequiredViewAsType(source, R.id.max_amount, "field 'mMaxAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWithdrawalInitial.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSchemeCheckbox = null;
    target.mSchemeAllocationEdit = null;
    target.mMaxAmount = null;
  }
}
