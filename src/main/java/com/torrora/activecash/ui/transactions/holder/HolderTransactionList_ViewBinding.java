/*
 * Binds HolderTransactionList's fields for ButterKnife. The constructor looks up each row view by
 * id in source, checks its type, and stores it in the holder's public field; unbind clears those
 * fields and the stored target. The lookups are required ones, so a layout missing any of these
 * ids, or holding another view type there, fails at bind time rather than leaving a null field.
 */
package com.torrora.activecash.ui.transactions.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrora.activecash.R;

public class HolderTransactionList_ViewBinding implements Unbinder {
  private HolderTransactionList target;

  @UiThread
  public HolderTransactionList_ViewBinding(HolderTransactionList target, View source) {
    this.target = target;

    target.mFolioNumber = Utils.findRequiredViewAsType(source, R.id.folio, "field 'mFolioNumber'", TextView.class);
    target.tvSchemeVal = Utils.findRequiredViewAsType(source, R.id.tvSchemeVal, "field 'tvSchemeVal'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'mAmount'", TextView.class);
    target.mInvestmentHead = Utils.findRequiredViewAsType(source, R.id.investment, "field 'mInvestmentHead'", TextView.class);
    target.mStatusSymbol = Utils.findRequiredViewAsType(source, R.id.status_symbol, "field 'mStatusSymbol'", ImageView.class);
    target.mDateHead = Utils.findRequiredViewAsType(source, R.id.date_head, "field 'mDateHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolderTransactionList target = this.target;
    // unbind works once: a second call finds target already null and throws instead of returning
    // quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFolioNumber = null;
    target.tvSchemeVal = null;
    target.mDate = null;
    target.mAmount = null;
    target.mInvestmentHead = null;
    target.mStatusSymbol = null;
    target.mDateHead = null;
  }
}
