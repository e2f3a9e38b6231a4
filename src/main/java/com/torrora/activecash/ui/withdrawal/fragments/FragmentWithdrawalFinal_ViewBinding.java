/*
 * Connects FragmentWithdrawalFinal's annotated fields to views in an inflated layout and routes
 * share-button clicks to its share method. The constructor performs all the lookups at once, and
 * unbind undoes them. The binding keeps both the target and the share view so that unbind can
 * clear each of them.
 */
package com.torrora.activecash.ui.withdrawal.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.torrora.activecash.R;
import com.torrora.activecash.views.FontedButton;

public class FragmentWithdrawalFinal_ViewBinding implements Unbinder {
  private FragmentWithdrawalFinal target;

  /**
   * Held only so that unbind can remove the click listener it set.
   */
  private View view7f0a03d1;

  @UiThread
  public FragmentWithdrawalFinal_ViewBinding(final FragmentWithdrawalFinal target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a view of the wrong type fails at bind time
    // rather than on first use.
    target.activatedAmountLin = Utils.findRequiredViewAsType(source, R.id.activated_amount_lin, "field 'activatedAmountLin'", LinearLayout.class);
    target.congratsText = Utils.findRequiredViewAsType(source, R.id.congrats_text, "field 'congratsText'", TextView.class);
    target.activatedAmountLeft = Utils.findRequiredViewAsType(source, R.id.activated_amount_left, "field 'activatedAmountLeft'", TextView.class);
    target.yourIdleCashText = Utils.findRequiredViewAsType(source, R.id.your_idle_cash_text, "field 'yourIdleCashText'", TextView.class);
    target.activateAmountEdit = Utils.findRequiredViewAsType(source, R.id.activate_amount, "field 'activateAmountEdit'", TextView.class);
    target.transferOnlyCard = Utils.findRequiredViewAsType(source, R.id.transfer_only_card, "field 'transferOnlyCard'", RelativeLayout.class);
    target.withdrawActivateCard = Utils.findRequiredViewAsType(source, R.id.withdraw_activate_card, "field 'withdrawActivateCard'", RelativeLayout.class);
    target.dashboardButton = Utils.findRequiredViewAsType(source, R.id.dashboard_button, "field 'dashboardButton'", FontedButton.class);
    view = Utils.findRequiredView(source, R.id.share_button, "method 'share'");
    view7f0a03d1 = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap calls
    // share once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWithdrawalFinal target = this.target;
    // Unbinding twice is treated as an error, and clearing target first marks this binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activatedAmountLin = null;
    target.congratsText = null;
    target.activatedAmountLeft = null;
    target.yourIdleCashText = null;
    target.activateAmountEdit = null;
    target.transferOnlyCard = null;
    target.withdrawActivateCard = null;
    target.dashboardButton = null;

    // Removes the listener so the view no longer reaches the cleared target.
    InstrumentationCallbacks.setOnClickListenerCalled(view7f0a03d1, null);
    view7f0a03d1 = null;
  }
}
