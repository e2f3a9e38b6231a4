/*
 * Binds the bank row holder's five fields by view id and clears them again on unbind.
 */
package com.torrora.activecash.ui.withdrawal;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrora.activecash.R;

public class SelectBankHolder_ViewBinding implements Unbinder {
  private SelectBankHolder target;

  @UiThread
  public SelectBankHolder_ViewBinding(SelectBankHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row. For the typed lookups it also throws
    // if the view has another class, and the quoted field name goes into the error message.
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'mRadioButton'", RadioButton.class);
    target.mCompleteRow = Utils.findRequiredViewAsType(source, R.id.adapter_layout, "field 'mCompleteRow'", RelativeLayout.class);
    target.mAccountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'mAccountNumber'", TextView.class);
    // The separator is taken as a plain View, so no type check applies to it.
    target.mBankSeparator = Utils.findRequiredView(source, R.id.bank_separator, "field 'mBankSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankName = null;
    target.mRadioButton = null;
    target.mCompleteRow = null;
    target.mAccountNumber = null;
    target.mBankSeparator = null;
  }
}
